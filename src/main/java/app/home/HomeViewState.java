/*
 * Moxy view-state proxy for HomeView: each HomeView call is wrapped in a ViewCommand, recorded in
 * the command queue, forwarded to every attached view and then confirmed. Recording happens before
 * the check for attached views, so a call made while no view is attached is kept and replayed when
 * a view attaches. Every command uses AddToEndSingleStrategy under its own tag, so the queue keeps
 * only the latest command per method: two showBanners calls leave just the second, while
 * showLoading followed by hideLoading leaves both.
 */
package app.home;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class HomeViewState extends MvpViewState<HomeView> implements HomeView {

    @Override
    public final void showNews(List<NewsItem> list) {
        ShowNewsCommand command = new ShowNewsCommand(list);
        // beforeApply must run before the view check, or calls made while detached would be lost
        // instead of replayed.
        this.viewCommands.beforeApply(command);
        // With no attached view the command stays queued and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the call, not just the most recent one.
        for (HomeView homeView : this.views) {
            homeView.showNews(list);
        }

        // afterApply gives the strategy its step after delivery; it runs only on the attached
        // path.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBanners(List<Banner> list) {
        // The list is stored by reference, so a replay shows the list as it is at replay time.
        ShowBannersCommand command = new ShowBannersCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showBanners(list);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showShopItems(List<ShopItem> list) {
        ShowShopItemsCommand command = new ShowShopItemsCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showShopItems(list);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showWallpapersSection(boolean visible) {
        // Only the latest visibility survives in the queue: showing then hiding the section
        // replays just the hide.
        ShowWallpapersSectionCommand command = new ShowWallpapersSectionCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showWallpapersSection(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        // This command carries no data and has its own tag, so a queued hideLoading does not
        // remove it.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Same pattern as the other methods: record, skip if detached, deliver, confirm.
        SetRefreshingCommand command = new SetRefreshingCommand(refreshing);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.setRefreshing(refreshing);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the visibility flag so a view attached later receives the same value.
     */
    public final class ShowWallpapersSectionCommand extends ViewCommand {
        public final boolean visible;

        public ShowWallpapersSectionCommand(boolean visible) {
            // The tag showWallpapersSection makes a newer call replace an older one in the queue.
            super("showWallpapersSection", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showWallpapersSection(this.visible);
        }
    }

    /**
     * Keeps the given list itself, not a copy, for replay.
     */
    public final class ShowBannersCommand extends ViewCommand {
        public final List<Banner> banners;

        public ShowBannersCommand(List<Banner> list) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showBanners(this.banners);
        }
    }

    /**
     * Replayed news uses the list reference passed to showNews.
     */
    public final class ShowNewsCommand extends ViewCommand {
        public final List<NewsItem> news;

        public ShowNewsCommand(List<NewsItem> list) {
            super("showNews", AddToEndSingleStrategy.class);
            this.news = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showNews(this.news);
        }
    }

    /**
     * Replays the last shop item list given to showShopItems.
     */
    public final class ShowShopItemsCommand extends ViewCommand {
        public final List<ShopItem> shopItems;

        public ShowShopItemsCommand(List<ShopItem> list) {
            super("showShopItems", AddToEndSingleStrategy.class);
            this.shopItems = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showShopItems(this.shopItems);
        }
    }

    /**
     * Re-issues showLoading on replay; its tag differs from hideLoading's, so the two do not
     * replace each other.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showLoading();
        }

        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Re-issues hideLoading on replay; a later hideLoading replaces this one.
     */
    public final class HideLoadingCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).hideLoading();
        }

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Replays showError to a view that attaches after the failure.
     */
    public final class ShowErrorCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showError();
        }

        public ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Keeps only the latest refreshing flag; setRefreshing(true) then setRefreshing(false) leaves
     * a single command with false.
     */
    public final class SetRefreshingCommand extends ViewCommand {
        public final boolean refreshing;

        public SetRefreshingCommand(boolean refreshing) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).setRefreshing(this.refreshing);
        }
    }
}
