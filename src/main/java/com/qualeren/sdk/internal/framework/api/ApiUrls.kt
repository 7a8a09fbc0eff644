package com.qualeren.sdk.internal.framework.api

class ApiUrls(
  val apiKey: String,
  val appId: String,
) {
  /**
   * Fixed hosts; apiKey and appId play no part in them.
   */
  val apiBaseUrl = "https://api.apihost.example/"

  val dataBaseUrl = "https://data.datahost.example/data/"

  val trackBaseUrl = "https://track.datahost.example/"

  val deepLinkBaseUrl = "https://go.linkhost.example/link/r/"

  /**
   * Same value as deepLinkBaseUrl.
   */
  val shortLinkBaseUrl = "https://go.linkhost.example/link/r/"
}
