package keyboard.expandedbuttons;

import app.di.internal.Factory;

/**
 * Each get() returns a new ExpandedButtonsViewModel; KeyboardComponent scopes it to one per keyboard.
 */
public final class ExpandedButtonsViewModelProvider implements Factory<ExpandedButtonsViewModel> {

    @Override
    public ExpandedButtonsViewModel get() {
        return new ExpandedButtonsViewModel();
    }

    public static final class ExpandedButtonsViewModelHolder {

        public static final ExpandedButtonsViewModelProvider instance = new ExpandedButtonsViewModelProvider();
    }
}
