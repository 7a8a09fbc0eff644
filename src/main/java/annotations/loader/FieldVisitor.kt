/*
 * Callback that receives each field with its property descriptor; NoOpFieldVisitor ignores every
 * call.
 */
package annotations.loader

import descriptors.PropertyDescriptor
import structure.FieldModel

interface FieldVisitor {
    fun visitField(field: FieldModel, descriptor: PropertyDescriptor)

    object NoOpFieldVisitor : FieldVisitor {
        override fun visitField(field: FieldModel, descriptor: PropertyDescriptor) {}
    }
}
