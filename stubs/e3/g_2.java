// Stands for com.bumptech.glide.request.RequestFutureTarget (renamed in the code), at the original size
// as RequestBuilder.submit() makes it.
package e3;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public class g_2<R> extends RequestFutureTarget<R> {
    public g_2() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
