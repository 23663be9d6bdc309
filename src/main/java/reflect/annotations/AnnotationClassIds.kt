/*
 * Builds a fixed set of class ids and one single id through b_2.d.c, and checks a class by passing
 * a visitor to klass.b that records whether h0_2.a.a() is seen.
 */
package reflect.annotations

import hy0.h0_2
import hy0.i0_2
import qy0.x_2
import xy0.b_2
import types.descriptor.g1_2

internal object AnnotationClassIds {
    /**
     * Class ids built from a fixed set of annotation names.
     */
    val metaAnnotations: Set<b_2> =
        listOf(
            i0_2.a,
            i0_2.l,
            i0_2.m,
            i0_2.d,
            i0_2.f,
            i0_2.i
        ).mapTo(LinkedHashSet()) { b_2.d.c(it) }

    /**
     * Class id of the repeatable annotation.
     */
    val repeatableAnnotation: b_2 =
        b_2.d.c(i0_2.j)

    /**
     * @return whether [klass] carries the annotation whose class id is `h0_2.a.a()`
     */
    fun hasMarkedAnnotation(klass: x_2): Boolean {
        // The flag is read after klass.b returns, so only c calls made before then count.
        var hasMarkedAnnotation = false
        val visitor = object : x_2.c_2 {
            override fun a() {}

            override fun c(classId: b_2, source: g1_2): x_2.a_2? {
                // Once set, the flag stays true; order and duplicate ids do not change it.
                if (classId == h0_2.a.a()) {
                    hasMarkedAnnotation = true
                }
                // Returns null for every id, so no nested x_2.a_2 is handed back.
                return null
            }
        }

        klass.b(visitor, null)
        return hasMarkedAnnotation
    }
}
