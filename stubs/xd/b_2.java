// Stands for the page indicator library's ValueController (com.rd.animation.controller.ValueController; library not served): only its UpdateListener.
package xd;

public class b_2 {
    public interface a_2 {
        void b(yd.a_2 value);
    }
}
