/*
 * Holds one content update: its uuid and its set of Vibe types.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import com.qualeren.sdk.Vibe

@Keep
data class ContentNotification(val uuid: String, val contentTypes: Set<Vibe.Type>)
