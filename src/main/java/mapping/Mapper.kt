package mapping

/** Transforms values of type [T]. */
public interface Mapper<T> {

  /** Returns a transformed value. */
  public fun map(value: T): T
}
