package app.di

import app.coroutines.IoDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the app's three dispatchers, each made on first use: primary for the main thread,
 * secondary for IO and tertiary for CPU work.
 */
class MessageViewHolder {
    @JvmField
    val primaryDispatcher: Lazy<IoDispatcher> = lazy { IoDispatcher(Dispatchers.Main) }

    @JvmField
    val secondaryDispatcher: Lazy<IoDispatcher> = lazy { IoDispatcher(Dispatchers.IO) }

    @JvmField
    val tertiaryDispatcher: Lazy<IoDispatcher> = lazy { IoDispatcher(Dispatchers.Default) }

    companion object {
        private val current = MessageViewHolder()

        fun current(): MessageViewHolder = current
    }
}
