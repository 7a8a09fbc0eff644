// Stands for a Play services internal supplier interface (renamed in the code; get() as a()).
package i7;

public interface q1_2 {
    Object a();
}
