/*
 * Holds identifiers for a monitoring context. sessionId defaults to applicationId, which itself
 * defaults to the nil UUID string.
 */
package rum

import java.util.UUID

data class RumContext(
  val applicationId: String = NULL_UUID,
  val sessionId: String = applicationId,
  val viewId: String? = null,
  val viewName: String? = null,
  val viewUrl: String? = null,
  val actionId: String? = null,
  val viewType: Int = 1
) {
  companion object {
    val NULL_UUID: String = UUID(0L, 0L).toString()
  }
}
