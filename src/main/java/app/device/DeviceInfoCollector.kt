/*
 * Reports Android build fields and supplies an ArrayDeque collection, FeatureFlags-backed
 * configuration and no-op class-visitor callbacks. buildId reads Build.ID on each access, while
 * checkModel and checkRelease read their Build fields without returning them. The companion holds
 * two StateSymbol markers and three separately constructed instances.
 */
package app.device

import android.os.Build
import config.ConfigLoader
import config.Serializer
import descriptors.ClassDescriptor
import dispatch.StateSymbol
import factory.CollectionProvider
import flags.FeatureFlags
import java.util.ArrayDeque
import types.KotlinType
import visitors.ClassVisitor

class DeviceInfoCollector :
    DeviceInfoProvider,
    CollectionProvider,
    Serializer,
    ClassVisitor {
    override val buildId: String
        get() = Build.ID

    override fun checkModel() {
        Build.MODEL
    }

    override fun checkRelease() {
        Build.VERSION.RELEASE
    }

    override fun newCollection(): Any = ArrayDeque<Any>()

    override fun checkClassDescriptor(classDescriptor: ClassDescriptor?) {}

    override fun loadConfig(): Any {
        ConfigLoader.instance
        return FeatureFlags.instance.get().read()
    }

    override fun onClassVisited(classDescriptor: ClassDescriptor) {}

    /**
     * Declared to return KotlinType but always throws AssertionError; the message joins the given
     * types with commas.
     */
    fun rejectIntersection(types: Collection<*>): KotlinType =
        throw AssertionError("There should be no intersection type in existing descriptors, but found: ${types.joinToString()}")

    companion object {
        val conditionFalseMarker = StateSymbol("CONDITION_FALSE")
        val listEmptyMarker = StateSymbol("LIST_EMPTY")

        val instance = DeviceInfoCollector()
        val instance2 = DeviceInfoCollector()
        val instance3 = DeviceInfoCollector()
    }
}
