package search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope over a given context; SearchTextUtils.createSource makes the main-thread one.
 */
class SearchTextSource(override val coroutineContext: CoroutineContext) : CoroutineScope
