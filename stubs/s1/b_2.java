// Stands for androidx.viewpager.widget.ViewPager (renamed in the code).
package s1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class b_2 extends ViewPager {
    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addOnPageChangeListener */
    public void b(i_2 listener) {
        addOnPageChangeListener(listener);
    }

    /** setCurrentItem(item, smoothScroll) */
    public void x(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** setAdapter */
    public void setAdapter(a_2 adapter) {
        super.setAdapter(adapter);
    }

    /** ViewPager.OnPageChangeListener */
    public interface i_2 extends OnPageChangeListener {

        /** onPageScrollStateChanged */
        void a(int state);

        /** onPageSelected */
        void b(int position);

        /** onPageScrolled (the pixel offset is dropped) */
        void c(int position, float positionOffset);

        @Override
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            c(position, positionOffset);
        }

        @Override
        default void onPageSelected(int position) {
            b(position);
        }

        @Override
        default void onPageScrollStateChanged(int state) {
            a(state);
        }
    }
}
