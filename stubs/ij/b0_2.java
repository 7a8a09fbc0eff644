// Stands for kotlinx.coroutines.CoroutineScope (renamed in the code).
package ij;

import kotlinx.coroutines.CoroutineScope;

public interface b0_2 extends CoroutineScope {
}
