/*
 * Sends focus changes on a view to the owning VibesScreenView's presenter, enabling it when focus
 * is gained and disabling it when focus is lost.
 */
package app.vibes;

import android.view.View;

import app.image.GifByteBufferHelper;

public final class FocusListener implements View.OnFocusChangeListener {
	public final VibesScreenView owner;

	public FocusListener(VibesScreenView owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		VibesScreenView view = this.owner;
		GifByteBufferHelper.requireNonNullParam(view, "this$0");
		view.getPresenter().setEnabled(hasFocus);
	}
}
