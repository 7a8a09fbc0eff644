/*
 * Supplies packs and a float setting for a vibe type, each wrapped in j_2.
 */
package app.vibes2

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import hf.j_2

interface VibeRepository {
  fun getPacks(type: Vibe.Type): j_2<List<Pack>>

  fun getSetting(
    type: Vibe.Type,
    android: String
  ): j_2<Float>
}
