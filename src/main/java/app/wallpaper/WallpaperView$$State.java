/*
 * Records WallpaperView calls as Moxy commands so they can be replayed to views that attach later.
 * Each view method wraps its arguments in a ViewCommand tagged with a strategy and passes it to
 * apply. apply lets the command queue store the command, then runs it on every attached view.
 */
package app.wallpaper;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of WallpaperView: each call is recorded as a command, then forwarded to the attached views.
 */
public class WallpaperView$$State extends MvpViewState<WallpaperView> implements WallpaperView {

    /**
     * beforeApply runs even when no view is attached, so the strategy still decides whether the
     * command is kept for later replay. afterApply runs only after the views have received the
     * command, which lets one-execution commands be dropped.
     */
    private void apply(ViewCommand<WallpaperView> command) {
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WallpaperView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showThumbnail(String thumbnailUrl) {
        // AddToEndSingle keeps only the latest showThumbnail command, so a view that attaches
        // later gets just the last url.
        apply(new ViewCommand<WallpaperView>("showThumbnail", AddToEndSingleStrategy.class) {
            @Override
            public void apply(WallpaperView view) {
                view.showThumbnail(thumbnailUrl);
            }
        });
    }

    @Override
    public void hideContent() {
        // OneExecution: the command reaches only the views attached now and is not replayed to
        // views that attach later.
        apply(new ViewCommand<WallpaperView>("hideContent", OneExecutionStateStrategy.class) {
            @Override
            public void apply(WallpaperView view) {
                view.hideContent();
            }
        });
    }

    @Override
    public void showPreviewDialog(String wallpaperUrl) {
        apply(new ViewCommand<WallpaperView>("showPreviewDialog", OneExecutionStateStrategy.class) {
            @Override
            public void apply(WallpaperView view) {
                view.showPreviewDialog(wallpaperUrl);
            }
        });
    }

    @Override
    public void setApplyButtonEnabled(boolean enabled) {
        apply(new ViewCommand<WallpaperView>("setApplyButtonEnabled", AddToEndSingleStrategy.class) {
            @Override
            public void apply(WallpaperView view) {
                view.setApplyButtonEnabled(enabled);
            }
        });
    }
}
