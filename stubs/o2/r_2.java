// Stands for com.bumptech.glide.load.engine.GlideException (renamed in the code). The library's class is
// final, so this wraps one.
package o2;

import com.bumptech.glide.load.engine.GlideException;

public final class r_2 {
    private final GlideException delegate;

    public r_2(GlideException delegate) {
        this.delegate = delegate;
    }
}
