package listitem;

/**
 * A titled section of a vibes section strip; the section binding shows its title on the button.
 */
public abstract class TopicVibesSectionView extends NamedItem {
    public final String title;

    protected TopicVibesSectionView(String title) {
        this.title = title;
    }
}
