/*
 * Gathers static helpers, reached through SyncUtils.instance or as @JvmStatic calls: coroutine
 * start and interception, a packed duration encoding, UTF-8 validation that reports partial
 * sequences, a path string builder, hash map sizing, and queries on types and descriptors. Most
 * helpers keep no state of their own. intercepted writes its result back into the continuation so
 * that later calls reuse it, and onComplete relies on a counter shared by its callers so that only
 * the first call reports. createFailure builds the wrapper that throwOnFailure later unwraps.
 * utf8State hands its unfinished cases to incompleteStateAt and incompleteStateOf, which pack the
 * pending bytes into one Int.
 */
package com.qualeren.sdk.sync

import app.collections.db_2
import hh.c1_2
import hh.m0_2
import hh.t0_2
import hh.y0_2
import i7.q1_2
import java.util.concurrent.atomic.AtomicInteger
import kh.r0_2
import wi.g1
import wi.v0_2
import wi.w0_2

open class SyncUtils : q1_2 {

    override fun a(): Any? {
        return db_2.u.a().a()
    }

    companion object {

        @JvmField
        val instance = SyncUtils()

        @JvmStatic
        fun startUndispatched(block: rg.p_2<Any?, Any?, Any?>, receiver: Any?, completion: jg.d_2<Any?>) {
            // Runs block with receiver and completion on the calling thread. A thrown exception
            // becomes a failure value from createFailure and is passed to completion.m. An
            // ordinary result is passed there too, but the COROUTINE_SUSPENDED marker is not
            // forwarded.
            val result: Any?
            try {
                result = block.n(receiver, completion)
            } catch (e: Throwable) {
                completion.m(createFailure(e))
                return
            }
            if (result !== kg.a_2.COROUTINE_SUSPENDED) {
                completion.m(result)
            }
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: nj.r_2, receiver: Any?, block: rg.p_2<Any?, Any?, Any?>): Any? {
            var result: Any?
            try {
                result = block.n(receiver, coroutine)
            } catch (e: Throwable) {
                // A thrown exception is kept as an ij.s_2 value instead of propagating, so it goes
                // through coroutine.a0 like any other result.
                result = ij.s_2(e)
            }
            // The method returns COROUTINE_SUSPENDED when the block suspended or when coroutine.a0
            // answers e1.a_2.A. An ij.s_2 state rethrows its field a, and any other state is
            // returned through e1.a_2.c.
            var outcome: Any? = kg.a_2.COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.a0(result)
                if (state !== e1.a_2.A) {
                    if (state is ij.s_2) {
                        throw state.a
                    }
                    outcome = e1.a_2.c(state)
                }
            }
            return outcome
        }

        /**
         * Encodes the value either as nanoseconds (low bit clear) when it fits,
         * or as clamped milliseconds (low bit set).
         */
        @JvmStatic
        fun toDuration(value: Long, unit: hj.c_2): Long {
            val nanos = hj.c_2.NANOSECONDS
            // maxInUnit expresses the fixed nanosecond bound in the caller's unit, so value can be
            // range-tested without converting it first.
            val maxInUnit = unit.t.convert(4611686018426999999L, nanos.t)
            if (xg.j_2(-maxInUnit, maxInUnit).g(value)) {
                // Example: 5 SECONDS fits, becomes 5_000_000_000 ns and is returned as
                // 10_000_000_000, with the low bit clear.
                return nanos.t.convert(value, unit.t) shl 1
            }
            val millis = hj.c_2.MILLISECONDS
            // A value outside the range is converted to milliseconds and clamped to the given
            // bounds. It is then shifted, and 1 is added so that the low bit marks the millisecond
            // form.
            return (gh.d_2.h(millis.t.convert(value, unit.t), -4611686018427387903L, 4611686018427387903L) shl 1) + 1L
        }

        @JvmStatic
        fun upperIfFlexible(type: wi.y_2): wi.f0_2 {
            val unwrapped: g1 = type.b1()
            val bound: wi.f0_2
            // The v bound is taken when the unwrapped type is wi.s_2, and the type itself when it
            // is already wi.f0_2. Any other kind throws z8.m_2.
            if (unwrapped is wi.s_2) {
                bound = unwrapped.v
            } else {
                if (unwrapped !is wi.f0_2) {
                    throw z8.m_2()
                }
                bound = unwrapped
            }
            return bound
        }

