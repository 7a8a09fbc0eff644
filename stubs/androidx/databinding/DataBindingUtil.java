// Stands for androidx.databinding.DataBindingUtil (databinding-runtime is not served).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
	/**
	 * The app's generated mapper, androidx.databinding.DataBinderMapperImpl, is found by name (as
	 * MergedDataBinderMapper finds feature mappers), so this runtime compiles without it.
	 */
	private static final DataBinderMapper sMapper = new MergedDataBinderMapper() {
		{
			addMapper("androidx.databinding");
		}
	};

	private DataBindingUtil() {
	}

	/**
	 * This stub binds with a null component, where the library passes its default component set by
	 * setDefaultComponent.
	 */
	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent) {
		final boolean useChildren = parent != null && attachToParent;
		final int startChildren = useChildren ? parent.getChildCount() : 0;
		final View view = inflater.inflate(layoutId, parent, attachToParent);
		if (useChildren) {
			return bindToAddedViews(null, parent, startChildren, layoutId);
		}
		return bind(null, view, layoutId);
	}

	public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
		activity.setContentView(layoutId);
		View decorView = activity.getWindow().getDecorView();
		ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
		return bindToAddedViews(null, contentView, 0, layoutId);
	}

	@SuppressWarnings("unchecked")
	static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
		return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
	}

	@SuppressWarnings("unchecked")
	static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
		return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
	}

	private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
			int startChildren, int layoutId) {
		final int endChildren = parent.getChildCount();
		final int childrenAdded = endChildren - startChildren;
		if (childrenAdded == 1) {
			final View childView = parent.getChildAt(endChildren - 1);
			return bind(component, childView, layoutId);
		}
		final View[] children = new View[childrenAdded];
		for (int i = 0; i < childrenAdded; i++) {
			children[i] = parent.getChildAt(i + startChildren);
		}
		return bind(component, children, layoutId);
	}
}
