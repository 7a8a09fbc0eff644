/*
 * Shows one page of a QWERTY-style keyboard, built to fit the view's width, and turns
 * single-pointer touches into key events for a KeyboardActionListener. QwertyKeyboardBuilder
 * rebuilds the page when setKeyboardPage is called with a known width, or in onMeasure whenever
 * the available width differs from the current keyboard's. Touch handling tracks one current key:
 * pressing marks and redraws it, lifting types it, and sliding moves the press to another key. The
 * delete key instead types on press, then repeats through a main-thread Runnable until release.
 * Other keys may show a preview tile that is added to the parent view.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.accessibility.KeyboardAccessibilityDelegate;
import com.qualeren.keyboard.inputmethod.keyboard.internal.GestureFloatingTextDrawingPreview;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodSubtype;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

import app.analytics2.EventTracker;

/**
 * The keyboard view of the input method: shows one page of the current language's layout and turns touches
 * into key presses for its KeyboardActionListener. The delete key repeats while held; a held
 * character key shows a preview of its label above it.
 */
public class MainKeyboardView extends KeyboardView {
    /**
     * Milliseconds between delete repeats, once the long-press timeout has passed.
     */
    private static final int KEY_REPEAT_INTERVAL = 50;

    public final GestureFloatingTextDrawingPreview mGestureFloatingTextDrawingPreview;
    public final KeyDetector mKeyDetector = new KeyDetector();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private KeyboardActionListener mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
    private EventTracker mKeyboardAnalytics;
    /** Made for a keyboard shown while accessibility is on. */
    private KeyboardAccessibilityDelegate<MainKeyboardView> mAccessibilityDelegate;
    /**
     * The page to show, kept so that onMeasure can rebuild the same page when the width changes.
     */
    private int mElementId = KeyboardId.ELEMENT_ALPHABET;
    /**
     * The key under the finger since the last press, or null. It is also set for disabled keys, so
     * that moves and lifts can be compared against it.
     */
    private Key mCurrentKey;
    /**
     * How many repeats the held delete key has fired. It is reset to 0 on each press, so the first
     * repeat reports 1.
     */
    private int mRepeatCount;
    /** The preview of the held key, added over the input view when first shown. */
    private TextView mKeyPreview;

    /**
     * Each run types the held key once more and reposts itself, so delete repeats every 50ms until
     * releaseKey removes the callback. A null current key ends the chain.
     */
    private final Runnable mKeyRepeat = new Runnable() {
        @Override
        public void run() {
            final Key key = mCurrentKey;
            if (key == null) {
                return;
            }
            mRepeatCount++;
            mKeyboardActionListener.onPressKey(key.getCode(), mRepeatCount, true);
            // Repeats carry no touch position.
            mKeyboardActionListener.onCodeInput(key.getCode(), Constants.NOT_A_COORDINATE,
                    Constants.NOT_A_COORDINATE, true);
            mHandler.postDelayed(this, KEY_REPEAT_INTERVAL);
        }
    };

