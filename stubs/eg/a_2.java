// Stands for javax.inject.Provider (renamed in the code).
package eg;

public interface a_2<T> extends javax.inject.Provider<T> {
}
