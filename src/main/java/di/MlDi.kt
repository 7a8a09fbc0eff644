package di

import com.qualeren.sdk.ml.internal.di.component.MlCoreComponent
import com.qualeren.sdk.ml.internal.di.component.MlSubcomponent

/**
 * The ML SDK's components and error callback, set by MochaMlSdk.initialize and read by the models.
 */
object MlDi {
    var trackError: (Throwable) -> Unit = {}

    var component: MlCoreComponent? = null

    /** The same component as [component], under the name MochaMlSdk uses. */
    var coreComponent: MlCoreComponent?
        get() = component
        set(value) {
            component = value
        }

    var modelComponent: MlSubcomponent? = null
}
