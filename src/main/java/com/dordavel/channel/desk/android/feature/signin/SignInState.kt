/*
 * Describes the sign-in screen as either the email form or the SAML form, each with its own
 * bottom-sheet state.
 */
package com.dordavel.channel.desk.android.feature.signin

sealed interface SignInState {
	val bottomSheetState: BottomSheetState

	data class Email(
		val isExpBuildConfig: Boolean,
		override val bottomSheetState: BottomSheetState,
		val latestSignInMethod: String?
	) : SignInState

	data class Saml(
		override val bottomSheetState: BottomSheetState
	) : SignInState

	/**
	 * Returns a copy of the same variant with only the sheet changed, keeping every other field as
	 * it was.
	 */
	fun withBottomSheetState(bottomSheetState: BottomSheetState): SignInState {
		return when (this) {
			is Email -> copy(bottomSheetState = bottomSheetState)
			is Saml -> copy(bottomSheetState = bottomSheetState)
		}
	}
}
