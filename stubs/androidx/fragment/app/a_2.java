// Stands for androidx.fragment.app.BackStackRecord (renamed in the code).
package androidx.fragment.app;

public final class a_2 {
	private final FragmentTransaction transaction;

	public a_2(FragmentManager fragmentManager) {
		transaction = fragmentManager.beginTransaction();
	}

	public a_2 g(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	public int i() {
		return transaction.commit();
	}
}
