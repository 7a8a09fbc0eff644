// Stands for com.bumptech.glide.manager.Lifecycle (renamed in the code, with addListener -> recycle and removeListener -> onRemoved).
package lifecycle;

public interface ListenerRegistry {
	void recycle(StateListener listener);

	void onRemoved(StateListener listener);
}
