package activation2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import activation.ActivationContract
import dagger.android.support.AndroidSupportInjection

class FragmentAttachListener() : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Only fragments that implement ActivationContract get injected; all other attached fragments
     * are left untouched.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is ActivationContract) {
            AndroidSupportInjection.inject(f)
        }
    }
}
