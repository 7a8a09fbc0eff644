/*
 * Builds a signed link on the base URL. The target URL, campaign id, optional access id and public
 * key become query parameters, and a digest of their signature is added after them.
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri
import android.util.Base64
import com.qualeren.sdk.internal.framework.api.ApiUrls
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.security.SignerHolder
import java.math.BigInteger
import java.security.MessageDigest

internal class SignedUrlBuilder(
  private val clientConfigLoader: ClientConfigRepository,
  private val security: SignerHolder,
  private val preferences: PreferenceStore,
  val baseUrls: ApiUrls,
) {

  fun buildSignedUrl(url: String, baseUrl: String): String {
    val campaignId = clientConfigLoader.getCampaignId("monetisation")

    // The map keeps insertion order, so the signed text and the final query list the parameters in
    // the same order.
    val params = mutableMapOf("u" to url, "campaign_id" to campaignId)
    preferences.userAccessId.get()?.let { params["zsb"] = it }

    val signer = security.signer

    val queryBuilder = Uri.parse(baseUrl.trimEnd('/'))
      .buildUpon()

    params["pk"] = Base64.encodeToString(signer.getPublicKey(), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
    // Values are joined raw, before any URL encoding. With no access id this gives, for example,
    // "u=a&campaign_id=c&pk=K".
    val text = params
      .map { "${it.key}=${it.value}" }
      .joinToString(separator = "&")
    // The signature parameter is the first 32 hex digits of the SHA-256 of the signed query
    val textHash = signer.sign(text.toByteArray())
    // BigInteger's hex form drops leading zeros, so the 32 digits are taken from the unpadded
    // string.
    params["signature"] = MessageDigest
      .getInstance("SHA-256")
      .apply { update(textHash) }
      .digest()
      .let { BigInteger(1, it) }
      .toString(16)
      .take(32)

    params.map {
      queryBuilder.appendQueryParameter(it.key, it.value)
    }

    return queryBuilder.build().toString()
  }
}
