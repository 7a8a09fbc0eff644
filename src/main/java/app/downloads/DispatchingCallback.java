/*
 * A single callback object carries a target object and an integer type, and each interface method
 * casts the target to the class it needs and runs one handler. accept and apply switch on type to
 * pick a handler; the other methods have one body each and ignore type. The creator must pair each
 * type with a target of the matching class, or the cast throws ClassCastException. The handlers
 * set tab titles, turn news articles into items with relative age labels, reload wallpapers once
 * the network returns, copy task outcomes and test a settings count.
 */
package app.downloads;

import androidx.appcompat.widget.e1_2;

import app.api.NewsResponse;
import app.home.HomeView;
import app.home.NewsItem;
import app.keyboard.factory.NotificationCountHandler;
import app.network.observer.NetworkObserver;
import app.theme.DownloadableTheme;
import app.theme.KeyboardTheme2;
import app.theme2.KeyboardThemeRepository;
import app.themes.ThemesFragment2;
import app.ui.ClockedContext;
import app.ui.Optional;
import app.vibes4.EmojiVibesRepository;
import app.vibes4.VibesScreen;
import news.NewsFeed;
import wallpaper.WallpaperPresenterImpl;
import wallpaper.WallpaperView;

import com.google.android.material.tabs.TabLayout;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.UtilsKt;
import com.qualeren.sdk.internal.framework.security.PssSigner;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import e9.n0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.base.BaseSingleFieldPeriod;

