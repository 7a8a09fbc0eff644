/*
 * Callback on a HomePresenter that handles either a new banner list (kind 0) or a failure (any
 * other kind). The banner path compares the incoming list with the presenter's current bannerItems
 * and, only if they differ, stores it, marks news as loaded with the list size, wraps each entry
 * in a Banner for the view and lets the presenter hide loading if everything is loaded. The
 * failure path marks stickers as failed, shows the loading state and reports the throwable to the
 * error presenter.
 */
package app.home;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;

import app.content.ContentRepository;
import errors.ErrorPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeItemsConsumer implements lf.e_2 {
    public final int kind;
    public final HomePresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                final HomePresenter homePresenter = this.presenter;
                final List list = (List) obj;
                n2.b_2.n(homePresenter, "this$0");
                n2.b_2.m(list, "it");
                final List bannerItems = homePresenter.bannerItems;
                // changed stays 0 only when the new list equals the current banners item by item
                int changed;
                compare: {
                    // A missing previous list or a different length counts as changed without
                    // comparing items; for example 3 stored banners against 4 new ones go straight
                    // to changed = 1.
                    if (bannerItems != null && list.size() == bannerItems.size()) {
                        final Iterator iterator = bannerItems.iterator();
                        changed = 0;
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break compare;
                            }
                            final int nextIndex = index + 1;
                            // The first pair that n2.b_2.h reports as not matching breaks the loop
                            // and falls through to changed = 1; running off the end with every
                            // pair matching leaves through break compare with changed still 0.
                            if (!n2.b_2.h((ContentRepository.BannerContent) iterator.next(), list.get(index))) {
                                break;
                            }
                            index = nextIndex;
                        }
                    }
                    changed = 1;
                }
                // An identical list causes no view update at all, so repeated emissions of the
                // same banners do not redraw them.
                if (changed != 0) {
                    // bannerItems is replaced before the view is updated, so the next emission is
                    // compared against this list.
                    homePresenter.bannerItems = list;
                    homePresenter.newsState = new HomePresenter.LoadState.Loaded(list.size());
                    final HomeView viewState = homePresenter.getViewState();
                    final ArrayList<Banner> items = new ArrayList<>(gg.n_2.I1(list, 10));
                    for (ContentRepository.BannerContent banner : (List<ContentRepository.BannerContent>) list) {
                        items.add(new Banner(banner));
                    }
                    viewState.showBanners(items);
                    // Loading is hidden through the presenter rather than directly, because other
                    // sections may still be loading.
                    homePresenter.hideLoadingIfLoaded();
                }
                return;
            }
            default: {
                final HomePresenter homePresenter = this.presenter;
                final Throwable throwable = (Throwable) obj;
                n2.b_2.n(homePresenter, "this$0");
                homePresenter.stickersState = HomePresenter.LoadState.Failed.INSTANCE;
                homePresenter.getViewState().showLoading();
                final ErrorPresenter errorPresenter = homePresenter.errorPresenter;
                n2.b_2.m(throwable, "it");
                errorPresenter.showError(throwable);
                return;
            }
        }
    }

    public HomeItemsConsumer(HomePresenter homePresenter, int kind) {
        this.kind = kind;
        this.presenter = homePresenter;
    }
}
