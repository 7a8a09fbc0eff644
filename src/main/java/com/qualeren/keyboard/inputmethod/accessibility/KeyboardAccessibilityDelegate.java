package com.qualeren.keyboard.inputmethod.accessibility;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.KeyDetector;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import l0.a_2;
import l0.e0_2;

import m0.g_2;

import app.ui.Log2;

/**
 * Turns hover events on the keyboard view into per-key accessibility events. It tracks the last
 * hovered key in hoverKey.
 */
public class KeyboardAccessibilityDelegate<KV extends KeyboardView> extends a_2 {
    public final KV keyboardView;
    public final KeyDetector keyDetector;
    public Keyboard keyboard;

    public Key hoverKey;

    /**
     * The node provider that manages per key nodes.
     */
    public KeyboardAccessibilityNodeProvider<KV> nodeProvider;

    public KeyboardAccessibilityDelegate(KV keyboardView, KeyDetector keyDetector) {
        this.keyboardView = keyboardView;
        this.keyDetector = keyDetector;

        e0_2.q(keyboardView, this);
    }

    /**
     * Created lazily. setKeyboard only pushes a keyboard into a provider that already exists.
     */
    public final KeyboardAccessibilityNodeProvider<KV> getOrCreateNodeProvider() {
        if (nodeProvider == null) {
            nodeProvider = new KeyboardAccessibilityNodeProvider<>(keyboardView, this);
        }
        return nodeProvider;
    }

    public void onKeyAccessibilityEvent(final Key key) {}

    /**
     * Gets the key at the event location.
     *
     * @param event A MotionEvent
     * @return The key at the event location
     */
    public final Key getKeyAt(final MotionEvent event) {
        // Uses the pointer at the action index. Coordinates are truncated to int, e.g. 10.9
        // becomes 10.
        final int index = event.getActionIndex();
        final int pointX = (int)event.getX(index);
        final int pointY = (int)event.getY(index);
        // May return null when no key lies at the point.
        return keyDetector.findKeyAt(pointX, pointY);
    }

    public void handleHoverEnter(final MotionEvent event) {
        final Key currentKey = getKeyAt(event);
        if (currentKey != null) {
            enterKeyHover(currentKey);
        }

        // Stored even when null, so a later move onto a key fires an enter.
        hoverKey = currentKey;
    }

    public void enterKeyHover(Key key) {
        // The key is marked pressed and redrawn before any event is sent.
        key.pressed = true;
        keyboardView.invalidateKey(key);

        final KeyboardAccessibilityNodeProvider<KV> provider = getOrCreateNodeProvider();
        final int keyId = provider.getVirtualViewIdOf(key);
        // -1 means the key has no virtual view.
        if (keyId != -1) {
            // Remember the virtual view ID of the hovered key.
            provider.hoveringNodeId = keyId;
            // Notify that the window content changed.
            provider.sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            // Fire a hover enter event for the new key.
            provider.sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        // Focus is requested even when the key has no virtual view.
        provider.performActionForKey(key, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
    }

    /**
     * Dispatches hover {@link MotionEvent}s to the virtual view hierarchy.
     * <p>
     * This implementation will synthesize hover events as necessary to provide appropriate
     * accessibility events to individual key elements.
     */
    public final void dispatchHoverEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_HOVER_ENTER:
            handleHoverEnter(event);
            break;
        case MotionEvent.ACTION_HOVER_MOVE:
            handleHoverMove(event);
            break;
        case MotionEvent.ACTION_HOVER_EXIT:
            handleHoverExit(event);
            break;
        default:
            Log2.INSTANCE.debug("Unknown hover event: " + event);
            break;
        }
    }

    public void handleHoverExit(final MotionEvent event) {
        // Always issue HOVER_EXIT event to the last hovered item since it's exiting a container.
        if (hoverKey != null) {
            exitKeyHover(hoverKey);
        }

        // On every exit event, issue a touch event at the last exit location, attempting to
        // force accessibility services to accept touches at this location.
        final Key currentKey = getKeyAt(event);
        if (currentKey != null) {
            sendTouchDownAndUp(currentKey);

            // Release the hover state of the touched key.
            exitKeyHover(currentKey);
        }

        // Cleared so the next enter or move starts with no hovered key.
        hoverKey = null;
    }

    public void exitKeyHover(Key key) {
        key.pressed = false;

        keyboardView.invalidateKey(key);

        final KeyboardAccessibilityNodeProvider<KV> provider = getOrCreateNodeProvider();
        // Clear the hovered virtual view ID.
        provider.hoveringNodeId = Integer.MAX_VALUE;
        // Notify that the window content changed.
        provider.sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        // Fire a hover exit event for the existing key.
        provider.sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
    }

    public void handleHoverMove(final MotionEvent event) {
        final Key hoverKey = this.hoverKey;
        final Key currentKey = getKeyAt(event);

        // Keys are compared by identity, so movement within the same key sends nothing.
        if (currentKey != hoverKey) {
            // Fire HOVER_EXIT for the item we are leaving.
            if (hoverKey != null) {
                exitKeyHover(hoverKey);
            }
            // Fire HOVER_ENTER for the item we are entering.
            if (currentKey != null) {
                enterKeyHover(currentKey);
            }

            this.hoverKey = currentKey;
        }
    }

    /**
     * Sends a down/up touch event pair to the specified key. The coordinates are derived from
     * the key's {@link Key#hitBox} field.
     *
     * @param key the key to send events to.
     */
    public void sendTouchDownAndUp(Key key) {
        sendTouchEvent(MotionEvent.ACTION_DOWN, key);
        sendTouchEvent(MotionEvent.ACTION_UP, key);
    }

    /**
     * Sends a touch event to the specified key with a location derived from the key's
     * {@link Key#hitBox} field.
     *
     * @param action the action type of the event, see {@link MotionEvent#getAction()}
     * @param key the key to send events to.
     */
    public final void sendTouchEvent(final int action, Key key) {
        final int x = key.hitBox.centerX();
        final int y = key.hitBox.centerY();
        final long eventTime = SystemClock.uptimeMillis();
        // Down and up each take their own uptime, so the up event's downTime is not the down
        // event's time. Meta state is 0.
        MotionEvent event = MotionEvent.obtain(eventTime, eventTime, action, x, y, 0);
        keyboardView.onTouchEvent(event);
        // Recycled straight after dispatch, so onTouchEvent must not keep the event.
        event.recycle();
    }

    public void setKeyboard(final Keyboard keyboard) {
        // A null keyboard is ignored and the previous one stays.
        if (keyboard == null) {
            return;
        }
        if (nodeProvider != null) {
            nodeProvider.keyboard = keyboard;
        }
        this.keyboard = keyboard;
    }

    public final void announceText(final String text) {
        final AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        keyboardView.onInitializeAccessibilityEvent(event);
        event.getText().add(text);
        // Cleared so the event carries only the added text.
        event.setContentDescription(null);
        final ViewParent parent = keyboardView.getParent();
        // With no parent, the announcement is dropped.
        if (parent != null) {
            parent.requestSendAccessibilityEvent(keyboardView, event);
        }
    }

    public final void announceStringResource(final int resId) {
        // 0 is never a valid resource id, so nothing is announced.
        if (resId == 0) {
            return;
        }
        announceText(keyboardView.getContext().getString(resId));
    }

    /**
     * Returns the same provider on every call, creating it on the first.
     */
    @Override
    public final g_2 c(View host) {
        return getOrCreateNodeProvider();
    }
}
