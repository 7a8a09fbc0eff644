/*
 * Handles one page of themes loaded for the theme picker. It drops themes that are already shown
 * and turns the rest into ThemeItem rows. It then records those rows in the presenter, hooks a
 * progress receiver up to ThemeDownloadService and pushes the longer row list to the view.
 * Presenter state carries across pages: selectedViews holds the themes already shown and
 * themeViews holds the full list given to the view, so each call appends rather than replaces. An
 * empty page, or a page whose themes are all shown already, changes nothing and leaves the view
 * untouched.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.image.GifByteBufferHelper;
import app.theme.BaseTheme;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadService;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeProgressReceiver;

import gg.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ThemeListConsumer implements lf.e_2 {
    public final ThemePickerPresenter presenter;
    public final int position;
    public final ThemesView view;

    @Override
    public final void accept(final Object value) {
        final int position = this.position;
        final ThemesView view = this.view;
        final List themes = (List) value;
        GifByteBufferHelper.requireNonNullParam(presenter, "this$0");
        GifByteBufferHelper.requireNonNullParam(view, "$view");
        if (!themes.isEmpty()) {
            // Only keep themes that are not shown yet.
            final Iterable selectedViews = presenter.selectedViews;
            // Ids of the shown themes go into a set; for example, a theme with id X that was shown
            // on page 0 and comes back on page 1 is filtered out below.
            final ArrayList destination = new ArrayList<Object>(gg.n_2.I1(selectedViews, 10));
            final Iterator iterator = selectedViews.iterator();
            while (iterator.hasNext()) {
                destination.add(((ThemeItem) iterator.next()).theme.getId());
            }
            final Set knownIds = r_2.y2(destination);
            final ArrayList<BaseTheme> list = new ArrayList<BaseTheme>();
            final Iterator<Object> iterator2 = themes.iterator();
            while (iterator2.hasNext()) {
                final Object next = iterator2.next();
                if (!knownIds.contains(((BaseTheme) next).getId())) {
                    list.add((BaseTheme) next);
                }
            }
            final List<ThemeItem> themeViews = presenter.toThemeViews(list);
            if (!themeViews.isEmpty()) {
                // Recording the new items here makes the next page's filter skip them.
                presenter.selectedViews.addAll(themeViews);
                final jf.a_2 disposables = presenter.disposables;
                // Without disposables the download-progress hookup is skipped, but the rows are
                // still added and shown below.
                if (disposables != null) {
                    final ThemeStateHandler themeStateHandler = new ThemeStateHandler(presenter, disposables);
                    final ThemeDownloadService.Companion companion = ThemeDownloadService.Companion;
                    final Context appContext = presenter.context;
                    GifByteBufferHelper.requireNonNullParam(appContext, "context");
                    final d1.a_2 instance = d1.a_2.a(appContext);
                    GifByteBufferHelper.requireNonNullNamed(instance, "getInstance(context)");
                    final BroadcastReceiver statusReceiver = ThemeDownloadService.statusReceiver;
                    // The receiver stored earlier is passed to d before the new one is passed to b
                    // with the status filter and stored in its place, so the static field holds
                    // the latest receiver.
                    if (statusReceiver != null) {
                        instance.d(statusReceiver);
                    }
                    final ThemeProgressReceiver themeProgressReceiver = new ThemeProgressReceiver(themeStateHandler);
                    instance.b(themeProgressReceiver, new IntentFilter("ThemeDownloadService.status"));
                    ThemeDownloadService.statusReceiver = themeProgressReceiver;
                    final Intent service = new Intent(appContext, ThemeDownloadService.class);
                    service.putExtra("resend_state", true);
                    appContext.startService(service);
                }
                final ArrayList<ThemeListEntry> themeViews2 = presenter.themeViews;
                // Only the first page (position 0) gets the featured heading, placed ahead of its
                // rows.
                if (position == 0) {
                    themeViews2.add(new ThemeIndex(R.string.main_app_themes_featured));
                }
                themeViews2.addAll(themeViews);
                view.setData(themeViews2);
            }
        }
    }

    public ThemeListConsumer(final ThemePickerPresenter presenter, final int position, final ThemesView view) {
        this.presenter = presenter;
        this.position = position;
        this.view = view;
    }




}
