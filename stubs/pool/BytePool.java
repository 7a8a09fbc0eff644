// Stands for Glide's ArrayPool (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool, renamed in the code).
package pool;

public interface BytePool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {}
