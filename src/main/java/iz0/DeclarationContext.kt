/*
 * A scoped context that holds a declaration descriptor and an optional enclosing context.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val context: Name?,
    typeHolder: TypeHolder?
) : AbstractContext(receiverType,typeHolder),ScopedContext{


    /**
     * Unlike ClassifierContext, the text leaves out the type.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
