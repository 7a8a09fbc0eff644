package app.content

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/**
 * Top-level private, so only this file can call it.
 */
private suspend fun checkVibesCoroutine() = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
