/*
 * Another target-plus-kind adapter that routes many callback interfaces through one class, casting
 * the target per method. b registers a handler with an a9 component under its lock, and a sets tab
 * titles. apply groups cursor rows by id, maps notification ids, loads theme resources or searches
 * shop products. accept routes errors, wallpaper progress, typed text, section refreshes and
 * content notifications. execute resends every stored item through a SyncContext's dispatcher.
 */
package app.downloads;

import android.database.Cursor;

import androidx.appcompat.widget.e1_2;

import app.keyboard.factory.NotificationCountHandler;

import app.theme2.DownloadableThemesRepo;

import app.themes.button.ThemesButtonPresenterImpl;
import app.themes.button.ThemesView;

import app.ui.Log2;
import app.ui.Logger2;

import app.vibes.VibesScreenPresenter;

import wallpaper.WallpaperPresenterImpl;
import wallpaper.WallpaperView;

import com.google.android.material.tabs.TabLayout;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.sdk.content.ContentNotification;
import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.shop.MochaShopSdk;

import errors.ErrorPresenter;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lambdas.SharedFunctions;

import mainapp.MainAppTabFragment;

public final class DispatchCallback implements e6.b_2.a_2, d6.q_2.a_2, d9.b_2, i8.g_2.b_2,
        com.google.android.material.tabs.c_2.b_2, lf.e_2, lf.f_2, CollectionUtils.Predicate {

    /**
     * Read only by apply and accept; b, a and execute ignore it.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(d9.a_2 handler) {
        a9.a_2 component = (a9.a_2) target;
        // Both the instanceof check and the two calls run under the component's monitor. For any
        // writer that also locks the component, b cannot change in between. When b is a d9.c_2,
        // the handler is also recorded in c before being passed to b.
        synchronized (component) {
            if (component.b instanceof d9.c_2) {
                component.c.add(handler);
            }
            component.b.b(handler);
        }
    }

    @Override
    public final void a(TabLayout.Tab tab, int i) {
        MainAppTabFragment mainAppTabFragment = (MainAppTabFragment) target;
        n2.b_2.n(mainAppTabFragment, "this$0");
        tab.setText(mainAppTabFragment.getTabTitle(i));
        e1_2.a(tab.view, null);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                Map map = (Map) target;
                Cursor cursor = (Cursor) obj;
                // Each row gives a long key from column 0 and a d6.q_2.b_2 built from columns 1
                // and 2; the set for a key is created on first sight. For example, rows (5,a,b),
                // (5,c,d) and (7,e,f) give {5: {(a,b),(c,d)}, 7: {(e,f)}}. The result lives in the
                // target map, and null is returned.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set set = (Set) map.get(Long.valueOf(j));
                    if (set == null) {
                        set = new HashSet();
                        map.put(Long.valueOf(j), set);
                    }
                    set.add(new d6.q_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            case 10:
                NotificationCountHandler notificationCountHandler = (NotificationCountHandler) target;
                Long l = (Long) obj;
                n2.b_2.n(notificationCountHandler, "this$0");
                n2.b_2.n(l, "it");
                // The Long argument is only null-checked; each call re-maps the same ids source.
                hf.p_2 ids = notificationCountHandler.ids;
                if (ids == null) {
                    n2.b_2.y("ids");
                    throw null;
                }
                SharedFunctions mapper = SharedFunctions.ID_MAPPER;
                tf.h_2 mapped = new tf.h_2<>(ids, mapper);
                tf.j_2 single = new tf.j_2<>(mapped);
                // A single that implements of.b_2 yields its b() value directly; otherwise it is
                // wrapped in tf.l_2.
                return (Object) single instanceof of.b_2 ? ((of.b_2) (Object) single).b() : new tf.l_2<>(single);
            case 12:
                DownloadableThemesRepo downloadableThemesRepo = (DownloadableThemesRepo) target;
                String str = (String) obj;
                n2.b_2.n(downloadableThemesRepo, "this$0");
                n2.b_2.n(str, "it");
                // Any failure loading the theme's resources is reported to the root logger, and
                // fg.o.a is returned instead of propagating.
                try {
                    return downloadableThemesRepo.themeResources.e(str);
                } catch (Throwable th) {
                    Logger2 warningBlock = Log2.rootLogger;
                    Objects.requireNonNull(warningBlock);
                    warningBlock.report(th);
                    return fg.o.a;
                }
            default:
                MochaShopSdk mochaShopSdk = (MochaShopSdk) target;
                return MochaShopSdk.searchProducts(mochaShopSdk, (String) obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 7:
                HomePresenter homePresenter = (HomePresenter) target;
                Throwable th = (Throwable) obj;
                n2.b_2.n(homePresenter, "this$0");
                // The news state is marked Failed before the error is shown.
                homePresenter.newsState = HomePresenter.LoadState.Failed.INSTANCE;
                ErrorPresenter errorPresenter = homePresenter.errorPresenter;
                n2.b_2.m(th, "it");
                errorPresenter.showError(th);
                return;
            case 8:
                ((ErrorPresenter) target).showError((Throwable) obj);
                return;
            case 9:
                WallpaperPresenterImpl wallpaperPresenterImpl = (WallpaperPresenterImpl) target;
                // The disposable is unused; only an attached view is told to show the
                // setting-wallpaper state, and a detached view makes this a no-op.
                jf.b_2 disposable = (jf.b_2) obj;
                n2.b_2.n(wallpaperPresenterImpl, "this$0");
                WallpaperView wallpaperView = wallpaperPresenterImpl.view;
                if (wallpaperView != null) {
                    wallpaperView.showSettingWallpaper();
                    return;
                }
                return;
            case 11:
                MochaIME mochaIME = (MochaIME) target;
                CharSequence charSequence = (CharSequence) obj;
                n2.b_2.n(mochaIME, "this$0");
                // Every registered text callback receives the same text, in the list's iteration
                // order.
                for (kotlin.jvm.functions.Function1 function : mochaIME.textTypeCallbacks) {
                    n2.b_2.m(charSequence, "text");
                    function.invoke(charSequence);
                }
                return;
            case 13:
                VibesScreenPresenter vibesScreenPresenter = (VibesScreenPresenter) target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                n2.b_2.n(vibesScreenPresenter, "this$0");
                // The Unit value carries nothing; any emission triggers resubscribing to sections.
                vibesScreenPresenter.subscribeSections();
                return;
            case 15:
                ThemesButtonPresenterImpl themesButtonPresenterImpl = (ThemesButtonPresenterImpl) target;
                Throwable th2 = (Throwable) obj;
                n2.b_2.n(themesButtonPresenterImpl, "this$0");
                ThemesView themesView = themesButtonPresenterImpl.view;
                if (themesView != null) {
                    themesView.showDownloadableThemesFailedError();
                    return;
                }
                return;
            default:
                MochaContentSdk mochaContentSdk = (MochaContentSdk) target;
                MochaContentSdk.dispatchNotification(mochaContentSdk, (ContentNotification) obj);
                return;
        }
    }

    @Override
    public final Object execute() {
        SyncContext syncContext = (SyncContext) target;
        // Every item from store.J() is sent with index 1.
        for (v5.q_2 item : syncContext.store.J()) {
            syncContext.dispatcher.sendItem(item, 1);
        }
        return null;
    }
}
