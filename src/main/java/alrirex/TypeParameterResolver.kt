/*
 * Contract for mapping a Java type parameter to its descriptor, plus a built-in resolver that
 * resolves nothing.
 */
package alrirex

import structure.JavaTypeParameter
import types.descriptor.TypeParameterDescriptor

interface TypeParameterResolver {

    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    object EmptyTypeParameterResolver : TypeParameterResolver {
        // Returns null for every input, so every type parameter is left unresolved.
        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
            return null
        }
    }
}
