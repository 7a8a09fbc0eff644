package listitem;

import com.qualeren.sdk.Pack;

import sections.LabeledSection;

/**
 * The section of one vibes pack, titled with the pack's name.
 */
public final class PackItem extends LabeledSection {
    public final Pack pack;

    public PackItem(Pack pack) {
        super(pack.getName());
        this.pack = pack;
    }
}
