// Stands for kotlinx.coroutines.internal.Symbol (renamed in the code; the library's class is internal): a named marker object.
package symbols

class StateSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
