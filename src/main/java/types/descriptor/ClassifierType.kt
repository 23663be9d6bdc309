/*
 * Pairs a classifier descriptor with its type arguments and an optional outer ClassifierType, null
 * when there is none.
 */
package types.descriptor

import oz0.d2_2
import types.descriptor.i_2

class ClassifierType(
    val classifierDescriptor: i_2,
    val arguments: List<d2_2>,
    val outerType: ClassifierType?
)
