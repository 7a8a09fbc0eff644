package flags;

/**
 * Supplies the current value of a flag.
 */
public interface Serializer {
    Object getCurrentValue();
}
