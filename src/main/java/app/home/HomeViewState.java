package app.home;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state. Each call queues a command so that views attached later catch up, then forwards
 * the call to every view attached now.
 */
public final class HomeViewState extends MvpViewState<HomeView> implements HomeView {

    @Override
    public final void showNewsError() {
        ShowNewsErrorCommand command = new ShowNewsErrorCommand();
        // The command is queued before the view check. With no view attached it is still kept and
        // replayed when one attaches; putting it after the early return would lose the update.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showNewsError();
        }

        // Reached only after every attached view has received the call; the early return above
        // skips it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showNews(List<NewsItem> list) {
        ShowNewsCommand command = new ShowNewsCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showNews(list);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBanners(List<BannerItem> list) {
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
    public final void showEmptyContentMessage() {
        ShowEmptyContentMessageCommand command = new ShowEmptyContentMessageCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showEmptyContentMessage();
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
    public final void showShopError() {
        ShowShopErrorCommand command = new ShowShopErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (HomeView homeView : this.views) {
            homeView.showShopError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showWallpapersSection(boolean visible) {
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

    /**
     * Every command uses AddToEndSingleStrategy. A newer call replaces any queued command of the
     * same type, so a re-attaching view sees only the latest state of each kind.
     */
    public final class ShowWallpapersSectionCommand extends ViewCommand {
        public final boolean visible;

        public ShowWallpapersSectionCommand(boolean visible) {
            // The tag string matches the HomeView method that apply replays.
            super("showWallpapersSection", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showWallpapersSection(this.visible);
        }
    }

    public final class ShowEmptyContentMessageCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showEmptyContentMessage();
        }

        public ShowEmptyContentMessageCommand() {
            super("showEmptyContentMessage", AddToEndSingleStrategy.class);
        }
    }

    public final class ShowNewsErrorCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showNewsError();
        }

        public ShowNewsErrorCommand() {
            super("showNewsError", AddToEndSingleStrategy.class);
        }
    }

    public final class ShowShopErrorCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showShopError();
        }

        public ShowShopErrorCommand() {
            super("showShopError", AddToEndSingleStrategy.class);
        }
    }

    public final class ShowBannersCommand extends ViewCommand {
        public final List<BannerItem> banners;

        public ShowBannersCommand(List<BannerItem> list) {
            super("showBanners", AddToEndSingleStrategy.class);
            // The list is stored as passed, not copied, so later changes to it show up when the
            // command is replayed.
            this.banners = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HomeView) mvpView).showBanners(this.banners);
        }
    }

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
}
