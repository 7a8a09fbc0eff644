// Stands for com.bumptech.glide.Glide (renamed in the code).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** with(context) */
    public static i_2 e(Context context) {
        return new i_2(Glide.with(context));
    }
}
