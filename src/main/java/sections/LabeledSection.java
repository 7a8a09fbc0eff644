package sections;

import listitem.TopicVibesSectionView;

/**
 * A section with a title of its own (a pack, a search); the title names the tab in analytics and
 * the section strip shows it.
 */
public abstract class LabeledSection extends TopicVibesSectionView {

    protected LabeledSection(String title) {
        super(title);
    }
}
