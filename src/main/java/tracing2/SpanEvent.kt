/*
 * Holds one tracing span as mutable fields: ids, resource, name, service, duration, start, error,
 * metrics and meta. equals and hashCode compare by value over all eleven top-level fields.
 * SpanMetrics and SpanMeta hash by identity and do not override equals, so two events with
 * separate but identical-looking nested objects are unequal. Changing a field after the event is
 * placed in a hash-based collection changes its hash.
 */
package tracing2

class SpanEvent {
  var traceId: String? = null
  var spanId: String? = null
  var parentId: String? = null
  var resource: String? = null
  var name: String? = null
  var service: String? = null
  var duration: Long = 0
  var start: Long = 0
  var error: Long = 0
  var metrics: SpanMetrics? = null
  var meta: SpanMeta? = null

  class SpanMetrics {
    var values: Map<String, Number>? = null

    // Hashes by identity, matching the default reference equality.
    override fun hashCode(): Int = System.identityHashCode(this)
  }

  class SpanMeta {
    var type: String? = null
    var errorInfo: SpanErrorInfo? = null
    var tags: SpanTags? = null

    // Hashes by identity, matching the default reference equality.
    override fun hashCode(): Int = System.identityHashCode(this)
  }

  class SpanErrorInfo

  class SpanTags {
    var attributes: Map<String, Any>? = null
  }

  override fun toString(): String {
    return "SpanEvent(traceId=$traceId, spanId=$spanId, parentId=$parentId, resource=$resource, name=$name, service=$service, duration=$duration, start=$start, error=$error, metrics=$metrics, meta=$meta)"
  }

  /**
   * Each nullable field contributes 0 when null.
   */
  override fun hashCode(): Int {
    // For example, with only traceId set (hash h) and the rest null or zero, the result is h times
    // 31 to the tenth power, with Int overflow. The Long zeros hash to 0.
    var result = traceId?.hashCode() ?: 0
    result = 31 * result + (spanId?.hashCode() ?: 0)
    result = 31 * result + (parentId?.hashCode() ?: 0)
    result = 31 * result + (resource?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (service?.hashCode() ?: 0)
    result = 31 * result + duration.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + (metrics?.hashCode() ?: 0)
    result = 31 * result + (meta?.hashCode() ?: 0)
    return result
  }

  /**
   * The fields match those in hashCode, so equal events always hash alike. metrics and meta fall
   * back to reference equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpanEvent) return false

    if (traceId != other.traceId) return false
    if (spanId != other.spanId) return false
    if (parentId != other.parentId) return false
    if (resource != other.resource) return false
    if (name != other.name) return false
    if (service != other.service) return false
    if (duration != other.duration) return false
    if (start != other.start) return false
    if (error != other.error) return false
    if (metrics != other.metrics) return false
    if (meta != other.meta) return false

    return true
  }
}
