// Stands for kotlin.coroutines.Continuation (renamed in the code).
package jg;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
