/*
 * A scoped context that holds a class descriptor and an optional enclosing context.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassifierContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType, override val context: Name?,
    typeHolder: TypeHolder?
) : AbstractContext(receiverType,typeHolder),ScopedContext {



    /**
     * The text shows the inherited type and then the descriptor.
     */
    override fun toString()= "${type}: Ctx { $classDescriptor }"
}
