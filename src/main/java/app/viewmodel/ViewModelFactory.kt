/*
 * Creates view models by matching the requested class against registered initializers and running
 * the ones that match. The overload without extras always throws, so callers must supply
 * CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    // The last initializer registered for the class wins
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        for (viewModelInitializer in initializers) {
            // Classes must be exactly equal, so an initializer registered for a superclass does
            // not match.
            if (viewModelInitializer.viewModelClass == modelClass) {
                // Every matching initializer is invoked, even though only the last result is kept.
                viewModel = viewModelInitializer.initializer(extras) as? ViewModel
            }
        }
        // When nothing matches, this throws IllegalArgumentException naming the requested class.
        return (viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
