/*
 * Handles values for a BaseVibesSearchPresenter, with behaviour chosen by classId. Id 0 treats the
 * value as a Throwable and passes it to onError. Any other id treats it as a Boolean that says
 * whether to add a recent section. For true, a new list is built with a RecentSection at index 0,
 * given to the current screen if there is one, and stored back in the presenter's sections.
 */
package vibes;

import java.util.ArrayList;
import java.util.List;

import listitem.ObservableItem;
import listitem.RecentSection;

public final class RecentVibesConsumer implements lf.e_2 {
    public final int classId;
    public final BaseVibesSearchPresenter owner;

    public RecentVibesConsumer(BaseVibesSearchPresenter baseVibesSearchPresenter, int classId) {
        this.classId = classId;
        this.owner = baseVibesSearchPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int classId = this.classId;
        Object presenter = this.owner;
        switch (classId) {
            case 0:
                ((BaseVibesSearchPresenter) presenter).onError((Throwable) obj);
                return;
            default:
                BaseVibesSearchPresenter baseVibesSearchPresenter2 = (BaseVibesSearchPresenter) presenter;
                Boolean bool = (Boolean) obj;
                List list = baseVibesSearchPresenter2.sections;
                // adds the recent section in front unless it is already there
                if (!((list != null ? (ObservableItem) gg.r_2.V1(list) : null) instanceof RecentSection)) {
                    // A false value, or a RecentSection already returned by V1, leaves the
                    // sections unchanged.
                    if (bool.booleanValue()) {
                        List list2 = baseVibesSearchPresenter2.sections;
                        List list3 = null;
                        if (list2 != null) {
                            List mutableList = gg.r_2.w2(list2);
                            ((ArrayList) mutableList).add(0, new RecentSection());
                            list3 = gg.r_2.u2(mutableList);
                            VibesScreenController currentScreen = baseVibesSearchPresenter2.getCurrentScreen();
                            // With no current screen, the new list is still stored, though no
                            // screen receives it.
                            if (currentScreen != null) {
                                currentScreen.setSections(list3);
                            }
                        }
                        // When sections was null, list3 stays null, so sections remains null and
                        // no screen is updated.
                        baseVibesSearchPresenter2.sections = list3;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
