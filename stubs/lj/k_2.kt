// Stands for the flow that kotlinx.coroutines.flow.onStart builds
// (FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1; renamed in the code).
package lj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class k_2<T>(
    action: suspend FlowCollector<T>.() -> Unit,
    flow: Flow<T>
) : Flow<T> by flow.onStart(action)