public final class DispatchingCallback
        implements e6.b_2.a_2,
        tasks.Continuation,
        tasks.TaskListener,
        lf.f_2,
        lf.e_2,
        com.google.android.material.tabs.c_2.b_2,
        lf.a_2,
        hf.s_2 {
    /**
     * Selects the branch inside accept and apply; the methods without a switch never read it.
     */
    public final int type;
    /**
     * The object the handler works on; its runtime class must match what the invoked method casts
     * it to.
     */
    public final Object target;

    @Override
    public final void a(TabLayout.Tab tab, int index) {
        ThemesFragment2 fragment = (ThemesFragment2) target;
        ThemesFragment2.Companion companion = ThemesFragment2.companion;
        n2.b_2.n(fragment, "this$0");
        tab.setText(fragment.getPageTitle(index));
        e1_2.a(tab.view, null);
    }

    @Override
    public final void accept(Object value) {
        // Type 5 maps news, 8 reacts to connectivity, 9 stores button ids, 11 reports a vibes
        // error and 13 handles a key-pair failure. Every other value, including ones not listed,
        // goes to the default quick-links branch.
        switch (type) {
            case 5: {
                HomePresenter presenter = (HomePresenter) target;
                List<NewsResponse.Article> items = (List<NewsResponse.Article>) value;
                n2.b_2.n(presenter, "this$0");
                int sizeLoaded = items.size();
                // The loaded state stores the article count before mapping, so an empty list gives
                // Loaded(0) and shows an empty news list.
                presenter.stickersState = new HomePresenter.LoadState.Loaded(sizeLoaded);
                List<NewsItem> mapped = new ArrayList<>(gg.n_2.I1(items, 10));
                for (NewsResponse.Article item : items) {
                    ClockedContext dateFormatter = presenter.dateFormatter;
                    String str = item.date;
                    // A null date becomes an empty string, which cannot be parsed, so the catch
                    // below dates that article as now and labels it today.
                    if (str == null) {
                        str = "";
                    }
                    Objects.requireNonNull(dateFormatter);
                    // The pattern expects a date, a time with milliseconds and a numeric zone
                    // offset.
                    ok.a_2 formatter = org.joda.time.format.a_2.a("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    Locale locale = Locale.ENGLISH;
                    Locale formatterLocale = formatter.c;
                    // The formatter is rebuilt only when its stored locale is not English, so the
                    // pattern is always read with English rules whatever the device locale.
                    if (locale != formatterLocale && (locale == null || !locale.equals(formatterLocale))) {
                        formatter = new ok.a_2(formatter.a, formatter.b, locale, formatter.d_4, formatter.e,
                                formatter.f, formatter.g, formatter.h);
                    }
                    // One instant from the presenter's clock feeds all three period counts, so the
                    // day, month and year values agree.
                    DateTime now = dateFormatter.clock.get();
                    DateTime published;
                    try {
                        published = formatter.b(str);
                    } catch (Throwable e) {
                        // unparsable dates count as today
                        published = now;
                    }
                    // The periods count whole elapsed units. For example, 40 days back gives days
                    // 40 and months 1, so the month label is chosen.
                    Days days = Days.daysBetween(published, now);
                    Months months = Months.monthsBetween(published, now);
                    Years years = Years.yearsBetween(published, now);
                    // relative label for the article's age
                    String date;
                    // The checks run from the smallest unit up: 0 days is today, 1 is yesterday,
                    // under a month gives N days, exactly one month gives the month label, 2 to 11
                    // months gives N months, one year gives the year label, and anything longer
                    // gives N years. For example, 400 days back gives 13 months and 1 year, which
                    // takes the year label.
                    if (days.getDays() == 0) {
                        date = dateFormatter.context.getString(R.string.mocha_utils_date_today);
                        n2.b_2.m(date, "{\n                contex\u2026date_today)\n            }");
                    } else if (days.getDays() == 1) {
                        date = dateFormatter.context.getString(R.string.mocha_utils_date_yesterday);
                        n2.b_2.m(date, "{\n                contex\u2026_yesterday)\n            }");
                    } else if (months.getMonths() == 0) {
                        date = dateFormatter.context.getResources()
                                .getQuantityString(R.plurals.mocha_utils_date_days,
                                        days.getDays(), Integer.valueOf(days.getDays()));
                        n2.b_2.m(date, "{\n                contex\u2026          )\n            }");
                    } else if (months.getMonths() == 1) {
                        date = dateFormatter.context.getString(R.string.mocha_utils_date_month);
                        n2.b_2.m(date, "{\n                contex\u2026date_month)\n            }");
                    } else if (months.getMonths() < 12) {
                        date = dateFormatter.context.getResources()
                                .getQuantityString(R.plurals.mocha_utils_date_months,
                                        months.getMonths(), Integer.valueOf(months.getMonths()));
                        n2.b_2.m(date, "{\n                contex\u2026          )\n            }");
                    } else if (years.getYears() == 1) {
                        date = dateFormatter.context.getString(R.string.mocha_utils_date_year);
                        n2.b_2.m(date, "{\n                contex\u2026_date_year)\n            }");
                    } else {
                        date = dateFormatter.context.getResources()
                                .getQuantityString(R.plurals.mocha_utils_date_years,
                                        years.getYears(), Integer.valueOf(years.getYears()));
                        n2.b_2.m(date, "{\n                contex\u2026          )\n            }");
                    }
                    // A missing title or summary becomes an empty string, while the link is passed
                    // on as it is, even when null.
                    String str2 = item.title;
                    if (str2 == null) {
                        str2 = "";
                    }
                    String str3 = item.summary;
                    if (str3 == null) {
                        str3 = "";
                    }
                    mapped.add(new NewsItem(date, str2, str3, item.link));
                }
                HomeView view = presenter.getViewState();
                // The news list reaches the view before showContentIfLoaded runs, so that call
                // sees the stickers state set above.
                view.showNews(mapped);
                presenter.showContentIfLoaded();
                break;
            }
            case 8: {
                WallpapersPresenter presenter = (WallpapersPresenter) target;
                boolean connected = (Boolean) value;
                n2.b_2.n(presenter, "this$0");
                // A false value does nothing. A true value reloads wallpapers only when
                // loadingState is 1 or 3.
                if (connected) {
                    int loadingState = presenter.loadingState;
                    boolean isLoading;
                    if (loadingState == 0) {
                        throw null;
                    }
                    isLoading = loadingState == 3 || loadingState == 1;
                    if (isLoading) {
                        presenter.loadWallpapers();
                    }
                }
                break;
            }
            case 9: {
                NotificationCountHandler handler = (NotificationCountHandler) target;
                Set<String> ids = (Set<String>) value;
                n2.b_2.n(handler, "this$0");
                n2.b_2.m(ids, "it");
                // The emitted ids go unchanged to the handler for saving.
                handler.saveButtonIds(ids);
                break;
            }
            case 11: {
                VibesScreen screen = (VibesScreen) target;
                Throwable error = (Throwable) value;
                screen.onError(error);
                break;
            }
            case 13: {
                PssSigner signer = (PssSigner) target;
                Throwable error = (Throwable) value;
                n2.b_2.n(signer, "this$0");
                // The cause is wrapped in an exception with a fixed message and passed to
                // cl.a_2.c. After that the signer switches to the default locale.
                cl.a_2.c(new MochaSdkException("Unable to create keyPair for RsaMessageSigner", error));
                signer.applyLocale(UtilsKt.defaultLocale());
                break;
            }
            default: {
                QuickLinksRepository repository = (QuickLinksRepository) target;
                List links = (List) value;
                n2.b_2.n(repository, "this$0");
                // Whatever list arrives, the repository is asked to fetch its quick links again.
                repository.getQuickLinks();
                break;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        // Type 4 turns a news list into an Optional item. Every other type filters the
        // downloadable themes.
        switch (type) {
            case 4: {
                NewsFeed feed = (NewsFeed) target;
                List items = (List) input;
                n2.b_2.n(feed, "this$0");
                n2.b_2.n(items, "items");
                NewsApiClient.Item item = (NewsApiClient.Item) gg.r_2.X1(items);
                NewsFeed.NewsItem converted = null;
                // If the picked item is null, no conversion runs and the Optional wraps null.
                if (item != null) {
                    converted = feed.toNewsItem(item);
                }
                result = new Optional<>(converted);
                break;
            }
            default: {
                KeyboardThemeRepository repository = (KeyboardThemeRepository) target;
                List downloadable = (List) input;
                List<KeyboardTheme2> themesSource = KeyboardThemeRepository.defaultThemes;
                n2.b_2.n(repository, "this$0");
                n2.b_2.n(downloadable, "downloadable");
                List<Object> fileThemes = new ArrayList<>();
                // The ids of themes already stored are gathered into a Set so each downloadable
                // theme needs only one lookup.
                List<KeyboardTheme2> themesFromDb = repository.downloadableThemesRepo.getAll();
                List<String> downloadedIds = new ArrayList<>(gg.n_2.I1(themesFromDb, 10));
                for (KeyboardTheme2 theme : themesFromDb) {
                    downloadedIds.add(theme.id);
                }
                Set<String> ids = gg.r_2.y2(downloadedIds);
                // keep only the themes that are not stored yet
                List<Object> notDownloaded = new ArrayList<>();
                for (Object element : downloadable) {
                    // A theme is kept only if its id is absent from the stored set. For example,
                    // stored {a, b} and downloadable [a, c] give [c]. Every element must be a
                    // DownloadableTheme, or the cast throws.
                    if (!ids.contains(((DownloadableTheme) element).id)) {
                        notDownloaded.add(element);
                    }
                }
                fileThemes.addAll(notDownloaded);
                result = fileThemes;
                break;
            }
        }
        return result;
    }

    @Override
    public final Object then(tasks.Task task) {
        tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) target;
        ExecutorService executor = n0_2.a;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    @Override
    public final void e(hf.q_2 emitter) {
        EmojiVibesRepository repository = (EmojiVibesRepository) target;
        List emojiCategories = EmojiVibesRepository.categories;
        n2.b_2.n(repository, "this$0");
        try {
            int count = repository.settings.getCount();
            tf.a_2.a_3 emitterImpl = (tf.a_2.a_3) emitter;
            emitterImpl.b(count > 0);
        } catch (Throwable e) {
            tf.a_2.a_3 emitterImpl = (tf.a_2.a_3) emitter;
            emitterImpl.a(e);
        }
    }

    @Override
    public final void run() {
        WallpaperPresenterImpl presenter = (WallpaperPresenterImpl) target;
        n2.b_2.n(presenter, "this$0");
        WallpaperView view = presenter.view;
        // With no attached view there is nothing to close, and the call does nothing.
        if (view != null) {
            view.close();
        }
    }

    /**
     * The argument order is target first, then type.
     */
    public DispatchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onComplete(tasks.Task task) {
        ScheduledFuture future = (ScheduledFuture) target;
        future.cancel(false);
    }

    @Override
    public Object execute() {
        d6.d_2 store = (d6.d_2) target;
        return store.k();
    }
}
