// Stands for the page indicator library's DrawManager (com.rd.draw.DrawManager; library not served): the indicator data and the controller holding the value drawn.
package be;

public class a_2 {
    public de.a_2 a;
    public final Controller b = new Controller();

    public static class Controller {
        public yd.a_2 a;
    }
}
