// Stands for com.google.firebase.inject.Provider (renamed in the code).
package w9;

import com.google.firebase.inject.Provider;

public interface b_2<T> extends Provider<T> {
}
