// Stands for kotlinx.coroutines.BuildersKt (renamed in the code).
package ij;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class f_2 {
    private f_2() {
    }

    /** launch$default: bit 1 of the mask takes the default context (the start is always DEFAULT) */
    public static Job f(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        CoroutineContext actualContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, actualContext, CoroutineStart.DEFAULT, block);
    }

    /** runBlocking$default: on the empty context */
    public static <T> T h(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
