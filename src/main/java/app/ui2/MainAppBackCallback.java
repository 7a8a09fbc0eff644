/*
 * Implements c0_2.m_2 so that every a() callback calls getCurrentFragment on the activity given at
 * construction and discards the returned value.
 */
package app.ui2;

import androidx.fragment.app.c0_2;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

/**
 * Forwards the fragment manager callback to the activity.
 */
public final class MainAppBackCallback implements c0_2.m_2 {
    public final MainAppActivity activity;

    @Override
    public final void a() {
        activity.getCurrentFragment();
    }

    public MainAppBackCallback(MainAppActivity activity) {
        this.activity = activity;
    }
}
