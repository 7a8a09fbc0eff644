// Stands for javax.inject.Provider (renamed in the code).
package providers;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
