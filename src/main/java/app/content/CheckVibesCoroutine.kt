package app.content

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/**
 * The sticker packs the SDK holds now.
 */
suspend fun checkVibesCoroutine() = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
