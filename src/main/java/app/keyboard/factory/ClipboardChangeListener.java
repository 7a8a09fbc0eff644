/*
 * Reacts to each primary clipboard change. It reads the current clip text from the host bridge,
 * turns on the IME's toolbar clipboard entry, and then passes the same text to every string
 * listener the bridge holds.
 */
package app.keyboard.factory;

import android.content.ClipboardManager;

import app.image.GifByteBufferHelper;

import com.qualeren.keyboard.framework.ImeHostBridge;
import com.qualeren.keyboard.framework.MochaIME;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final /* synthetic */ ImeHostBridge hostBridge;
    public final /* synthetic */ MochaIME ime;

    public /* synthetic */ ClipboardChangeListener(ImeHostBridge clipboardWire, MochaIME mochaIME) {
        this.hostBridge = clipboardWire;
        this.ime = mochaIME;
    }

    @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
    public final void onPrimaryClipChanged() {
        ImeHostBridge imeHostBridge = this.hostBridge;
        MochaIME mochaIME = this.ime;
        GifByteBufferHelper.requireNonNullParam(imeHostBridge, "this$0");
        GifByteBufferHelper.requireNonNullParam(mochaIME, "this$1");
        String clipText = imeHostBridge.getTextString();
        // The toolbar flag is set before any listener runs, and it is set even when the listener
        // list is empty.
        mochaIME.setShowToolbarClipboard(true);
        // hands the new clipboard text to every registered callback
        for (Function1<String, kotlin.Unit> callback : imeHostBridge.getStringListeners()) {
            callback.invoke(clipText);
        }
    }
}
