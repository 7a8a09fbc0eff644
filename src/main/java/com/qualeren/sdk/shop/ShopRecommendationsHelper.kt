package com.qualeren.sdk.shop

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdk

/** Forwards each newly sent message to the shop SDK. */
@Keep
class ShopRecommendationsHelper {
  /** The last message forwarded, used to skip sending the same message twice. */
  private var lastSentMessage: CharSequence? = null

  var typedText: CharSequence? = null

  fun messageSent() {
    // If no message to be sent do nothing.
    if (typedText.isNullOrEmpty()) {
      return
    }

    // Skips text equal to the last forwarded message.
    if (lastSentMessage == typedText) {
      return
    }
    cl.a_2.a("Send sentence=$typedText")
    MochaSdk.Shop().update(typedText.toString())

    // Clearing typedText makes a repeat call do nothing until new text is set.
    lastSentMessage = typedText
    typedText = null
  }
}
