/*
 * A scoped context that holds a declaration descriptor and an optional enclosing context.
 */
package iz0

import oz0.t0_2
import xy0.f_2
import types.descriptor.a_2

class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: t0_2,
    override val context: f_2?,
    typeHolder: TypeHolder?
) : AbstractContext(receiverType,typeHolder),ScopedContext{


    /**
     * Unlike ClassifierContext, the text leaves out the type.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