        @JvmStatic
        fun copyValueParameters(
            newTypes: Collection<wi.y_2>,
            oldValueParameters: Collection<c1_2>,
            newOwner: hh.a_2,
        ): List<r0_2> {
            // Each pair from gg.r_2.A2 holds one new type and one old parameter.
            val pairs: List<fg.h_2<wi.y_2, c1_2>> = gg.r_2.A2(newTypes, oldValueParameters)
            val result = ArrayList<r0_2>(gg.n_2.I1(pairs, 10))
            for (pair in pairs) {
                val newType = pair.first
                val oldParameter = pair.second
                val index = oldParameter.j()
                val annotations = oldParameter.u()
                val name = oldParameter.e()
                val declaresDefaultValue = oldParameter.k0()
                val isCrossinline = oldParameter.C()
                val isNoinline = oldParameter.L0()
                // A vararg element type is recomputed from newType only when the old parameter had
                // one; otherwise the copy has none.
                val varargElementType = if (oldParameter.P() != null) mi.a_2.j(newOwner).w().g(newType) else null
                val source: t0_2 = oldParameter.k()
                // The copy keeps the old index, annotations, name, default-value and inline flags
                // and source. It takes newOwner and newType, with null as the second constructor
                // argument.
                result.add(
                    r0_2(
                        newOwner, null, index, annotations, name, newType,
                        declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source,
                    )
                )
            }
            return result
        }

        @JvmStatic
        fun createUnintercepted(
            block: rg.p_2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: jg.d_2<Any?>,
        ): jg.d_2<Any?> {
            // A block of type lg.a_2 builds its own continuation through g. Any other block is
            // wrapped: kg.d_2 is used when the completion's context is the very object jg.h_2.t
            // (an identity check), otherwise kg.e_2, which also receives the context.
            return if (block is lg.a_2) {
                block.g(receiver, completion)
            } else {
                val context = completion.a()
                if (context === jg.h_2.t) kg.d_2(completion, block, receiver) else kg.e_2(completion, context, block, receiver)
            }
        }

        @JvmStatic
        fun typeParameterSubstitution(from: hh.e_2, to: hh.e_2): w0_2 {
            val fromParameters: Iterable<y0_2> = from.A()
            val constructors = ArrayList<Any?>(gg.n_2.I1(fromParameters, 10))
            // Each source type parameter contributes its o() and each target parameter a
            // projection of its default type s(). gg.r_2.A2 then combines the two lists pairwise
            // into the map given to v0_2.
            for (parameter in fromParameters) {
                constructors.add(parameter.o())
            }
            val toParameters: Iterable<y0_2> = to.A()
            val projections = ArrayList<Any?>(gg.n_2.I1(toParameters, 10))
            for (parameter in toParameters) {
                val defaultType: wi.f0_2 = parameter.s()
                projections.add(aj.c_2.e(defaultType))
            }
            val map = gg.d0_2.y(gg.r_2.A2(constructors, projections))
            return v0_2(map, false)
        }

