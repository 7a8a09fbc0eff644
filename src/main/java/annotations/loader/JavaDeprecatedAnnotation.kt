/*
 * Describes a deprecated annotation whose only argument is a fixed message, built on first access
 * whatever the source annotation holds.
 */
package annotations.loader

import builtins.BuiltinNames
import constants.ConstantValue
import constants.StringValue
import delegates.getValue
import names.Name
import resolve.ResolverContext
import structure.SourceAnnotation

class JavaDeprecatedAnnotation(annotation: SourceAnnotation?, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, BuiltinNames.FqNames.deprecated) {

    override val allValueArguments: Map<Name, ConstantValue<*>>
        by c.components.storageManager.createLazyValue(DeprecatedArgumentsFactory)

    /**
     * Stateless singleton, so every instance shares one factory, while each descriptor's lazy
     * storage still caches its own map.
     */
    private object DeprecatedArgumentsFactory : () -> Map<Name, ConstantValue<*>> {
        override fun invoke(): Map<Name, ConstantValue<*>> {
            val name = JvmAnnotationNames.MESSAGE_FIELD_NAME
            val value = StringValue("Deprecated in Java")
            return mapOf(name to value)
        }
    }
}
