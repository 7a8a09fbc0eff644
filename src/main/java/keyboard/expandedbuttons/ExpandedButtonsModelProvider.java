package keyboard.expandedbuttons;

import app.di.internal.Factory;

/**
 * Each get() returns a new ExpandedButtonsModel; KeyboardComponent scopes it to one per keyboard.
 */
public final class ExpandedButtonsModelProvider implements Factory<ExpandedButtonsModel> {

    @Override
    public ExpandedButtonsModel get() {
        return new ExpandedButtonsModel();
    }

    public static final class ExpandedButtonsModelHolder {

        public static final ExpandedButtonsModelProvider instance = new ExpandedButtonsModelProvider();
    }
}
