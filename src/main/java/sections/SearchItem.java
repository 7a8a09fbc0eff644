package sections;

/**
 * A section holding the vibes found for a search query; the query is its title.
 */
public final class SearchItem extends LabeledSection {
    public final String query;

    public SearchItem(String query) {
        super(query);
        this.query = query;
    }
}
