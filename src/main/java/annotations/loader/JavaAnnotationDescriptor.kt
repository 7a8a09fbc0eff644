/*
 * Describes a retention annotation read from source, lazily turning its first enum argument into a
 * single retention entry.
 */
package annotations.loader

import builtins.BuiltinNames
import constants.ConstantValue
import constants.EnumValue
import delegates.getValue
import names.ClassId
import names.Name
import resolve.ResolverContext
import structure.EnumArgument
import structure.SourceAnnotation

class JavaAnnotationDescriptor(annotation: SourceAnnotation, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, BuiltinNames.FqNames.retention) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue {
        // Only an enum argument whose entry name is in retentionMapping yields a retention;
        // anything else leaves the map empty.
        val retention = (firstArgument as? EnumArgument)
            ?.let { JavaRetentionMapping.retentionMapping[it.entryName?.asString()] }

        val map = retention?.let {
            // The entry name comes from the mapped retention, not from the source text.
            EnumValue(ClassId.topLevel(BuiltinNames.FqNames.annotationRetention), Name.identifier(it.name))
        }?.let {
            mapOf(JvmAnnotationNames.RETENTION_ARGUMENT_NAME to it)
        }

        map ?: emptyMap()
    }
}
