// Stands for androidx.viewpager2.widget.ScrollEventAdapter (renamed in the code); the code only names the type.
package androidx.viewpager2.widget;

public final class c_2 {
	private c_2() {
	}
}
