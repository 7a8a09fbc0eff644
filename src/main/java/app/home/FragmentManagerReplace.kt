package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calsara.keemojikeyboard.keyboard.R

/**
 * Shows [fragment] in the main app's fragment container in place of the current screen. With
 * [hasBackStack] the change is put on the back stack, so Back returns to the previous screen.
 */
fun FragmentManager.replace(fragment: Fragment, hasBackStack: Boolean = true) {
  val transaction = beginTransaction().replace(R.id.fragment, fragment)
  if (hasBackStack) {
    transaction.addToBackStack(null)
  }
  transaction.commit()
}
