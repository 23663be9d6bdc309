/*
 * Names the two bottom-sheet modes a sign-in state carries: hidden, or showing sign-up.
 */
package com.dordavel.channel.desk.android.feature.signin

sealed interface BottomSheetState {
	data object Hide : BottomSheetState
	data object ShowSignUp : BottomSheetState
}
