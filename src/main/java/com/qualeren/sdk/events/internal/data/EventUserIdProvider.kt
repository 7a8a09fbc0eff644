/*
 * Keeps the events user id and its creation time in preferences. createUserId makes a random UUID,
 * stores it, stores the creation time as epoch milliseconds and returns the UUID, so later reads
 * of userIdPreference find it.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.PreferenceStore
import java.util.UUID

internal class EventUserIdProvider(preferences: PreferenceStore) {

  val userIdPreference = preferences.getStringPreference(PREF_USER_ID)
  val userIdCreatedTimePreference = preferences.long(PREF_USER_ID_CREATED_TIME)

  fun createUserId(): String {
    val uuid = UUID.randomUUID().toString()
    userIdPreference.value = uuid
    val now = rk.t_2.R(rk.a_2.a_3(rk.r_2.y))
    userIdCreatedTimePreference.value = rk.e_2.F(now.toEpochSecond(), now.toLocalTime().nano).toEpochMilli()
    return uuid
  }

  companion object {
    private const val PREF_USER_ID = "events_user_id"
    private const val PREF_USER_ID_CREATED_TIME = "events_user_id_created_time"
  }
}
