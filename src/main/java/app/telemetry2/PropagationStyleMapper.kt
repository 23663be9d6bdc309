/*
 * Converts the values returned by c_2.a() into the af.a_2.i_2 constants of the same names, keeping
 * their order.
 */
package app.telemetry2

import app.telemetry.b_2
import app.telemetry.c_2

private fun b_2.toPropagationStyle(): af.a_2.i_2 = when (this) {
    b_2.DATADOG -> af.a_2.i_2.DATADOG
    b_2.B3 -> af.a_2.i_2.B3
    b_2.B3MULTI -> af.a_2.i_2.B3MULTI
    b_2.TRACECONTEXT -> af.a_2.i_2.TRACECONTEXT
}

fun c_2.toPropagationStyles(): List<af.a_2.i_2> =
    a().map(b_2::toPropagationStyle)
