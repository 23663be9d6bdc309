/*
 * Pairs a classifier descriptor with its type arguments and an optional outer ClassifierType, null
 * when there is none.
 */
package types.descriptor

import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters

class ClassifierType(
    val classifierDescriptor: ClassifierDescriptorWithTypeParameters,
    val arguments: List<TypeProjection>,
    val outerType: ClassifierType?
)
