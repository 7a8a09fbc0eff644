// Stands for androidx.viewpager.widget.PagerAdapter (renamed in the code).
package s1;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {

    /** getCount */
    public int b() {
        return getCount();
    }
}
