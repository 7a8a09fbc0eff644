// Stands for kotlinx.coroutines.CoroutineDispatcher (renamed in the code).
package ij;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class y_2 extends CoroutineDispatcher {
}
