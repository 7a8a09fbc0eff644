/*
 * Callback on a HomePresenter with two roles selected by kind. Kind 0 receives a connectivity
 * Boolean and reloads news and content when it is true. Any other kind receives a Throwable, marks
 * the shop as failed, shows the error view and reports the throwable to the error presenter.
 */
package app.home;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;

import errors.ErrorPresenter;
import app.network.observer.NetworkObserver;

import java.util.Objects;

public final class HomeStateConsumer implements lf.e_2 {
    public final int kind;
    public final HomePresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                final HomePresenter homePresenter = this.presenter;
                // Unboxing means a null value throws NullPointerException here.
                final boolean connected = (Boolean) obj;
                Objects.requireNonNull(homePresenter);
                // A false value does nothing, so losing connection leaves the current content
                // shown; a true value triggers both loads, news first.
                if (connected) {
                    homePresenter.loadNews();
                    homePresenter.loadContent();
                }
                return;
            }
            default: {
                final HomePresenter homePresenter = this.presenter;
                final Throwable throwable = (Throwable) obj;
                n2.b_2.n(homePresenter, "this$0");
                // The shop state is set to Failed before the view changes, so later checks on the
                // presenter already see the failure.
                homePresenter.shopState = HomePresenter.LoadState.Failed.INSTANCE;
                homePresenter.getViewState().showError();
                final ErrorPresenter errorPresenter = homePresenter.errorPresenter;
                n2.b_2.m(throwable, "it");
                errorPresenter.showError(throwable);
                return;
            }
        }
    }

    public HomeStateConsumer(HomePresenter homePresenter, int kind) {
        this.kind = kind;
        this.presenter = homePresenter;
    }
}
