// Stands for the continuation that kotlin.coroutines.intrinsics.createCoroutineUnintercepted builds for a
// suspend function that is not a lambda, under EmptyCoroutineContext (createCoroutineFromSuspendFunction,
// a RestrictedContinuationImpl; renamed in the code). The library's class is anonymous, so its two
// steps are repeated here: call the block, then pass on the result.
package kg;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class d_2 extends RestrictedContinuationImpl implements jg.d_2<Object> {
    private final Function2<Object, Object, Object> block;
    private final Object receiver;
    private int label;

    @SuppressWarnings("unchecked")
    public d_2(Continuation<? super Object> completion, Function2<?, ?, ?> block, Object receiver) {
        super((Continuation<Object>) completion);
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
