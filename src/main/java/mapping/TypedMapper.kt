package mapping

import tracing2.SpanEvent

/** A [Mapper] of [SpanEvent]s that also offers a separate span mapping. */
public interface TypedMapper : Mapper<SpanEvent> {

  /**
   * Span counterpart of map; takes and returns a SpanEvent.
   */
  public fun mapSpan(span: SpanEvent): SpanEvent
}
