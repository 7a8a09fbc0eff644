/*
 * Base annotation descriptor that fixes the name, source and type, and reports no arguments unless
 * a subclass overrides allValueArguments. The type is resolved from the built-ins by name on first
 * read and cached by the storage manager.
 */
package annotations.loader

import annotationdescriptors.AnnotationDescriptor
import constants.ConstantValue
import delegates.getValue
import descriptors.EventContext
import names.EventType
import names.Name
import nullability.NullabilityAnnotation
import resolve.ResolverContext
import structure.AnnotationArgument
import structure.SourceAnnotation
import types.SimpleType

open class LazyAnnotationDescriptor(
    c: ResolverContext,
    annotation: SourceAnnotation?,
    private val fqName: EventType,
) : AnnotationDescriptor, NullabilityAnnotation {

    /**
     * A null annotation gives NO_SOURCE rather than a factory call.
     */
    private val sourceElement: EventContext =
        annotation?.let(c.components.sourceElementFactory::source) ?: EventContext.NO_SOURCE

    override val type: SimpleType by c.components.storageManager.createLazyValue(BuiltInTypeProvider(c, this))

    /**
     * Null when there is no annotation or it has no arguments.
     */
    val firstArgument: AnnotationArgument? =
        annotation?.arguments?.firstOrNull()

    init {
        // the result is not used; isNullable always reports false
        annotation?.isExternalAnnotation()
    }

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = emptyMap()

    override fun getFqName(): EventType = fqName

    override fun getSource(): EventContext = sourceElement

    override fun isNullable(): Boolean = false

    private class BuiltInTypeProvider(
        private val c: ResolverContext,
        private val owner: LazyAnnotationDescriptor,
    ) : () -> SimpleType {
        /**
         * Runs only on the first read of type, after construction, so owner's fqName is already
         * set even though this provider is handed this during initialization.
         */
        override fun invoke(): SimpleType {
            val annotationClass = c.components.module.builtIns.getBuiltInClassByFqName(owner.fqName)
            return annotationClass.defaultType
        }
    }
}
