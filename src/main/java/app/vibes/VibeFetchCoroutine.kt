/*
 * Suspends while a new MochaSdk.Vibes instance fetches vibes for one type and pack.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

suspend fun fetchVibe(type: Vibe.Type, packId: String) = MochaSdk.Vibes().getVibes(type, packId)
