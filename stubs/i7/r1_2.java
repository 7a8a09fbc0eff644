// Stands for a Play services internal state type (renamed in the code); only its type is read.
package i7;

public final class r1_2 {
}
