package activation2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import activation.ActivationContract
import theme.ThemeUtils

class FragmentAttachListener() : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Only fragments that implement ActivationContract get the theme; all other attached fragments
     * are left untouched.
     */
    override fun a(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is ActivationContract) {
            ThemeUtils.applyTheme(f)
        }
    }
}
