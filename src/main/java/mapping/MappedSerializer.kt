package mapping

import app.batch.JsonSerializer

/** A [JsonSerializer] that maps values before handing them off to a delegate. */
public class MappedSerializer<T>(
  private val eventMapper: Mapper<T>,
  private val serializer: JsonSerializer<T>
) :
  JsonSerializer<T> {

  /**
   * A null from the mapper drops the value, and toJson then returns null.
   */
  override fun toJson(value: T): String? {
    return eventMapper.map(value)
        ?.let(serializer::toJson)
  }
}
