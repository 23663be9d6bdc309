package app.usercall

import androidx.compose.runtime.Composable

object UserCallSingletons {
    val userCallScreenLambda: @Composable () -> Unit = { NewCallButtonIcon() }
}
