// Stands for kotlinx.coroutines.flow.SharedFlowImpl (renamed in the code), as MutableSharedFlow(extraBufferCapacity = 1)
// builds it (the code's other shared flows: support.Defaults.create(0, 1, null, 5)), so tryEmit does not drop a value
// while a collector is busy.
package observable

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ContextAware<T> : MutableSharedFlow<T> by MutableSharedFlow(extraBufferCapacity = 1)
