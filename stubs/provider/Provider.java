// Stands for javax.inject.Provider (renamed in the code).
package provider;

public interface Provider<T> extends javax.inject.Provider<T> {
}
