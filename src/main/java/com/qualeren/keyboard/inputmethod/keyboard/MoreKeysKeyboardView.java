/*
 * Shows a panel of keys whose highlight follows the finger. On lift, the last highlighted key goes
 * to onReleaseKey, which types its code through the listener. Down and move events both just move
 * the highlight, so the chosen key is the one under the finger when it lifts; cancel clears the
 * highlight without input. When accessibility is on at setKeyboard time, a delegate is created and
 * told when the panel is attached and detached.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.accessibility.MoreKeysKeyboardAccessibilityDelegate;

/**
 * A panel of keys shown over the keyboard; lifting the finger off a key hands that key on.
 */
public class MoreKeysKeyboardView extends KeyboardView {
    protected final KeyDetector mKeyDetector = new KeyDetector();
    protected KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    protected MoreKeysKeyboardAccessibilityDelegate mDelegate;
    private Key mCurrentKey;

    /** The style attribute is not read: keys are drawn from the keyboard theme. */
    public MoreKeysKeyboardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs);
    }

    @Override
    public void setKeyboard(final Keyboard keyboard) {
        super.setKeyboard(keyboard);
        // The detector must match the drawn keyboard so that touches map to the keys shown.
        mKeyDetector.setKeyboard(keyboard);
        if (AccessibilityUtils.INSTANCE.isAccessibilityEnabled()) {
            if (mDelegate == null) {
                mDelegate = new MoreKeysKeyboardAccessibilityDelegate(this, mKeyDetector);
            }
            mDelegate.setKeyboard(keyboard);
        }
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        mListener = listener;
    }

    /** The x in this panel to put under the touch that opens it: its middle. */
    protected int getDefaultCoordX() {
        final Keyboard keyboard = getKeyboard();
        // A 300 pixel wide panel gives 150.
        return keyboard == null ? 0 : keyboard.mOccupiedWidth / 2;
    }

    /** Hands the key the finger was lifted from on as its code. */
    protected void onReleaseKey(final Key key, final int x, final int y) {
        mListener.onCodeInput(key.getCode(), x, y, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDelegate != null) {
            // The delegate exists only if accessibility was on when a keyboard was set.
            mDelegate.onShowMoreKeysKeyboard();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDelegate != null) {
            // The delegate hears of the dismissal before the view finishes detaching.
            mDelegate.onDismissMoreKeysKeyboard();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int x = (int) event.getX() - getPaddingLeft();
        final int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            press(mKeyDetector.findKeyAt(x, y));
            return true;
        case MotionEvent.ACTION_UP:
            final Key key = mCurrentKey;
            // The highlight is cleared before the key is handed on. A lift outside every key hands
            // nothing on.
            press(null);
            if (key != null) {
                onReleaseKey(key, x, y);
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            press(null);
            return true;
        default:
            return true;
        }
    }

    private void press(final Key key) {
        // Staying on the same key, or on no key twice, redraws nothing.
        if (key == mCurrentKey) {
            return;
        }
        // Only the old key's and the new key's areas are redrawn.
        if (mCurrentKey != null) {
            mCurrentKey.pressed = false;
            invalidateKey(mCurrentKey);
        }
        mCurrentKey = key;
        if (key != null) {
            key.pressed = true;
            invalidateKey(key);
        }
    }
}
