/*
 * Delivers a long press to the callback when a message whose what is 1 is handled, taking the Key
 * from message.obj. The class only consumes such messages, so callers must post them; timeoutMs is
 * read once from an integer resource for them to use. Any other message goes to the default
 * Handler handling.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;

final class AccessibilityLongPressTimer extends Handler {
    public final LongPressTimerCallback callback;
    public final long timeoutMs;

    public interface LongPressTimerCallback {
        void onLongPress(Key key);
    }

    public AccessibilityLongPressTimer(LongPressTimerCallback longPressTimerCallback, Context context) {
        this.callback = longPressTimerCallback;
        this.timeoutMs = context.getResources().getInteger(R.integer.mocha_config_accessibility_long_press_key_timeout);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        // Dropping the other queued messages with what 1 means one handled message fires the
        // callback once, even if several were queued.
        removeMessages(1);
        this.callback.onLongPress((Key) message.obj);
    }
}
