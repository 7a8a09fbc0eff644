// Stands for javax.inject.Provider (renamed in the code).
package provider;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
