// Stands for androidx.fragment.app.FragmentManager (renamed in the code); m_2 is its OnBackStackChangedListener.
package androidx.fragment.app;

public final class c0_2 {
	private c0_2() {
	}

	public interface m_2 extends FragmentManager.OnBackStackChangedListener {
		void a();

		@Override
		default void onBackStackChanged() {
			a();
		}
	}
}
