/*
 * A scoped context that holds a class descriptor and an optional enclosing context.
 */
package iz0

import oz0.t0_2
import xy0.f_2
import types.descriptor.e_2

class ClassifierContext(
    private val classDescriptor: e_2,
    receiverType: t0_2, override val context: f_2?,
    typeHolder: TypeHolder?
) : AbstractContext(receiverType,typeHolder),ScopedContext {



    /**
     * The text shows the inherited type and then the descriptor.
     */
    override fun toString()= "${type}: Ctx { $classDescriptor }"
}
