package com.qualeren.keyboard.inputmethod.latin;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardId;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;
import com.qualeren.keyboard.inputmethod.latin.settings.InputAttributes;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;

/**
 * The input method service: shows the keyboard with its toolbar, turns key presses into events
 * and hands them to InputLogic, which edits the current field.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener {
    public final Settings mSettings = Settings.instance;
    public final InputLogic mInputLogic = new InputLogic(this);
    public final UIHandler mHandler = new UIHandler(this);
    /** The strip of the current input view; it sets itself here when it is created. */
    public SuggestionStripView mSuggestionStripView;

    private MainKeyboardView mKeyboardView;

    public static final class UIHandler extends Handler {
        private static final int MSG_RESET_CACHES = 10;
        private static final int MSG_SUBTYPE_CHANGED = 11;

        private final LatinIME mLatinIME;

        UIHandler(final LatinIME latinIME) {
            super(Looper.getMainLooper());
            mLatinIME = latinIME;
        }

        /**
         * Drops what was composed and reloads the settings for the current field on the next
         * loop turn.
         */
        public void postResetCaches(final boolean tryResumeSuggestions, final int remainingTries) {
            removeMessages(MSG_RESET_CACHES);
            sendMessage(obtainMessage(MSG_RESET_CACHES, tryResumeSuggestions ? 1 : 0,
                    remainingTries, null));
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
            case MSG_RESET_CACHES:
                mLatinIME.mInputLogic.finishInput();
                mLatinIME.loadSettings();
                mLatinIME.loadKeyboard(mLatinIME.getCurrentInputEditorInfo());
                break;
            case MSG_SUBTYPE_CHANGED:
                mLatinIME.onCurrentInputMethodSubtypeChanged((InputMethodSubtype) msg.obj);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RichInputMethodManager.initialize(this);
        AccessibilityUtils.INSTANCE.context = this;
        AccessibilityUtils.INSTANCE.accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        AccessibilityUtils.INSTANCE.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        loadSettings();
    }

    /** Reads the settings again for the current field. */
    public void loadSettings() {
        mSettings.loadSettings(this, new InputAttributes(getCurrentInputEditorInfo()));
    }

    @Override
    public View onCreateInputView() {
        // Inflated in a wrapper of this service, so that the input view's views (and the views
        // they inflate) reach it through their context, as SuggestionStripView does.
        final View view = LayoutInflater.from(new ContextThemeWrapper(this, getTheme()))
                .inflate(R.layout.mocha_input_view, null);
        mKeyboardView = view.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboardActionListener(this);
        return view;
    }

    /**
     * The window fills the screen, and outside fullscreen mode the input view and its frame do
     * too: a screen drawn over the keyboard (the chat list, the browser) grows up into it, and
     * MochaIME.onComputeInsets leaves the part above the toolbar to the app. In fullscreen mode
     * they wrap the keyboard, under the app's text.
     */
    @Override
    public void onConfigureWindow(final Window win, final boolean isFullscreen, final boolean isCandidatesOnly) {
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setInputView(final View view) {
        super.setInputView(view);
        final int height = isFullscreenMode() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = height;
        ((View) view.getParent()).getLayoutParams().height = height;
    }

    @Override
    public void onStartInputView(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        loadSettings();
        mInputLogic.mSuggest.getDictionaryFacilitator().resetDictionaries(this,
                getCurrentSubtype().getLocale(), mSettings.getCurrent());
        mInputLogic.startInput();
        loadKeyboard(editorInfo);
    }

    /** Shows the page the field asks for, read with the current settings. */
    void loadKeyboard(final EditorInfo editorInfo) {
        if (mKeyboardView != null && editorInfo != null) {
            final int inputClass = editorInfo.inputType & InputType.TYPE_MASK_CLASS;
            final boolean numeric = inputClass == InputType.TYPE_CLASS_NUMBER
                    || inputClass == InputType.TYPE_CLASS_PHONE
                    || inputClass == InputType.TYPE_CLASS_DATETIME;
            mKeyboardView.setKeyboardPage(inputClass == InputType.TYPE_CLASS_PHONE
                    ? KeyboardId.ELEMENT_PHONE : numeric ? KeyboardId.ELEMENT_NUMBER : alphabetPage());
        }
    }

    @Override
    public void onFinishInputView(final boolean finishingInput) {
        mInputLogic.finishInput();
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onConfigurationChanged(final Configuration conf) {
        mInputLogic.finishInput();
        super.onConfigurationChanged(conf);
    }

    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart,
            final int newSelEnd, final int candidatesStart, final int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                candidatesEnd);
        mInputLogic.onUpdateSelection(newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    /** The subtype (language) the keyboard types in now, as RichInputMethodManager keeps it. */
    public RichInputMethodSubtype getCurrentSubtype() {
        return RichInputMethodManager.getInstance().getCurrentRichSubtype();
    }

    /**
     * A language chosen in the settings: it becomes the current one while it is enabled, else the
     * first enabled one does; a change is reported and the keyboard shows its layout.
     */
    @Override
    public void onCurrentInputMethodSubtypeChanged(final InputMethodSubtype subtype) {
        final RichInputMethodManager richImm = RichInputMethodManager.getInstance();
        final InputMethodSubtype oldSubtype = richImm.getCurrentRichSubtype().mSubtype;
        richImm.mCurrentSubtype = RichInputMethodSubtype.getRichInputMethodSubtype(subtype);
        richImm.reloadSubtypes();
        final InputMethodSubtype newSubtype = richImm.getCurrentRichSubtype().mSubtype;
        if (oldSubtype != null && newSubtype != null && !oldSubtype.equals(newSubtype)) {
            richImm.onLanguageChanged(oldSubtype, newSubtype, "settings");
        }
        loadKeyboard(getCurrentInputEditorInfo());
    }

    /** True while a hardware keyboard is attached and open: the on-screen keys are not needed. */
    public boolean isImeSuppressedByHardwareKeyboard() {
        final Configuration conf = getResources().getConfiguration();
        return conf.keyboard == Configuration.KEYBOARD_QWERTY
                && conf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    /**
     * A key press vibrates and clicks as the settings ask: for the chosen time or with the
     * system's key haptic, and with the key's own sound at the chosen volume (-1: the system's).
     */
    @Override
    public void onPressKey(final int primaryCode, final int repeatCount,
            final boolean isSinglePointer) {
        final SettingsValues settings = mSettings.getCurrent();
        if (settings.mVibrateOn && settings.mKeypressVibrationDuration < 0) {
            mKeyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } else if (settings.mVibrateOn && settings.mKeypressVibrationDuration > 0) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(settings.mKeypressVibrationDuration);
        }
        if (settings.mSoundOn) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(
                    primaryCode == Constants.CODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
                    : primaryCode == Constants.CODE_SPACE ? AudioManager.FX_KEYPRESS_SPACEBAR
                    : primaryCode == Constants.CODE_ENTER ? AudioManager.FX_KEYPRESS_RETURN
                    : AudioManager.FX_KEYPRESS_STANDARD, settings.mKeypressSoundVolume);
        }
    }

    @Override
    public void onReleaseKey(final int primaryCode, final boolean withSliding) {}

    @Override
    public void onCodeInput(final int primaryCode, final int x, final int y,
            final boolean isKeyRepeat) {
        onEvent(Event.createSoftwareKeypressEvent(primaryCode, x, y));
    }

    /** The letters, shifted where the field asks for a capital at the cursor (auto-caps). */
    private int alphabetPage() {
        return mInputLogic.getCurrentAutoCapsState(mSettings.getCurrent()) != 0
                ? KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED : KeyboardId.ELEMENT_ALPHABET;
    }

    /**
     * Shift and the symbols key change the keyboard page; every other event edits the field. A
     * character typed on the shifted page returns to the letters; on the letters, the shift
     * follows the field's caps mode at the cursor.
     */
    public void onEvent(final Event event) {
        final Keyboard keyboard = mKeyboardView != null ? mKeyboardView.getKeyboard() : null;
        final int elementId = keyboard != null ? keyboard.mId.mElementId : KeyboardId.ELEMENT_ALPHABET;
        if (event.mKeyCode == Constants.CODE_SHIFT) {
            mKeyboardView.setKeyboardPage(elementId == KeyboardId.ELEMENT_ALPHABET
                    ? KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                    : elementId == KeyboardId.ELEMENT_SYMBOLS ? KeyboardId.ELEMENT_SYMBOLS_SHIFTED
                    : elementId == KeyboardId.ELEMENT_SYMBOLS_SHIFTED ? KeyboardId.ELEMENT_SYMBOLS
                    : KeyboardId.ELEMENT_ALPHABET);
            return;
        }
        if (event.mKeyCode == Constants.CODE_SWITCH_ALPHA_SYMBOL) {
            mKeyboardView.setKeyboardPage(elementId == KeyboardId.ELEMENT_SYMBOLS
                    || elementId == KeyboardId.ELEMENT_SYMBOLS_SHIFTED
                    ? alphabetPage() : KeyboardId.ELEMENT_SYMBOLS);
            return;
        }
        mInputLogic.onCodeInput(event, mSettings.getCurrent());
        if (elementId == KeyboardId.ELEMENT_ALPHABET || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                || (elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                        && event.mCodePoint != Event.NOT_A_CODE_POINT)) {
            final int page = alphabetPage();
            if (page != elementId) {
                mKeyboardView.setKeyboardPage(page);
            }
        }
    }

    /** A gesture started on the keyboard. */
    public void onStartBatchInput() {}

    /** Input now goes to another connection (a toolbar screen's own text field, or back). */
    public void onReplaceInputConnection() {
        mInputLogic.startInput();
        loadSettings();
    }

    /** Input goes back to the field the keyboard was started for. */
    public void onRestoreInputConnection() {
        mInputLogic.startInput();
    }

    /** Shows the words in the suggestion strip, once the host's strip has registered itself. */
    public void showSuggestionStrip(final SuggestedWords suggestedWords) {
        if (mSuggestionStripView != null) {
            mSuggestionStripView.setSuggestions(suggestedWords);
        }
    }

    /** A word picked in the suggestion strip: the host may change it, then it is committed. */
    public void pickSuggestionManually(final SuggestedWordInfo suggestionInfo) {
        mInputLogic.onPickSuggestionManually(interceptPickedSuggestedWordInfo(suggestionInfo),
                mSettings.getCurrent());
    }

    /** Lets the host change the words before they are shown; they are shown as given here. */
    public SuggestedWords interceptSuggestedWords(final SuggestedWords suggestedWords) {
        return suggestedWords;
    }

    /** Lets the host change a picked word before it is committed; committed as given here. */
    public SuggestedWordInfo interceptPickedSuggestedWordInfo(final SuggestedWordInfo suggestionInfo) {
        return suggestionInfo;
    }

    /** The keyboard theme changed; the host redraws what depends on it. */
    public void onKeyboardThemeChanged() {}
}
