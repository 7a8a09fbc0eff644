// Stands for com.google.android.material.tabs.TabLayoutMediator (renamed in the code); b_2 is its TabConfigurationStrategy.
package com.google.android.material.tabs;

public final class c_2 {
	private c_2() {
	}

	public interface b_2 extends TabLayoutMediator.TabConfigurationStrategy {
		void a(TabLayout.Tab tab, int position);

		@Override
		default void onConfigureTab(TabLayout.Tab tab, int position) {
			a(tab, position);
		}
	}
}
