/*
 * Three Double values read from name, root_domain and keywords, defaulting to 10, 15 and 1 when
 * not supplied.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.Json
import ie.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiProductScore(
    @Json(name = "name") val name: Double = 10.0,
    @Json(name = "root_domain") val rootDomain: Double = 15.0,
    @Json(name = "keywords") val keywords: Double = 1.0,
)
