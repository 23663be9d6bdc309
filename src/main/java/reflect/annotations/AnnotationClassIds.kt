/*
 * Builds a fixed set of class ids and one single id through ClassId.topLevel, and checks a class by passing
 * a visitor to klass.loadClassAnnotations that records whether the container meta annotation is seen.
 */
package reflect.annotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

internal object AnnotationClassIds {
    /**
     * Class ids built from a fixed set of annotation names.
     */
    val metaAnnotations: Set<ClassId> =
        listOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION
        ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    /**
     * Class id of the repeatable annotation.
     */
    val repeatableAnnotation: ClassId =
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    /**
     * @return whether [klass] carries the annotation whose class id is `JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION`
     */
    fun hasMarkedAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        // The flag is read after klass.loadClassAnnotations returns, so only visitAnnotation calls made before then count.
        var hasMarkedAnnotation = false
        val visitor = object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitEnd() {}

            override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                // Once set, the flag stays true; order and duplicate ids do not change it.
                if (classId == JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION) {
                    hasMarkedAnnotation = true
                }
                // Returns null for every id, so no nested argument visitor is handed back.
                return null
            }
        }

        klass.loadClassAnnotations(visitor, null)
        return hasMarkedAnnotation
    }
}
