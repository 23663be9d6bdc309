/*
 * Returns the z_2 list for a b_2 containing class, chosen by its R0 value: one e_2.o0.a entry, or
 * no entries for any other value.
 */
package wx0

import nz0.n_2
import types.descriptor.z_2

class d_2(
    storageManager: n_2,
    containingClass: b_2,
) : hz0.f_2(storageManager, containingClass) {
    /**
     * Each cast throws ClassCastException unless m() returns a b_2.
     */
    override fun j(): List<z_2> =
        when ((m() as b_2).R0()) {
            f_2.a_2 ->
                listOf(
                    e_2.o0.a(
                        m() as b_2,
                        false,
                    ),
                )

            // This branch matches the a_2 branch except that it passes true instead of false.
            f_2.d_2 ->
                listOf(
                    e_2.o0.a(
                        m() as b_2,
                        true,
                    ),
                )

            else -> emptyList()
        }
}
