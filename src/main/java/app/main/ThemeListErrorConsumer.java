/*
 * Error handler for a theme page load: it pads the presenter's row list with placeholders, shows
 * that list and then shows the downloadable-themes error. The error value itself is not read.
 */
package app.main;

import app.image.GifByteBufferHelper;
import com.calsara.keemojikeyboard.keyboard.R;

import java.util.ArrayList;

public final class ThemeListErrorConsumer implements lf.e_2 {
    public final ThemePickerPresenter presenter;
    public final ThemesView view;
    public final int count;

    public ThemeListErrorConsumer(final ThemePickerPresenter presenter, final ThemesView view, final int count) {
        this.presenter = presenter;
        this.view = view;
        this.count = count;

    }

    @Override
    public final void accept(final Object value) {
        ThemePickerPresenter presenter = this.presenter;
        ThemesView view = this.view;
        int count = this.count;
        GifByteBufferHelper.requireNonNullParam(presenter, "this$0");
        GifByteBufferHelper.requireNonNullParam(view, "$view");
        ArrayList themeViews = presenter.themeViews;
        // With count 0 the featured heading is added first, just as the success path does for
        // position 0.
        if (count == 0) {
            themeViews.add(new ThemeIndex(R.string.main_app_themes_featured));
        }

        // Fill the remaining slots with placeholders.
        for (int index = 0; index < 6 - count; ++index) {
            themeViews.add(new ThemePlaceholderState());
        }

        view.setData(themeViews);
        view.showDownloadableThemesFailedError();
    }


}
