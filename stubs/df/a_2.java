// Stands for javax.inject.Provider (renamed in the code).
package df;

public interface a_2<T> extends javax.inject.Provider<T> {
}
