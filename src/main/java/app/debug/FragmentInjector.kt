/*
 * A fragment lifecycle callback that runs Dagger support injection on attach, only for fragments
 * implementing ActivationContract; AppInitializer registers it on each ActivationContract
 * FragmentActivity.
 */
package app.debug

import activation.ActivationContract
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection

class FragmentInjector : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        context: Context
    ) {
        if (fragment is ActivationContract) {
            AndroidSupportInjection.inject(fragment)
        }
    }
}
