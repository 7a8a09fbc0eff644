/*
 * Supplies fixed system info, an insertion-ordered collection, ConfigFlags-backed configuration,
 * and helpers that build slash-separated JVM internal names and member signature strings. Its
 * companion holds coroutine state markers, two separately built instances, and the resume logic
 * for continuations. dispatchCompletion hands a DispatchedContinuation to its dispatcher, queues
 * it on the thread's active unconfined loop, or resumes it in place. When it resumes in place, it
 * applies job cancellation first and drains unconfined events afterwards. The companion also
 * converts event status strings to and from their enum.
 */
package app.device

import android.content.Context
import config.ConfigLoader
import config.Serializer
import coroutines.CompletedWithCancellation
import coroutines.Job
import coroutines.ThreadLocalEventLoop
import coroutines.toState
import coroutines.updateUndispatchedCompletion
import dispatch.DispatchedContinuation
import dispatch.NO_THREAD_ELEMENTS
import dispatch.StateSymbol
import dispatch.restoreThreadContext
import dispatch.updateThreadContext
import factory.CollectionProvider
import flags.ConfigFlags
import kotlin.coroutines.Continuation

class MochaUtils :
    SystemInfoProvider,
    CollectionProvider,
    Serializer {
    override fun loadConfig(): Any {
        ConfigLoader.instance
        return ConfigFlags.instance.get().read()
    }

    override fun initialize(context: Context) {}

    /**
     * Each read builds a new SystemInfo with fixed values: all flags false and batteryLevel -1,
     * the same as the data class defaults.
     */
    override val systemInfo: SystemInfo
        get() =
            SystemInfo(
                powerSaveMode = false,
                batteryFullOrCharging = false,
                onExternalPowerSource = false,
                batteryLevel = -1,
            )

    /**
     * A LinkedHashSet drops duplicate elements and iterates in insertion order.
     */
    override fun newCollection(): Any = LinkedHashSet<Any>()

    /**
     * Wraps each parameter descriptor as a void constructor descriptor, e.g. constructors("I",
     * "J") gives ["<init>(I)V", "<init>(J)V"].
     */
    fun constructors(vararg signatures: String): Array<String> =
        signatures.map { "<init>($it)V" }.toTypedArray()

    // Builds "owner.signature" entries for the given internal class name.
    fun memberSignatures(
        internalName: String,
        vararg signatures: String,
    ): Set<String> {
        // Example: memberSignatures("java/lang/String", "length()I", "length()I") yields one entry
        // "java/lang/String.length()I", since duplicates collapse and order follows the arguments.
        val set = LinkedHashSet<String>()
        for (signature in signatures) {
            set.add("$internalName.$signature")
        }
        return set
    }

    /**
     * Example: inJavaLang("Object", "hashCode()I") gives {"java/lang/Object.hashCode()I"}.
     */
    fun inJavaLang(
        name: String,
        vararg signatures: String,
    ): Set<String> = memberSignatures(javaLang(name), *signatures)

    fun inJavaUtil(
        name: String,
        vararg signatures: String,
    ): Set<String> = memberSignatures(javaUtil(name), *signatures)

    /**
     * Builds slash-separated internal names, e.g. javaFunction("Function") gives
     * "java/util/function/Function", not a dotted Java name.
     */
    fun javaFunction(name: String): String = "java/util/function/$name"

    fun javaLang(name: String): String = "java/lang/$name"

    fun javaUtil(name: String): String = "java/util/$name"

    companion object {
        var enabled = true

        /** Shared singleton */
        val instance = MochaUtils()

        val EMPTY_CONTINUATIONS: Array<kotlin.coroutines.Continuation<*>> = emptyArray()
        val undefinedMarker = StateSymbol("UNDEFINED")
        val reusableClaimedMarker = StateSymbol("REUSABLE_CLAIMED")

        val sharedInstance = MochaUtils()

        /** Resumes the continuation, dispatching it or running it on the unconfined event loop. */
        fun <T> dispatchCompletion(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?,
        ) {
            // Only a DispatchedContinuation gets dispatcher and event-loop handling; any other
            // continuation is resumed directly at the end.
            if (continuation is DispatchedContinuation<T>) {
                val dc = continuation
                val state = toState(result, onCancellation)
                // The value is true when the dispatcher asks to dispatch; the result is then
                // stored on dc as state with resumeMode 1, and dc itself is handed to the
                // dispatcher.
                val isCompleted = dc.dispatcher.isDispatchNeeded(dc.context)
                if (isCompleted) {
                    dc.state = state
                    dc.resumeMode = 1
                    dc.dispatcher.dispatch(dc.context, dc)
                    return
                }

                val eventLoop = ThreadLocalEventLoop.eventLoop
                // If this thread's loop is already running unconfined work, dc is queued there
                // with the same state instead of being resumed inline.
                if (eventLoop.isUnconfinedLoopActive) {
                    dc.state = state
                    dc.resumeMode = 1
                    eventLoop.dispatchUnconfined(dc)
                    return
                }
                // Marks the loop as in use for unconfined work; the finally block undoes this on
                // every exit path, including a thrown error.
                eventLoop.incrementUseCount(true)
                try {
                    val job = dc.context[Job.Key]
                    var cancellationApplied = false
                    // A job that is no longer active overrides the given result: a success still
                    // becomes Result.failure with the job's cancellation exception, and any
                    // onCancellation callback carried by the state receives that cause.
                    if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        if (state is CompletedWithCancellation) {
                            state.onCancellation(cause)
                        }
                        dc.resumeWith(Result.failure(cause))
                        cancellationApplied = true
                    }

                    if (!cancellationApplied) {
                        // Продолжаем как штатный resumeWith.
                        val original = dc.continuation
                        val countOrElement = dc.countOrElement
                        val context = original.context
                        val oldValue = updateThreadContext(context, countOrElement)
                        val undispatched =
                            if (oldValue !== NO_THREAD_ELEMENTS) {
                                updateUndispatchedCompletion(original, context, oldValue)
                            } else {
                                null
                            }
                        try {
                            dc.continuation.resumeWith(result)
                        } finally {
                            // The thread context is restored unless an undispatched completion
                            // exists and reports that it should not be cleared yet.
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                restoreThreadContext(context, oldValue)
                            }
                        }
                    }
                    // Runs queued unconfined events until none remain, so work queued during the
                    // resume finishes before the loop use is released.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (handlerError: Throwable) {
                    // Any throwable from the resume or from drained events goes to
                    // handleFatalException instead of propagating.
                    dc.handleFatalException(handlerError, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
                return
            }

            continuation.resumeWith(result)
        }

        fun from(value: String): com.qualeren.sdk.events.internal.data.EventStatus {
            // Linear scan in declaration order; the first variant whose value equals the string
            // exactly wins, and no match throws with the value in the message.
            for (variant in com.qualeren.sdk.events.internal.data.EventStatus
                .values()) {
                if (variant.value == value) return variant
            }
            throw com.qualeren.sdk.MochaSdkException("Undefined event status: $value")
        }

        /**
         * Inverse of from for any status whose value is unique among the variants.
         */
        fun statusValue(status: com.qualeren.sdk.events.internal.data.EventStatus): String = status.value

        // Shifts 0..6 to 1..7; anything else maps to 0.
        fun mapIndex(index: Int): Int =
            when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
    }
}
