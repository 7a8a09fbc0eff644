package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.DictionaryFacilitator;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;

import java.util.ArrayList;

/**
 * Turns input events into edits of the current field: letters build a composing word, other
 * characters commit it and themselves, delete removes a composed or committed character, enter
 * performs the field's action or inserts a line break.
 */
public final class InputLogic {
    private static final int MAX_SUGGESTIONS = 18;

    private final LatinIME mLatinIME;
    public final Suggest mSuggest = new Suggest(new DictionaryFacilitator());
    /** The word being composed, shown as composing text in the field. */
    private final StringBuilder mComposingWord = new StringBuilder();
    public LastComposedWord mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;

    public InputLogic(final LatinIME latinIME) {
        mLatinIME = latinIME;
    }

    public String getComposingWord() {
        return mComposingWord.toString();
    }

    /** A new field: nothing is being composed. */
    public void startInput() {
        mComposingWord.setLength(0);
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    }

    /** Ends composing: the composing text stays in the field as typed. */
    public void finishInput() {
        final InputConnection connection = mLatinIME.getCurrentInputConnection();
        if (connection != null && mComposingWord.length() > 0) {
            connection.finishComposingText();
        }
        mComposingWord.setLength(0);
    }

    public void onCodeInput(final Event event, final SettingsValues settingsValues) {
        final InputConnection connection = mLatinIME.getCurrentInputConnection();
        if (connection == null) {
            return;
        }
        connection.beginBatchEdit();
        try {
            if (event.mKeyCode == Constants.CODE_DELETE) {
                handleBackspace(connection);
            } else if (event.mCodePoint == Constants.CODE_ENTER) {
                commitComposingWord(connection);
                handleEnter(connection);
            } else if (event.mCodePoint != Event.NOT_A_CODE_POINT) {
                if (isWordCodePoint(event.mCodePoint)) {
                    mComposingWord.appendCodePoint(event.mCodePoint);
                    connection.setComposingText(mComposingWord, 1);
                } else {
                    commitComposingWord(connection);
                    handleSeparator(connection, event.mCodePoint, settingsValues);
                }
            }
        } finally {
            connection.endBatchEdit();
        }
        performUpdateSuggestionStrip(settingsValues);
    }

    /**
     * Shows the words for what is being composed (the typed word first, then the completions),
     * or an empty strip where the field or the user's settings allow no suggestions.
     */
    public void performUpdateSuggestionStrip(final SettingsValues settingsValues) {
        final ArrayList<SuggestedWordInfo> words = new ArrayList<>();
        SuggestedWordInfo typedWordInfo = null;
        if (settingsValues != null && settingsValues.mInputAttributes.mShouldShowSuggestions
                && settingsValues.mSuggestionsEnabledPerUserSettings
                && mComposingWord.length() > 0) {
            final String typedWord = mComposingWord.toString();
            final DictionaryFacilitator facilitator = mSuggest.getDictionaryFacilitator();
            typedWordInfo = facilitator.createTypedWordInfo(typedWord);
            words.add(typedWordInfo);
            words.addAll(facilitator.getSuggestions(typedWord,
                    mLatinIME.getCurrentSubtype().getLocale(), MAX_SUGGESTIONS));
        }
        mLatinIME.showSuggestionStrip(
                mLatinIME.interceptSuggestedWords(new SuggestedWords(words, typedWordInfo)));
    }

    /**
     * A word picked in the suggestion strip replaces the word being composed and is committed
     * with it; the strip then shows the words for an empty composing word.
     */
    public void onPickSuggestionManually(final SuggestedWordInfo suggestionInfo,
            final SettingsValues settingsValues) {
        final InputConnection connection = mLatinIME.getCurrentInputConnection();
        if (connection == null) {
            return;
        }
        final String typedWord = mComposingWord.toString();
        connection.beginBatchEdit();
        try {
            connection.commitText(suggestionInfo.getWord(), 1);
        } finally {
            connection.endBatchEdit();
        }
        mSuggest.getDictionaryFacilitator().addToUserHistory(suggestionInfo.getWord(),
                mLatinIME.getCurrentSubtype().getLocale());
        mLastComposedWord = new LastComposedWord(typedWord, suggestionInfo.getWord());
        mComposingWord.setLength(0);
        performUpdateSuggestionStrip(settingsValues);
    }

