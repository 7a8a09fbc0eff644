package com.qualeren.keyboard.inputmethod.accessibility;

import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import m0.g_2;

/**
 * The keys of a keyboard view as virtual views for accessibility services: a key's id is its
 * index on the keyboard, and its events carry the key's label, which the service speaks.
 */
public class KeyboardAccessibilityNodeProvider<KV extends KeyboardView> extends g_2 {
    public final KV keyboardView;
    public final KeyboardAccessibilityDelegate<KV> delegate;
    public Keyboard keyboard;
    /** The virtual view id of the hovered key; Integer.MAX_VALUE when none. */
    public int hoveringNodeId = Integer.MAX_VALUE;

    public KeyboardAccessibilityNodeProvider(KV keyboardView, KeyboardAccessibilityDelegate<KV> delegate) {
        this.keyboardView = keyboardView;
        this.delegate = delegate;
        this.keyboard = delegate.keyboard;
    }

    /** -1 when the key is not on the current keyboard. */
    public int getVirtualViewIdOf(Key key) {
        return keyboard == null ? -1 : keyboard.getSortedKeys().indexOf(key);
    }

    public void sendAccessibilityEventForKey(Key key, int eventType) {
        final AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(keyboardView.getContext().getPackageName());
        event.setClassName(key.getClass().getName());
        event.setSource(keyboardView, getVirtualViewIdOf(key));
        event.setEnabled(key.enabled);
        event.getText().add(key.getLabel());
        final ViewParent parent = keyboardView.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(keyboardView, event);
        }
    }

    /** Only accessibility focus is taken: the key is announced as focused. */
    public boolean performActionForKey(Key key, int action) {
        if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            return false;
        }
        sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        return true;
    }
}
