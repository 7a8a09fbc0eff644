package types;

/**
 * A type constructor, compared by equals (kotlin-reflect's TypeConstructor under another name).
 */
public interface TypeConstructorRef {
}
