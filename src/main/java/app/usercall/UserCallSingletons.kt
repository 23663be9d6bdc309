/*
 * Holds one shared lambda, built once at first access by passing UserCallScreenLambda.instance to
 * a3.p_2.c under key -300773358.
 */
package app.usercall

import b5.i_2
import app.functional.q_2
import kotlin.Unit
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

object UserCallSingletons {
    @Suppress("UNCHECKED_CAST")
    val userCallScreenLambda: q_2<i_2, Composer, Int, Unit> =
        a3.p_2.c(-300773358, false, UserCallScreenLambda.instance) as q_2<i_2, Composer, Int, Unit>
}
