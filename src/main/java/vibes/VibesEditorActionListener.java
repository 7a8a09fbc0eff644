/*
 * Handles editor actions on a text field. Action id 3, the IME search action, runs the owner's
 * back action and consumes the event. Every other id returns false, so the default handling still
 * runs.
 */
package vibes;

import android.view.KeyEvent;
import android.widget.TextView;

public final class VibesEditorActionListener implements TextView.OnEditorActionListener {
    public final VibesScreenViewHandler owner;

    public VibesEditorActionListener(VibesScreenViewHandler vibesScreenViewHandler) {
        this.owner = vibesScreenViewHandler;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        VibesScreenViewHandler vibesScreenViewHandler = this.owner;
        if (actionId != 3) {
            return false;
        }
        vibesScreenViewHandler.getBackAction().invoke();
        return true;
    }
}
