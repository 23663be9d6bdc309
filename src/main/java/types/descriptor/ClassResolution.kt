/*
 * Resolves a ClassId to a classifier, with helpers that narrow the result to e_2 or k1_2 or
 * substitute a not-found entry from m0_2. resolveClassifier asks the module given by t_2.a first
 * and then the receiver, and both go through lookUpClassifier, which walks the name segments one
 * scope at a time.
 */
package types.descriptor

import az0.t_2
import gy0.d_2
import org.jetbrains.kotlin.name.ClassId
import types.descriptor.e_2
import types.descriptor.h0_2
import types.descriptor.h_2
import types.descriptor.k1_2
import types.descriptor.m0_2

fun h0_2.getClassOrNull(classId: ClassId): e_2? =
    resolveClassifier(classId) as? e_2

fun h0_2.resolveClassifier(classId: ClassId): h_2? {
    val moduleToResolveWith = t_2.a(this)
    return if (moduleToResolveWith == null) {
        lookUpClassifier(classId)
    } else {
        // Try the module returned by t_2.a first, then fall back to this module.
        moduleToResolveWith.lookUpClassifier(classId)
            ?: lookUpClassifier(classId)
    }
}

/**
 * The list holds one 0 per class in the chain from classId outward, so Outer.Inner gives [0, 0].
 */
fun h0_2.getClassOrNotFound(classId: ClassId, notFoundClasses: m0_2): e_2 =
    getClassOrNull(classId) ?: notFoundClasses.d(
        classId,
        generateSequence(classId) { it.outerClassId }.map { 0 }.toList()
    )

fun h0_2.findTypeAlias(classId: ClassId): k1_2? =
    resolveClassifier(classId) as? k1_2

private fun h0_2.lookUpClassifier(classId: ClassId): h_2? {
    val pathSegments = classId.g().e()
    // If the first segment is absent from the scope reached via w0(classId.f()), resolution stops
    // with null.
    var classifierDescriptor: h_2? =
        w0(classId.f()).m().g(
            pathSegments.first(),
            d_2.FROM_DESERIALIZATION
        ) ?: return null

    // Each later segment must be found inside the previous e_2's S() scope, and any miss or
    // non-e_2 result yields null.
    for (name in pathSegments.subList(1, pathSegments.size)) {
        classifierDescriptor = if (classifierDescriptor is e_2) {
            classifierDescriptor.S()
                .g(name, d_2.FROM_DESERIALIZATION) as? e_2
                ?: return null
        } else {
            return null
        }
    }

    return classifierDescriptor
}
