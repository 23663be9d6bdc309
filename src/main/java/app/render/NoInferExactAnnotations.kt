/*
 * Holds a fixed set of FqName values for the kotlin.internal NoInfer and Exact names.
 */
package app.render

import kotlin.reflect.jvm.internal.impl.name.FqName

object NoInferExactAnnotations {

    val noInferExactAnnotations: Set<FqName> = setOf(
        FqName("kotlin.internal.NoInfer"),
        FqName("kotlin.internal.Exact")
    )

}
