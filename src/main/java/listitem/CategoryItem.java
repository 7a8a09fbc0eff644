package listitem;

import app.vibes4.EmojiRepository;

/**
 * An emoji category section; its category id names the string-array of its emoji.
 */
public final class CategoryItem extends NamedItem {
    public final EmojiRepository.Category category;

    public CategoryItem(EmojiRepository.Category category) {
        this.category = category;
    }
}
