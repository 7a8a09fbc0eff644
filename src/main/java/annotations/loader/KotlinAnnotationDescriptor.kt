/*
 * Describes a target annotation, lazily mapping its first argument, either an array of targets or
 * one enum target, through mapArguments into a single target entry.
 */
package annotations.loader

import builtins.BuiltinNames
import com.qualeren.sdk.events.internal.track.CollectionUtils2
import constants.ConstantValue
import delegates.getValue
import names.Name
import resolve.ResolverContext
import structure.ArrayArgument
import structure.EnumArgument
import structure.SourceAnnotation

class KotlinAnnotationDescriptor(annotation: SourceAnnotation, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, BuiltinNames.FqNames.target) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue {
        val value = when (val argument = firstArgument) {
            is ArrayArgument -> {
                val field = JavaRetentionMapping.mapArguments(argument.elements)
                field
            }
            is EnumArgument -> {
                // A lone enum is first converted by toKotlinArgument so that it reaches the same
                // mapping as the array case.
                val javaAnn = CollectionUtils2.toKotlinArgument(argument)
                val kotlinAnn = JavaRetentionMapping.mapArguments(javaAnn)
                kotlinAnn
            }
            else -> null
        }

        // Any other argument kind, or no argument at all, gives an empty map.
        val map = value?.let { mapOf(JvmAnnotationNames.TARGET_ARGUMENT_NAME to it) }
        map ?: emptyMap()
    }

}
