/*
 * Supplies the Editor of the current MochaIME. Each get() asks the IME provider again, checks the
 * IME, and throws NullPointerException with the shown message when getEditor() returns null.
 * KeyboardComponent feeds it into the keyboard analytics factory.
 */
package app.di;

import app.di.internal.Factory;
import app.di.provider.Provider;
import app.image.GifByteBufferHelper;
import app.keyboard.factory.Editor;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Objects;

public final class EditorProvider implements Factory<Editor> {
    public final Provider<MochaIME> mochaImeProvider;

    public EditorProvider(Provider<MochaIME> mochaImeProvider) {
        this.mochaImeProvider = mochaImeProvider;
    }

    @Override
    public Editor get() {
        MochaIME mochaIme = this.mochaImeProvider.get();
        GifByteBufferHelper.requireNonNullParam(mochaIme, "mochaIME");
        Editor editor = mochaIme.getEditor();
        Objects.requireNonNull(editor, "Cannot return null from a non-@Nullable @Provides method");
        return editor;
    }
}
