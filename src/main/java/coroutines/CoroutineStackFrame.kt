/*
 * Exposes each frame's caller, so coroutine frames form a walkable chain ending at null.
 */
package coroutines

public interface CoroutineStackFrame {
    public val callerFrame: CoroutineStackFrame?
}
