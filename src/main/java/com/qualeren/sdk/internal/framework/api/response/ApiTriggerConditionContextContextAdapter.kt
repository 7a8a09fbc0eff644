/*
 * Maps ConditionContext.ContextType to and from the JSON strings "browser", "messaging" and "any".
 * Reading is lenient: any unrecognized string falls back to ANY. Writing always produces one of
 * the three strings.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.ConditionContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ApiTriggerConditionContextContextAdapter {

  @FromJson
  fun fromString(string: String): ConditionContext.ContextType = when (string) {
    BROWSER -> ConditionContext.ContextType.BROWSER
    MESSAGING -> ConditionContext.ContextType.MESSAGING
    else -> ConditionContext.ContextType.ANY
  }

  @ToJson
  fun toJson(context: ConditionContext.ContextType): String = when (context) {
    ConditionContext.ContextType.BROWSER -> BROWSER
    ConditionContext.ContextType.MESSAGING -> MESSAGING
    ConditionContext.ContextType.ANY -> ANY
  }

  companion object {
    private const val ANY = "any"
    private const val BROWSER = "browser"
    private const val MESSAGING = "messaging"
  }
}