    public MainKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mGestureFloatingTextDrawingPreview = new GestureFloatingTextDrawingPreview(mKeyboardTheme);
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        mKeyboardActionListener = listener;
    }

    public void setKeyboardAnalytics(final EventTracker keyboardAnalytics) {
        mKeyboardAnalytics = keyboardAnalytics;
    }

    /** Shows the page with the given element id (see KeyboardId) at the current width. */
    public void setKeyboardPage(final int elementId) {
        mElementId = elementId;
        // Before layout the width is 0 or less and nothing is built. The stored element id is used
        // once onMeasure first sees a real width.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            setKeyboard(keyboardBuilder().build(elementId, width, numbersRow(), layoutName()));
        }
    }

    /** Rows 54dp high at the medium keyboard size, scaled by the keyboard size setting. */
    private QwertyKeyboardBuilder keyboardBuilder() {
        // Row height is 54dp times the key height scale, so a scale of 1.2 gives 64.8dp before
        // rounding to pixels. The other three values are the horizontal gap, the vertical gap and
        // the top and bottom padding.
        return new QwertyKeyboardBuilder(dp(54 * Settings.instance.getCurrent().mKeyHeightScale),
                dp(6), dp(8), dp(4));
    }

    private static boolean numbersRow() {
        final SettingsValues settings = Settings.instance.getCurrent();
        // Missing settings mean no numbers row.
        return settings != null && settings.mShouldAddNumbersRow;
    }

    /** The layout set of the current language's subtype (its extra value), none before the IME starts. */
    private static String layoutName() {
        final RichInputMethodSubtype current = RichInputMethodManager.instance.getCurrentRichSubtype();
        // The builder switches to QWERTZ only when this value is exactly "qwertz"; null keeps
        // QWERTY.
        return current != null && current.mSubtype != null
                ? current.mSubtype.getExtraValueOf("KeyboardLayoutSet") : null;
    }

    @Override
    public void setKeyboard(final Keyboard keyboard) {
        super.setKeyboard(keyboard);
        // The key detector must see the same keyboard as the drawing code, or touches would map to
        // the old keys.
        mKeyDetector.setKeyboard(keyboard);
        // The delegate is created lazily, only when accessibility is on at the moment a keyboard
        // is set, and is then kept.
        if (AccessibilityUtils.INSTANCE.isAccessibilityEnabled()) {
            if (mAccessibilityDelegate == null) {
                mAccessibilityDelegate = new KeyboardAccessibilityDelegate<>(this, mKeyDetector);
            }
            mAccessibilityDelegate.setKeyboard(keyboard);
        }
    }

    /** With touch exploration on, hovering announces keys and lifting off a key types it. */
    @Override
    public boolean onHoverEvent(final MotionEvent event) {
        if (mAccessibilityDelegate != null && AccessibilityUtils.INSTANCE.isTouchExplorationActive()) {
            mAccessibilityDelegate.dispatchHoverEvent(event);
            return true;
        }
        return super.onHoverEvent(event);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final Keyboard keyboard = getKeyboard();
        // Rebuilds only when there is no keyboard or its width no longer matches. With 1080 pixels
        // available and a keyboard built at 1080, the current one is kept. The rebuild runs before
        // super.onMeasure so that the height measured is the new keyboard's.
        if (width > 0 && (keyboard == null || keyboard.mOccupiedWidth != width)) {
            setKeyboard(keyboardBuilder().build(mElementId, width, numbersRow(), layoutName()));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** This keyboard has no more-keys panel. */
    public boolean isShowingMoreKeysPanel() {
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Touch points are shifted by the padding into the keyboard coordinates used by the keys
        // and the detector.
        final int x = (int) event.getX() - getPaddingLeft();
        final int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            pressKey(mKeyDetector.findKeyAt(x, y));
            return true;
        case MotionEvent.ACTION_MOVE:
            final Key key = mKeyDetector.findKeyAt(x, y);
            // Only a change of key matters; moving within one key does nothing.
            if (key != mCurrentKey) {
                // Sliding to another key moves the press there.
                final Key previous = mCurrentKey;
                releaseKey(true);
                // Sliding off delete stops its repeat and presses nothing else. A touch that
                // started outside every key never becomes a press by sliding.
                if (previous != null && previous.getCode() != Constants.CODE_DELETE) {
                    pressKey(key);
                }
            }
            return true;
        case MotionEvent.ACTION_UP:
            final Key upKey = mCurrentKey;
            // Delete already typed on press, and disabled keys type nothing.
            if (upKey != null && upKey.enabled && upKey.getCode() != Constants.CODE_DELETE) {
                mKeyboardActionListener.onCodeInput(upKey.getCode(), x, y, false);
            }
            releaseKey(false);
            return true;
        case MotionEvent.ACTION_CANCEL:
            releaseKey(false);
            return true;
        // Other actions, such as a second finger going down, are consumed and ignored.
        default:
            return true;
        }
    }

    private void pressKey(final Key key) {
        // Set before the checks, so a null or disabled key still becomes current and later moves
        // and lifts compare against it.
        mCurrentKey = key;
        mRepeatCount = 0;
        if (key == null || !key.enabled) {
            return;
        }
        key.pressed = true;
        invalidateKey(key);
        // A repeat count of 0 marks the first press.
        mKeyboardActionListener.onPressKey(key.getCode(), 0, true);
        if (key.getCode() == Constants.CODE_DELETE) {
            // Delete acts on press and then repeats while held.
            mKeyboardActionListener.onCodeInput(key.getCode(), key.hitBox.centerX(),
                    key.hitBox.centerY(), false);
            // The first repeat waits for the long-press timeout from settings; mKeyRepeat then
            // continues every 50ms.
            mHandler.postDelayed(mKeyRepeat, Settings.instance.getCurrent().mKeyLongpressTimeout);
        } else if (key.getCode() > Constants.CODE_SPACE && Settings.instance.getCurrent().mKeyPreviewPopupOn) {
            showKeyPreview(key);
        }
    }

    /** Shows the key's label on a key-sized tile right above the key. */
    private void showKeyPreview(final Key key) {
        // The preview view is made and added to the parent once, then reused; between presses it
        // is only hidden.
        if (mKeyPreview == null) {
            mKeyPreview = new TextView(getContext());
            mKeyPreview.setId(generateViewId());
            mKeyPreview.setGravity(Gravity.CENTER);
            mKeyPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            mKeyPreview.setElevation(dp(4));
            ((ViewGroup) getParent()).addView(mKeyPreview);
        }
        mKeyPreview.setText(key.getLabel());
        mKeyPreview.setTextColor(mKeyboardTheme.getKeyTextColor());
        mKeyPreview.setBackgroundColor(mKeyboardTheme.getKeyColor());
        // Layout params exist here because the view has been added to the parent. The tile takes
        // the key's exact size.
        final ViewGroup.LayoutParams params = mKeyPreview.getLayoutParams();
        params.width = key.mWidth;
        params.height = key.mHeight;
        mKeyPreview.setLayoutParams(params);
        // Translation is in parent coordinates: this view's position plus padding plus the key's
        // offset, then moved up by one key height. With this view's top at 600, no padding and a
        // 108 pixel key at y 100, the tile's top is 592.
        mKeyPreview.setTranslationX(getLeft() + getPaddingLeft() + key.mX);
        mKeyPreview.setTranslationY(getTop() + getPaddingTop() + key.mY - key.mHeight);
        mKeyPreview.setVisibility(VISIBLE);
    }

    private void releaseKey(final boolean withSliding) {
        // The pending delete repeat is stopped and the preview hidden first, so both end even when
        // no key was pressed.
        mHandler.removeCallbacks(mKeyRepeat);
        if (mKeyPreview != null) {
            mKeyPreview.setVisibility(GONE);
        }
        final Key key = mCurrentKey;
        mCurrentKey = null;
        // Null and disabled keys were never marked pressed, so the listener only hears releases
        // that match a press.
        if (key == null || !key.pressed) {
            return;
        }
        key.pressed = false;
        invalidateKey(key);
        // withSliding is true only when a move onto another key caused the release.
        mKeyboardActionListener.onReleaseKey(key.getCode(), withSliding);
    }
}
