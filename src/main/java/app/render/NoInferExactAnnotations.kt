/*
 * Holds a fixed set of c_2 values for the kotlin.internal NoInfer and Exact names.
 */
package app.render

import xy0.c_2

object NoInferExactAnnotations {

    val noInferExactAnnotations: Set<c_2> = setOf(
        c_2("kotlin.internal.NoInfer"),
        c_2("kotlin.internal.Exact")
    )

}