    /**
     * The caps mode (TextUtils.CAP_MODE_*) the text field asks for at the cursor through its
     * input type's caps flags; 0 where the settings turn auto-capitalisation off or the field is
     * not a text field.
     */
    public int getCurrentAutoCapsState(final SettingsValues settingsValues) {
        final InputConnection connection = mLatinIME.getCurrentInputConnection();
        final EditorInfo editorInfo = mLatinIME.getCurrentInputEditorInfo();
        if (settingsValues == null || !settingsValues.mAutoCap || connection == null
                || editorInfo == null
                || (editorInfo.inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            return 0;
        }
        return connection.getCursorCapsMode(editorInfo.inputType);
    }

    private static boolean isWordCodePoint(final int codePoint) {
        return Character.isLetterOrDigit(codePoint) || codePoint == '\'';
    }

    private void commitComposingWord(final InputConnection connection) {
        if (mComposingWord.length() == 0) {
            return;
        }
        final String typedWord = mComposingWord.toString();
        connection.commitText(typedWord, 1);
        mSuggest.getDictionaryFacilitator().addToUserHistory(typedWord,
                mLatinIME.getCurrentSubtype().getLocale());
        mLastComposedWord = new LastComposedWord(typedWord, typedWord);
        mComposingWord.setLength(0);
    }

    /**
     * With double-space period on, a space typed after "word " replaces that space with ". ".
     */
    private void handleSeparator(final InputConnection connection, final int codePoint,
            final SettingsValues settingsValues) {
        if (codePoint == Constants.CODE_SPACE && settingsValues != null
                && settingsValues.mUseDoubleSpacePeriod) {
            final CharSequence before = connection.getTextBeforeCursor(2, 0);
            if (before != null && before.length() == 2 && before.charAt(1) == ' '
                    && Character.isLetterOrDigit(before.charAt(0))) {
                connection.deleteSurroundingText(1, 0);
                connection.commitText(". ", 1);
                return;
            }
        }
        connection.commitText(new String(Character.toChars(codePoint)), 1);
    }

    private void handleEnter(final InputConnection connection) {
        final EditorInfo editorInfo = mLatinIME.getCurrentInputEditorInfo();
        final int actionId = editorInfo != null ? InputTypeUtils.getActionId(editorInfo)
                : EditorInfo.IME_ACTION_NONE;
        if (actionId > EditorInfo.IME_ACTION_NONE) {
            connection.performEditorAction(actionId);
        } else {
            connection.commitText("\n", 1);
        }
    }

    private void handleBackspace(final InputConnection connection) {
        final int length = mComposingWord.length();
        if (length > 0) {
            final int lastCodePointLength =
                    Character.charCount(mComposingWord.codePointBefore(length));
            mComposingWord.setLength(length - lastCodePointLength);
            if (mComposingWord.length() > 0) {
                connection.setComposingText(mComposingWord, 1);
            } else {
                connection.commitText("", 1);
            }
            return;
        }
        final CharSequence selected = connection.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            connection.commitText("", 1);
            return;
        }
        final CharSequence before = connection.getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) {
            // Nothing known before the cursor (e.g. a field that hides its text): let the field
            // handle a delete key.
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        final int lengthToDelete =
                Character.charCount(Character.codePointBefore(before, before.length()));
        connection.deleteSurroundingText(lengthToDelete, 0);
    }

    /**
     * The cursor moved away from the end of the composing word (a tap in the text or a selection):
     * the word is left as typed and composing starts afresh.
     */
    public void onUpdateSelection(final int newSelStart, final int newSelEnd,
            final int composingSpanStart, final int composingSpanEnd) {
        if (mComposingWord.length() == 0) {
            return;
        }
        if (newSelStart != newSelEnd || composingSpanEnd == -1 || newSelEnd != composingSpanEnd) {
            finishInput();
            performUpdateSuggestionStrip(mLatinIME.mSettings.getCurrent());
        }
    }
}
