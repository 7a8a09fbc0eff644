// Stands for com.bumptech.glide.manager.LifecycleListener (renamed in the code).
package lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface StateListener extends LifecycleListener {
}
