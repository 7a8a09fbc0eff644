// Stands for kotlinx.coroutines.flow.SharedFlowKt (renamed in the code; create is MutableSharedFlow$default).
package support;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class Defaults {
    private Defaults() {
    }

    /** MutableSharedFlow$default: bits of mask mark the arguments left at their defaults (0, 0, SUSPEND). */
    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) replay = 0;
        if ((mask & 2) != 0) extraBufferCapacity = 0;
        if ((mask & 4) != 0) onBufferOverflow = BufferOverflow.SUSPEND;
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }
}
