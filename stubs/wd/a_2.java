// Stands for the page indicator library's AnimationManager (com.rd.animation.AnimationManager; library not served): keeps the indicator and the listener told of new values.
package wd;

public class a_2 {
    public final de.a_2 a;
    public final xd.b_2.a_2 b;

    public a_2(de.a_2 indicator, xd.b_2.a_2 listener) {
        this.a = indicator;
        this.b = listener;
    }
}
