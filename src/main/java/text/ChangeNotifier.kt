package text

import androidx.recyclerview.widget.RecyclerView

/**
 * Every overridden callback ignores its arguments and runs onChange.
 */
public class ChangeNotifier(private val onChange: () -> Unit) : RecyclerView.g_2() {
    override fun a() = onChange()
    override fun b() = onChange()
    override fun c(start: Int, count: Int, payload: Any?) = onChange()
    override fun d(start: Int, count: Int) = onChange()
    override fun e(start: Int, count: Int) = onChange()
    override fun f(start: Int, count: Int) = onChange()
}