        /** Walks up the supertypes until a class with a static scope is found. */
        @JvmStatic
        fun findParentStaticScope(descriptor: hh.e_2): th.p_2? {
            // Supertypes come from s().Y0().d(), and those for which eh.f_2.z is true are skipped.
            val iterator = descriptor.s().Y0().d().iterator()
            var superClass: hh.e_2? = null
            while (iterator.hasNext()) {
                val supertype: wi.y_2 = iterator.next()
                if (eh.f_2.z(supertype)) {
                    continue
                }
                val classifier: hh.h_2? = supertype.Y0().c()
                // The first remaining supertype whose classifier passes either check becomes the
                // parent, and the loop stops there.
                if (ii.f_2.q(classifier, hh.f_2.CLASS) || ii.f_2.o(classifier)) {
                    superClass = classifier as hh.e_2
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val staticScope = superClass.B0() as? th.p_2
            // If the parent has no th.p_2 static scope, the search recurses from that parent. The
            // result therefore comes from the nearest qualifying ancestor, or is null when the
            // chain runs out.
            return staticScope ?: findParentStaticScope(superClass)
        }

        @JvmStatic
        fun buildPath(stackSize: Int, scopes: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
            val builder = StringBuilder().append('$')
            // Only the first stackSize entries of each array are read. Example: scopes [1, 3],
            // pathIndices [2, _] and pathNames [_, "id"] give "$[2].id". Scopes outside 1 to 5 add
            // nothing, and a null name still adds the dot.
            for (i in 0 until stackSize) {
                val scope = scopes[i]
                if (scope != 1 && scope != 2) {
                    // Object scopes append the member name
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        if (pathNames[i] != null) {
                            builder.append(pathNames[i])
                        }
                    }
                } else {
                    // Array scopes append the element index
                    builder.append('[')
                    builder.append(pathIndices[i])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun incompleteStateAt(bytes: ByteArray, index: Int, limit: Int): Int {
            // lead is the byte just before index, the lead byte utf8State has already consumed.
            // limit - index counts how many of its following bytes are present, from 0 to 2.
            val lead = bytes[index - 1].toInt()
            return when (limit - index) {
                // With no following byte, a lead above -12 (signed) is invalid and gives -1; any
                // other lead is itself the state.
                0 -> if (lead > -12) -1 else lead
                1 -> incompleteStateOf(lead, bytes[index].toInt())
                2 -> {
                    val second = bytes[index].toInt()
                    val third = bytes[index + 1].toInt()
                    // Both following bytes must be continuation bytes (signed value at most -65).
                    // The three bytes are then packed with second shifted by 8 and third by 16.
                    if (lead <= -12 && second <= -65 && third <= -65) (second shl 8) xor lead xor (third shl 16) else -1
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun intercepted(continuation: jg.d_2<Any?>): kotlin.coroutines.Continuation<Any?> {
            // A continuation that is not an lg.c_2 is returned unchanged.
            val impl = continuation as? lg.c_2 ?: return continuation
            var intercepted = impl.v
            // The intercepted continuation is computed once and cached in impl.v. With no
            // interceptor in the context, impl itself is cached and returned.
            if (intercepted == null) {
                val interceptor: jg.e_2? = impl.a()[kotlin.coroutines.ContinuationInterceptor]
                intercepted = interceptor?.interceptContinuation(impl) ?: impl
                impl.v = intercepted
            }
            return intercepted
        }

        @JvmStatic
        fun lowerIfFlexible(type: wi.y_2): wi.f0_2 {
            val unwrapped: g1 = type.b1()
            val bound: wi.f0_2
            if (unwrapped is wi.s_2) {
                bound = unwrapped.u
            } else {
                if (unwrapped !is wi.f0_2) {
                    throw z8.m_2()
                }
                bound = unwrapped
            }
            return bound
        }

        /** Signals completion or the collected error only for the first caller. */
        @JvmStatic
        fun onComplete(observer: hf.n_2, counter: AtomicInteger, errorHolder: yf.b_2) {
            // Only the caller that reads 0 from getAndIncrement reports. Every later caller sees a
            // higher count and returns without notifying the observer.
            if (counter.getAndIncrement() == 0) {
                val error = errorHolder.b()
                if (error != null) {
                    observer.b(error)
                } else {
                    observer.a()
                }
            }
        }

        /** Returns 0 for complete valid UTF-8, -1 for malformed input, otherwise the pending partial state. */
        @JvmStatic
        fun utf8State(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            // Skip the leading ASCII run
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                var next = index + 1
                val lead = bytes[index].toInt()
                // Negative signed bytes belong to multi-byte sequences. Non-negative bytes are
                // ASCII and advance index by one.
                if (lead < 0) {
                    // A lead below -32 starts a two-byte sequence. A lead below -62 is rejected,
                    // because it would encode an ASCII-range value in two bytes.
                    if (lead < -32) {
                        if (next >= limit) {
                            // Example: [65, -61] skips the 65, finds the two-byte lead -61 as the
                            // last byte and returns -61 as the pending state.
                            return lead
                        }
                        if (lead >= -62) {
                            index = next + 1
                            if (bytes[next] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    // Leads from -32 to -17 start three-byte sequences. The extra tests on second
                    // reject overlong forms after -32 and surrogate values after -19.
                    if (lead < -16) {
                        // When fewer than three bytes remain, the partial sequence is passed to
                        // incompleteStateAt.
                        if (next >= limit - 1) {
                            return incompleteStateAt(bytes, next, limit)
                        }
                        val third = next + 1
                        val second = bytes[next].toInt()
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index = third + 1
                            if (bytes[third] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    // Any remaining lead starts a four-byte sequence, so four bytes must be
                    // available.
                    if (next >= limit - 2) {
                        return incompleteStateAt(bytes, next, limit)
                    }
                    val third = next + 1
                    var second = bytes[next].toInt()
                    if (second > -65) {
                        return -1
                    }
                    second += 112
                    // This single shift test rejects invalid combinations of lead and second byte
                    // for four-byte sequences.
                    if ((second + (lead shl 28)) shr 30 != 0) {
                        return -1
                    }
                    val fourth = third + 1
                    if (bytes[third] > -65) {
                        return -1
                    }
                    next = fourth + 1
                    if (bytes[fourth] > -65) {
                        return -1
                    }
                }
                // After a valid sequence, next points past its last byte.
                index = next
            }
            return 0
        }

        @JvmStatic
        fun isNotTerminal(state: Int): Boolean {
            // Only state 3 counts as terminal.
            return state != 3
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // This unwraps values built by createFailure: an fg.i_2.a_2 rethrows its exception,
            // and any other value passes through.
            if (result is fg.i_2.a_2) {
                throw result.exception
            }
        }

        @JvmStatic
        fun fi.c_2.childOf(name: String): fi.c_2 = c(fi.f_2.h(name))

        @JvmStatic
        fun fi.d_2.childSafe(name: String): fi.c_2 = c(fi.f_2.h(name)).i()

        @JvmStatic
        fun asFlexibleType(type: wi.y_2): wi.s_2 {
            // Unlike isFlexible, this cast throws ClassCastException when the unwrapped type is
            // not wi.s_2.
            return type.b1() as wi.s_2
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            return fg.i_2.a_2(exception)
        }

        @JvmStatic
        fun findKotlinClass(finder: yh.i_2, classId: fi.b_2): yh.j_2? {
            // The result is null when finder.c gives null for classId.
            return finder.c(classId)?.a()
        }

        @JvmStatic
        fun parameterCount(callable: ch.e_2): Int {
            return callable.k().size
        }

        @JvmStatic
        fun getClassId(strings: ci.c_2, index: Int): fi.b_2 {
            return fi.b_2.f(strings.b(index), strings.a(index))
        }

        @JvmStatic
        fun getName(strings: ci.c_2, index: Int): fi.f_2 {
            return fi.f_2.g(strings.getString(index))
        }

        @JvmStatic
        fun incompleteStateOf(lead: Int, second: Int): Int {
            // lead and second are packed into one Int with second shifted by 8. A lead above -12
            // or a second that is not a continuation byte gives -1.
            return if (lead <= -12 && second <= -65) lead xor (second shl 8) else -1
        }

        @JvmStatic
        fun isFinalClass(descriptor: hh.e_2): Boolean {
            // Enum classes are excluded even when their modality is FINAL.
            return descriptor.p() == hh.b0_2.FINAL && descriptor.r() != hh.f_2.ENUM_CLASS
        }

        @JvmStatic
        fun isFlexible(type: wi.y_2): Boolean {
            return type.b1() is wi.s_2
        }

        @JvmStatic
        fun isTopLevel(descriptor: m0_2): Boolean {
            // A descriptor whose t() is null counts as top level.
            return descriptor.t() == null
        }

        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, start: Int, limit: Int): Boolean {
            // A trailing partial sequence yields a nonzero state, so it counts as invalid here.
            return utf8State(bytes, start, limit) == 0
        }

        @JvmStatic
        fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
            return LinkedHashMap(
                if (expectedSize < 3) {
                    expectedSize + 1
                } else if (expectedSize < 1073741824) {
                    (expectedSize / 0.75f + 1.0f).toInt()
                } else {
                    Int.MAX_VALUE
                }
            )
        }
    }
}

fun Throwable.isProcessCanceled(): Boolean {
    // The check walks the exception's class and every superclass, so subclasses match too.
    // Comparing by canonical name needs no reference to that class.
    return sequence {
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            yield(clazz)
            clazz = clazz.superclass
        }
    }.any {
        it.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException"
    }
}
