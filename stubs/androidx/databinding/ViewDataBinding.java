// Stands for androidx.databinding.ViewDataBinding (databinding-runtime is not served). The code names some members
// by renamed forms: j = mapBindings, k (field) = SDK_INT, m = requestRebind, n = updateRegistration(0, x), and the
// bindings override either d/f/k or executeBindings/hasPendingBindings/onFieldChange.
package androidx.databinding;

import android.os.Build;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends a_2 implements ViewBinding {
	/** The platform's SDK_INT. */
	public static final int k = Build.VERSION.SDK_INT;

	private static final String BINDING_TAG_PREFIX = "binding_";
	private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

	private final View mRoot;
	private final WeakPropertyListener[] mLocalFieldObservers;
	private final Choreographer mChoreographer;
	private final Choreographer.FrameCallback mFrameCallback;
	private boolean mPendingRebind;
	private boolean mIsExecutingPendingBindings;

	/** Runs the pending bindings, or waits for the root to be attached to a window. */
	private final Runnable mRebindRunnable = new Runnable() {
		@Override
		public void run() {
			synchronized (ViewDataBinding.this) {
				mPendingRebind = false;
			}
			if (!mRoot.isAttachedToWindow()) {
				mRoot.removeOnAttachStateChangeListener(mRootReattachedListener);
				mRoot.addOnAttachStateChangeListener(mRootReattachedListener);
				return;
			}
			executePendingBindings();
		}
	};

	private final View.OnAttachStateChangeListener mRootReattachedListener = new View.OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
			v.removeOnAttachStateChangeListener(this);
			mRebindRunnable.run();
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
		}
	};

	protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
		mLocalFieldObservers = new WeakPropertyListener[localFieldCount];
		mRoot = root;
		if (Looper.myLooper() == null) {
			throw new IllegalStateException("DataBinding must be created in view's UI Thread");
		}
		mChoreographer = Choreographer.getInstance();
		mFrameCallback = frameTimeNanos -> mRebindRunnable.run();
	}

	@Override
	public View getRoot() {
		return mRoot;
	}

	/** executeBindings: writes the bound values into the views. */
	protected void executeBindings() {
		d();
	}

	/** executeBindings, as some bindings name it. */
	protected void d() {
	}

	/** True while a binding pass is due. */
	public boolean hasPendingBindings() {
		return f();
	}

	/** hasPendingBindings, as some bindings name it. */
	protected boolean f() {
		return false;
	}

	/** Called when an observed field changes; true asks for a rebind. */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return k(localFieldId, object, fieldId);
	}

	/** onFieldChange, as some bindings name it. */
	protected boolean k(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void executePendingBindings() {
		if (mIsExecutingPendingBindings) {
			m();
			return;
		}
		if (!hasPendingBindings()) {
			return;
		}
		mIsExecutingPendingBindings = true;
		executeBindings();
		mIsExecutingPendingBindings = false;
	}

	/** requestRebind: schedules executePendingBindings for the next frame. */
	protected void m() {
		synchronized (this) {
			if (mPendingRebind) {
				return;
			}
			mPendingRebind = true;
		}
		mChoreographer.postFrameCallback(mFrameCallback);
	}

	/** updateRegistration(0, observable): observes the binding's variable in local field 0. */
	protected boolean n(Observable observable) {
		return updateRegistration(0, observable);
	}

	private boolean updateRegistration(int localFieldId, Observable observable) {
		if (observable == null) {
			return unregisterFrom(localFieldId);
		}
		WeakPropertyListener listener = mLocalFieldObservers[localFieldId];
		if (listener == null) {
			registerTo(localFieldId, observable);
			return true;
		}
		if (listener.target == observable) {
			return false;
		}
		unregisterFrom(localFieldId);
		registerTo(localFieldId, observable);
		return true;
	}

	private boolean unregisterFrom(int localFieldId) {
		WeakPropertyListener listener = mLocalFieldObservers[localFieldId];
		if (listener != null) {
			mLocalFieldObservers[localFieldId] = null;
			return listener.unregister();
		}
		return false;
	}

	private void registerTo(int localFieldId, Observable observable) {
		WeakPropertyListener listener = new WeakPropertyListener(this, localFieldId);
		mLocalFieldObservers[localFieldId] = listener;
		listener.setTarget(observable);
	}

	private void handleFieldChange(int localFieldId, Object object, int fieldId) {
		if (onFieldChange(localFieldId, object, fieldId)) {
			m();
		}
	}

	/**
	 * mapBindings: walks the views under root and puts each bound view into its slot, found from a
	 * "layout/..._N" tag on the root, a "binding_N" tag, or its id in viewsWithIds.
	 */
	protected static Object[] j(DataBindingComponent bindingComponent, View root, int numBindings,
			SparseIntArray viewsWithIds) {
		Object[] bindings = new Object[numBindings];
		mapBindings(root, bindings, viewsWithIds, true);
		return bindings;
	}

	private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
		final Object objTag = view.getTag();
		final String tag = (objTag instanceof String) ? (String) objTag : null;
		boolean isBound = false;
		if (isRoot && tag != null && tag.startsWith("layout")) {
			final int underscoreIndex = tag.lastIndexOf('_');
			if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
				final int index = parseTagInt(tag, underscoreIndex + 1);
				if (bindings[index] == null) {
					bindings[index] = view;
				}
				isBound = true;
			}
		} else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
			final int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
			if (bindings[tagIndex] == null) {
				bindings[tagIndex] = view;
			}
			isBound = true;
		}
		if (!isBound) {
			final int id = view.getId();
			if (id > 0 && viewsWithIds != null) {
				final int index = viewsWithIds.get(id, -1);
				if (index >= 0 && bindings[index] == null) {
					bindings[index] = view;
				}
			}
		}
		if (view instanceof ViewGroup) {
			final ViewGroup viewGroup = (ViewGroup) view;
			final int count = viewGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
			}
		}
	}

	private static boolean isNumeric(String tag, int startIndex) {
		int length = tag.length();
		if (length == startIndex) {
			return false;
		}
		for (int i = startIndex; i < length; i++) {
			if (!Character.isDigit(tag.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	private static int parseTagInt(String str, int startIndex) {
		final int end = str.length();
		int val = 0;
		for (int i = startIndex; i < end; i++) {
			val *= 10;
			val += str.charAt(i) - '0';
		}
		return val;
	}

	/** Listens to one observed field and hands its changes to the binding, which it holds weakly. */
	private static final class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
		private final WeakReference<ViewDataBinding> mBinding;
		private final int mLocalFieldId;
		Observable target;

		WeakPropertyListener(ViewDataBinding binding, int localFieldId) {
			mBinding = new WeakReference<>(binding);
			mLocalFieldId = localFieldId;
		}

		void setTarget(Observable observable) {
			target = observable;
			observable.addOnPropertyChangedCallback(this);
		}

		boolean unregister() {
			if (target == null) {
				return false;
			}
			target.removeOnPropertyChangedCallback(this);
			target = null;
			return true;
		}

		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			ViewDataBinding binding = mBinding.get();
			if (binding == null) {
				unregister();
				return;
			}
			if (target != sender) {
				return;
			}
			binding.handleFieldChange(mLocalFieldId, sender, propertyId);
		}
	}
}
