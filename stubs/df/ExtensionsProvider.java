// Stands for javax.inject.Provider (renamed in the code).
package df;

public interface ExtensionsProvider<T> extends javax.inject.Provider<T> {
}
