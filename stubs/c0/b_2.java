// Stands for androidx.viewbinding.ViewBindings (renamed in the code).
package c0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {

    /** findChildViewById */
    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
