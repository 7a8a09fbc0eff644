package com.qualeren.sdk.internal.framework.api

class ApiUrls(
  authenticationUrl: String,
  endpointUrl: String,
) {
  // The setting sdk.server (e.g. http://127.0.0.1:8080/) points these at a stand-in server
  @JvmField val authenticationUrl = System.getProperty("sdk.server")?.let { it + "auth/" } ?: authenticationUrl
  @JvmField val endpointUrl = System.getProperty("sdk.server")?.let { it + "wallet/" } ?: endpointUrl

  /**
   * Fixed hosts; only the user and wallet hosts come from the constructor.
   */
  val apiBaseUrl = "https://api.apihost.example/"

  // The setting sdk.server (e.g. http://127.0.0.1:8080/) points it at a stand-in server
  @JvmField val syncUrl = System.getProperty("sdk.server")?.let { it + "data/" } ?: "https://data.datahost.example/data/"

  @JvmField val eventsUrl = System.getProperty("sdk.server")?.let { it + "track/" } ?: "https://track.datahost.example/"

  val deepLinkBaseUrl = "https://go.linkhost.example/link/r/"

  /**
   * Same value as deepLinkBaseUrl.
   */
  val shortLinkBaseUrl = "https://go.linkhost.example/link/r/"
}
