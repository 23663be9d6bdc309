/*
 * Declares an open class built from two flags. It holds a fixed f_2 value and an anonymous g_2
 * subclass.
 */
package r21

import c31.g_2
import x21.f_2

public open class a_2(
    private val useSafeLinks: Boolean,
    private val absolutizeAnchorLinks: Boolean,
) : q21.a_2 {
    private val c: f_2 = b_2.a_2

    private val d: g_2 =
        object : g_2() {
            // Each call builds a new six-element list. The last element wraps a d31.c_2 inside
            // c31.b_2.
            override fun a(): List<c31.f_2> =
                listOf(
                    d31.a_2(listOf(n21.d_2.J)),
                    d31.b_2(),
                    d31.d_2(),
                    d31.e_2(),
                    d31.h_2(),
                    c31.b_2(d31.c_2()),
                )
        }
}
