// Stands for javax.inject.Provider (renamed in the code).
package eg;

public interface InstanceProvider<T> extends eg.a_2<T> {
}
