// Stands for com.bumptech.glide.load.engine.Resource (renamed in the code).
package engine;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceHandle<Z> extends Resource<Z> {
}
