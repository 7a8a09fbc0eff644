// Stands for javax.inject.Provider (renamed in the code).
package app.inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
