// Copy and paste actions of a clipboard entry; the click listeners read its default state.
package app.clipboard;

public final class ClipboardActionsView {
    public static final int DEFAULT_STATE = 0;

    private ClipboardActionsView() {
    }
}
