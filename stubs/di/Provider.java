// Stands for javax.inject.Provider (renamed in the code).
package di;

public interface Provider<T> extends javax.inject.Provider<T> {
}
