// Stands for javax.inject.Provider (renamed in the code).
package eg;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
