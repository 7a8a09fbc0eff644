// Stands for a Play services common-util interface (renamed in the code); the code uses it as a plain supertype.
package s6;

public interface a_2 {
}
