// Stands for androidx.core.view.inputmethod.EditorInfoCompat (renamed in the code).
package o0;

import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

public final class EditorInfoUtils {
    private EditorInfoUtils() {
    }

    /** getContentMimeTypes */
    public static String[] getMimeTypes(EditorInfo editorInfo) {
        return EditorInfoCompat.getContentMimeTypes(editorInfo);
    }
}
