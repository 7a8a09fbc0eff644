/*
 * Pairs a view model class with the creation function that ViewModelFactory runs when the class
 * matches.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.`j0_2$d`

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>
) {
    @Suppress("UNCHECKED_CAST")
    val initializer: (CreationExtras) -> T = `j0_2$d`.u as (CreationExtras) -> T
}
