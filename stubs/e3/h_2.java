// Stands for com.bumptech.glide.request.RequestListener (renamed in the code). Both callbacks return
// false, so Glide goes on to set the resource on the target.
package e3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import o2.r_2;

public interface h_2<R> extends RequestListener<R> {

    /** onLoadFailed */
    void h(r_2 error);

    /** onResourceReady */
    void a(R resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        h(e == null ? null : new r_2(e));
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource) {
        a(resource);
        return false;
    }
}
