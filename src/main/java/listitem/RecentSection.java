package listitem;

/**
 * The "recent" section of a section strip.
 */
public final class RecentSection extends NamedItem {
}
