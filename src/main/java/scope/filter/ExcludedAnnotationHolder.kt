/*
 * Declares the single shared excludedAnnotation value that ExcludeAnnotated checks function
 * annotations against.
 */
package scope.filter

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME
import kotlin.reflect.jvm.internal.impl.name.FqName

val excludedAnnotation: FqName = PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME
