// Stands for kotlin-reflect's StorageManager (renamed in the code; only the member called).
package vi

interface m_2 {
    fun c(): Any?
}
