// Stands for androidx.appcompat.view.ContextThemeWrapper (renamed in the code).
package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
