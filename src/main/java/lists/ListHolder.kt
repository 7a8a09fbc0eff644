package lists

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a list as observable state: [items] gives the current list and every later one.
 */
class ListHolder<T>(items: List<T>) {
    val items = MutableStateFlow(items)
}
