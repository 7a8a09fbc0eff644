// Stands for kotlinx.coroutines.channels.SendChannel (renamed in the code): send(value) is its trySend,
// as LiveData.asFlow's observer calls it.
package channels

import kotlinx.coroutines.channels.SendChannel

class ValueChannel<E>(val channel: SendChannel<E>) {
    fun send(value: E) {
        channel.trySend(value)
    }
}
