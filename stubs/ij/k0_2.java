// Stands for kotlinx.coroutines.Dispatchers (renamed in the code).
package ij;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k0_2 {
    /** IO */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
