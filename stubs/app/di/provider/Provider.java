// Stands for javax.inject.Provider (renamed in the code).
package app.di.provider;

public interface Provider<T> extends javax.inject.Provider<T> {
}
