package com.calsara.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard over a text field, as the system sets it up: CalsaraIME created as a service, its
 * input started on the EditorInfo and InputConnection of an EditText in an activity, its input
 * view made and started.
 */
final class KeyboardOnField {
	final Activity activity;
	final EditText field;
	final CalsaraIME ime;
	final View inputView;
	final MainKeyboardView keyboardView;

	/** mimeTypes: the images the field takes (none: plain text). */
	KeyboardOnField(int inputType, int imeOptions, String... mimeTypes) {
		Application app = Device.start();
		// this keyboard installed and selected (not in the enabled list: Robolectric's binder gives
		// null subtype lists, which InputMethodManager.getShortcutInputMethodsAndSubtypes cannot take;
		// the list is one it can sort, unlike the shadow's default)
		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Keyboard", null);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		shadowOf(imm).setEnabledInputMethodInfoList(new ArrayList<>());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		field = new EditText(activity);
		field.setInputType(inputType);
		field.setImeOptions(imeOptions);
		if (mimeTypes.length > 0) {
			field.setOnReceiveContentListener(mimeTypes, (view, payload) -> null);
		}
		activity.setContentView(field);
		field.requestFocus();
		ime = Robolectric.setupService(CalsaraIME.class);
		EditorInfo info = new EditorInfo();
		InputConnection connection = field.onCreateInputConnection(info);
		info.packageName = app.getPackageName(); // as the system fills it in
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
		inputView = ime.onCreateInputView();
		ime.setInputView(inputView);
		ime.onStartInputView(info, false);
		layout();
		keyboardView = inputView.findViewById(R.id.keyboard_view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user moves to another field (of another kind, in the app named): input finishes on the old one and starts on the new. */
	void moveTo(int inputType, int imeOptions, String packageName) {
		ime.onFinishInputView(true);
		field.setInputType(inputType);
		field.setImeOptions(imeOptions);
		EditorInfo info = new EditorInfo();
		InputConnection connection = field.onCreateInputConnection(info);
		info.packageName = packageName;
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
		ime.onStartInputView(info, false);
		layout();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void layout() {
		inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				inputView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT
						? View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY)
						: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
	}

	/** Lets this much time pass as on a phone, where a frame's layout pass comes before the next message: the input view is laid out after each task of the main looper. */
	void idleFor(Duration time) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + time.toMillis();
		for (Duration next = looper.getNextScheduledTaskTime(); !next.isZero() && next.toMillis() <= end; next = looper.getNextScheduledTaskTime()) {
			looper.runOneTask();
			layout();
		}
		looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
		layout();
	}

	/** Taps the key with this code at its centre on the page shown now. */
	void tap(int code) {
		touch(code, MotionEvent.ACTION_DOWN);
		touch(code, MotionEvent.ACTION_UP);
	}

	/** A finger goes down on (or lifts off) the key with this code, at its centre. */
	void touch(int code, int action) {
		Key key = keyboardView.getKeyboard().getKey(code);
		float x = key.hitBox.exactCenterX() + keyboardView.getPaddingLeft();
		float y = key.hitBox.exactCenterY() + keyboardView.getPaddingTop();
		long t = SystemClock.uptimeMillis();
		keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(String letters) {
		for (int i = 0; i < letters.length(); i++) {
			tap(letters.charAt(i));
		}
	}

	/** Types these letters, the system reporting the field's new selection and composing span to the keyboard after each, as on a device. */
	void typeReported(String letters) {
		for (int i = 0; i < letters.length(); i++) {
			int oldStart = field.getSelectionStart();
			int oldEnd = field.getSelectionEnd();
			tap(letters.charAt(i));
			Editable text = field.getText();
			ime.onUpdateSelection(oldStart, oldEnd, field.getSelectionStart(), field.getSelectionEnd(),
					BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Whether this view of the keyboard is on screen: laid out with a size, it and every view above it
	 * in the input view visible (the keyboard's own window is not attached here, so View.isShown()
	 * cannot tell).
	 */
	boolean shown(View view) {
		layout();
		View v = view;
		while (v != null && v != inputView && v.getVisibility() == View.VISIBLE) {
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		return v == inputView && inputView.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
	}

	String text() {
		return field.getText().toString();
	}
}
