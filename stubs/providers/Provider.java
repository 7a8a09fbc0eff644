// Stands for javax.inject.Provider (renamed in the code).
package providers;

public interface Provider<T> extends javax.inject.Provider<T> {
}
