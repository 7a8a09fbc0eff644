package listitem;

/**
 * A section of a vibes section strip (recent, a pack, an emoji category); the section bindings
 * take it as their state.
 */
public abstract class NamedItem extends ObservableItem {
}
