// Stands for the continuation that kotlin.coroutines.intrinsics.createCoroutineUnintercepted builds for a
// suspend function that is not a lambda, under any other context (createCoroutineFromSuspendFunction, a
// ContinuationImpl; renamed in the code). The library's class is anonymous, so its two steps are
// repeated here: call the block, then pass on the result.
package kg;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class e_2 extends lg.c_2 {
    private final Function2<Object, Object, Object> block;
    private final Object receiver;
    private int label;

    @SuppressWarnings("unchecked")
    public e_2(Continuation<? super Object> completion, CoroutineContext context, Function2<?, ?, ?> block,
            Object receiver) {
        super((Continuation<Object>) completion, context);
        this.block = (Function2<Object, Object, Object>) block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                ResultKt.throwOnFailure(result);
                return block.invoke(receiver, this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
