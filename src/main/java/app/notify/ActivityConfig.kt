/*
 * Holds a mutable activity class that starts as the one ActivationLauncher provides.
 */
package app.notify

import android.app.Activity
import benefits.ActivationLauncher

object ActivityConfig {
  var mainActivityClass: Class<out Activity> = ActivationLauncher.activityClass
}
