/*
 * Installs an outline provider on a view and returns that provider as an InsetsUpdater. Each
 * setInsets call stores the visible top inset and, when the value changes, invalidates the
 * outline. The view then re-reads the outline through getOutline. Until the first inset arrives,
 * the view's background outline is used.
 */
package com.qualeren.keyboard.inputmethod.compat;

import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Keeps the input view's outline (and so its shadow) to the part of the view below the visible
 * top inset.
 */
public final class ViewOutlineProviderCompatUtils {
    private ViewOutlineProviderCompatUtils() {}

    public interface InsetsUpdater {
        void setInsets(InputMethodService.Insets insets);
    }

    /**
     * Attaching the provider here is what makes later setInsets calls affect this view's outline.
     */
    public static InsetsUpdater createInsetsUpdater(final View view) {
        final InsetsOutlineProvider provider = new InsetsOutlineProvider(view);
        view.setOutlineProvider(provider);
        return provider;
    }

    private static final class InsetsOutlineProvider extends ViewOutlineProvider
            implements InsetsUpdater {
        /**
         * Means no inset has been received yet.
         */
        private static final int NO_DATA = -1;

        private final View mView;
        private int mLastVisibleTopInsets = NO_DATA;

        InsetsOutlineProvider(final View view) {
            mView = view;
        }

        @Override
        public void setInsets(final InputMethodService.Insets insets) {
            final int visibleTopInsets = insets.visibleTopInsets;
            // Equal values are skipped, so repeated reports of the same inset cause no outline
            // invalidation.
            if (mLastVisibleTopInsets != visibleTopInsets) {
                mLastVisibleTopInsets = visibleTopInsets;
                mView.invalidateOutline();
            }
        }

        @Override
        public void getOutline(final View view, final Outline outline) {
            if (mLastVisibleTopInsets == NO_DATA) {
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            }
            // Example: for left 0, right 1080, bottom 900 and a visible top inset of 300, the
            // outline is the rectangle from (0, 300) to (1080, 900).
            outline.setRect(view.getLeft(), mLastVisibleTopInsets, view.getRight(), view.getBottom());
        }
    }
}
