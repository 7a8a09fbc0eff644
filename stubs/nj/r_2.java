// Stands for kotlinx.coroutines.internal.ScopeCoroutine (renamed in the code).
package nj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class r_2 extends ScopeCoroutine<Object> {

    public r_2(CoroutineContext context, Continuation<Object> uCont) {
        super(context, uCont);
    }

    /** makeCompletingOnce */
    public final Object a0(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
