/*
 * Resolves a ClassId to a classifier, with helpers that narrow the result to ClassDescriptor or TypeAliasDescriptor or
 * substitute a not-found entry from NotFoundClasses. resolveClassifier asks the module given by getResolutionAnchorIfAny first
 * and then the receiver, and both go through lookUpClassifier, which walks the name segments one
 * scope at a time.
 */
package types.descriptor

import kotlin.reflect.jvm.internal.impl.resolve.getResolutionAnchorIfAny
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses

fun ModuleDescriptor.getClassOrNull(classId: ClassId): ClassDescriptor? =
    resolveClassifier(classId) as? ClassDescriptor

fun ModuleDescriptor.resolveClassifier(classId: ClassId): ClassifierDescriptor? {
    val moduleToResolveWith = getResolutionAnchorIfAny()
    return if (moduleToResolveWith == null) {
        lookUpClassifier(classId)
    } else {
        // Try the module returned by getResolutionAnchorIfAny first, then fall back to this module.
        moduleToResolveWith.lookUpClassifier(classId)
            ?: lookUpClassifier(classId)
    }
}

/**
 * The list holds one 0 per class in the chain from classId outward, so Outer.Inner gives [0, 0].
 */
fun ModuleDescriptor.getClassOrNotFound(classId: ClassId, notFoundClasses: NotFoundClasses): ClassDescriptor =
    getClassOrNull(classId) ?: notFoundClasses.getClass(
        classId,
        generateSequence(classId) { it.outerClassId }.map { 0 }.toList()
    )

fun ModuleDescriptor.findTypeAlias(classId: ClassId): TypeAliasDescriptor? =
    resolveClassifier(classId) as? TypeAliasDescriptor

private fun ModuleDescriptor.lookUpClassifier(classId: ClassId): ClassifierDescriptor? {
    val pathSegments = classId.relativeClassName.pathSegments()
    // If the first segment is absent from the scope reached via getPackage(classId.packageFqName), resolution stops
    // with null.
    var classifierDescriptor: ClassifierDescriptor? =
        getPackage(classId.packageFqName).memberScope.getContributedClassifier(
            pathSegments.first(),
            NoLookupLocation.FROM_DESERIALIZATION
        ) ?: return null

    // Each later segment must be found inside the previous ClassDescriptor's unsubstitutedInnerClassesScope, and any miss or
    // non-ClassDescriptor result yields null.
    for (name in pathSegments.subList(1, pathSegments.size)) {
        classifierDescriptor = if (classifierDescriptor is ClassDescriptor) {
            classifierDescriptor.unsubstitutedInnerClassesScope
                .getContributedClassifier(name, NoLookupLocation.FROM_DESERIALIZATION) as? ClassDescriptor
                ?: return null
        } else {
            return null
        }
    }

    return classifierDescriptor
}
