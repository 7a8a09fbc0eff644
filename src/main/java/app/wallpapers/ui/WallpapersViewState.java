/*
 * Stands in for the wallpapers screen's views using Moxy's view state. Each WallpapersView call
 * becomes a command that is recorded before it is forwarded to every attached view, and marked
 * applied afterwards. With no view attached the call is only recorded, so the command is replayed
 * to a view that attaches later as its strategy allows.
 */
package app.wallpapers.ui;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import wallpapers.Wallpaper;

public final class WallpapersViewState extends MvpViewState<WallpapersView> implements WallpapersView {

    /**
     * With OneExecutionStateStrategy the command is kept only until it has run once, so a screen
     * opened while no view was attached is delivered to the next view and not repeated after that.
     */
    public final class OpenWallpaperScreenCommand extends ViewCommand {
        public final Wallpaper wallpaper;

        public OpenWallpaperScreenCommand(Wallpaper wallpaper) {
            super("openWallpaperScreen", OneExecutionStateStrategy.class);
            this.wallpaper = wallpaper;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((WallpapersView) mvpView).openWallpaperScreen(this.wallpaper);
        }
    }

    public final class ShowNoConnectionErrorCommand extends ViewCommand {
        public ShowNoConnectionErrorCommand() {
            super("showNoConnectionError", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((WallpapersView) mvpView).showNoConnectionError();
        }
    }

    /**
     * Like the connection error, a content error is delivered once, not re-shown each time a view
     * reattaches.
     */
    public final class ShowNoContentErrorCommand extends ViewCommand {
        public ShowNoContentErrorCommand() {
            super("showNoContentError", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((WallpapersView) mvpView).showNoContentError();
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showWallpapers command, so a view attaching
     * later gets the most recent list, not each earlier one.
     */
    public final class ShowWallpapersCommand extends ViewCommand {
        public final List<Wallpaper> wallpapers;

        public ShowWallpapersCommand(List<Wallpaper> list) {
            super("showWallpapers", AddToEndSingleStrategy.class);
            this.wallpapers = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((WallpapersView) mvpView).showWallpapers(this.wallpapers);
        }
    }

    @Override // app.wallpapers.ui.WallpapersView
    public final void openWallpaperScreen(Wallpaper wallpaper) {
        ViewCommand openWallpaperScreenCommand = new OpenWallpaperScreenCommand(wallpaper);
        // Recording comes before the attached-view check so the call is not lost when no view is
        // present.
        this.viewCommands.beforeApply(openWallpaperScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<WallpapersView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openWallpaperScreen(wallpaper);
        }
        // afterApply runs only when views were present; for this one-execution command it lets the
        // state drop the command so it is not replayed.
        this.viewCommands.afterApply(openWallpaperScreenCommand);
    }

    @Override // app.wallpapers.ui.WallpapersView
    public final void showNoConnectionError() {
        ViewCommand showNoConnectionErrorCommand = new ShowNoConnectionErrorCommand();
        this.viewCommands.beforeApply(showNoConnectionErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<WallpapersView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showNoConnectionError();
        }
        this.viewCommands.afterApply(showNoConnectionErrorCommand);
    }

    @Override // app.wallpapers.ui.WallpapersView
    public final void showNoContentError() {
        ViewCommand showNoContentErrorCommand = new ShowNoContentErrorCommand();
        this.viewCommands.beforeApply(showNoContentErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<WallpapersView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showNoContentError();
        }
        this.viewCommands.afterApply(showNoContentErrorCommand);
    }

    @Override // app.wallpapers.ui.WallpapersView
    public final void showWallpapers(List<Wallpaper> list) {
        // Each new list replaces the recorded one in beforeApply, so after two calls while
        // detached, the view later receives only the second list.
        ViewCommand showWallpapersCommand = new ShowWallpapersCommand(list);
        this.viewCommands.beforeApply(showWallpapersCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<WallpapersView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showWallpapers(list);
        }
        this.viewCommands.afterApply(showWallpapersCommand);
    }
}
