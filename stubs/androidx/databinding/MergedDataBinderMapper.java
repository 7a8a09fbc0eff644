// Stands for androidx.databinding.MergedDataBinderMapper (databinding-runtime is not served).
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each added mapper in turn, with their dependencies. Mappers named by addMapper(String) are
 * loaded by class name on first use.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
	private static final String TAG = "MergedDataBinderMapper";

	private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
	private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
	private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

	/**
	 * This stub has no getLayoutId or convertBrIdToString, which the library's merged mapper
	 * answers by asking each added mapper.
	 */
	public void addMapper(DataBinderMapper mapper) {
		Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
		if (mExistingMappers.add(mapperClass)) {
			mMappers.add(mapper);
			for (DataBinderMapper dependency : mapper.collectDependencies()) {
				addMapper(dependency);
			}
		}
	}

	/** Adds the mapper <packageName>.DataBinderMapperImpl, loaded when a lookup needs it. */
	protected void addMapper(String packageName) {
		mFeatureBindingMappers.add(packageName + ".DataBinderMapperImpl");
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		for (DataBinderMapper mapper : mMappers) {
			ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
			if (result != null) {
				return result;
			}
		}
		if (loadFeatures()) {
			return getDataBinder(bindingComponent, view, layoutId);
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
		for (DataBinderMapper mapper : mMappers) {
			ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
			if (result != null) {
				return result;
			}
		}
		if (loadFeatures()) {
			return getDataBinder(bindingComponent, view, layoutId);
		}
		return null;
	}

	private boolean loadFeatures() {
		boolean found = false;
		for (String mapper : mFeatureBindingMappers) {
			try {
				Class<?> aClass = Class.forName(mapper);
				if (DataBinderMapper.class.isAssignableFrom(aClass)) {
					addMapper((DataBinderMapper) aClass.getDeclaredConstructor().newInstance());
					mFeatureBindingMappers.remove(mapper);
					found = true;
				}
			} catch (ClassNotFoundException ignored) {
				// not in this build
			} catch (ReflectiveOperationException e) {
				Log.e(TAG, "unable to add feature mapper for " + mapper, e);
			}
		}
		return found;
	}
}
