// Stands for kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed in the code).
package lg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class a_2 extends BaseContinuationImpl implements jg.d_2<Object> {

    public a_2(Continuation<Object> completion) {
        super(completion);
    }

    /** create(value, completion); a subclass creates an instance of itself, so one of this type. */
    @SuppressWarnings("unchecked")
    public jg.d_2<Object> g(Object value, Continuation<?> completion) {
        return (jg.d_2<Object>) (Continuation<?>) create(value, completion);
    }
}
