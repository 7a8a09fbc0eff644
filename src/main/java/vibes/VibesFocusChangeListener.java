/*
 * Keeps the owner's editor in step with the search field's focus. Gaining focus attaches the
 * EditText to the editor, and losing focus resets the editor. In both cases the search bar's
 * selected state follows focus, and the owner's focus-change action receives the new value.
 */
package vibes;

import android.view.View;
import android.widget.EditText;

public final class VibesFocusChangeListener implements View.OnFocusChangeListener {
    public final VibesScreenViewHandler owner;
    public final EditText editText;
    public final com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding MochaVibesScreenBinding;

    public VibesFocusChangeListener(VibesScreenViewHandler vibesScreenViewHandler, EditText editText, com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding MochaVibesScreenBinding) {
        this.owner = vibesScreenViewHandler;
        this.editText = editText;
        this.MochaVibesScreenBinding = MochaVibesScreenBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        VibesScreenViewHandler vibesScreenViewHandler = this.owner;
        EditText editText = this.editText;
        com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding MochaVibesScreenBinding = this.MochaVibesScreenBinding;
        if (z) {
            vibesScreenViewHandler.getEditor().attachView(editText);
        } else {
            vibesScreenViewHandler.getEditor().reset();
        }
        // Runs for both gain and loss, so the bar is never left selected after focus leaves.
        MochaVibesScreenBinding.searchBar.setSelected(z);
        // This runs last, so the action sees the editor and bar already updated.
        vibesScreenViewHandler.getFocusChangeAction().invoke(Boolean.valueOf(z));
    }
}
