/*
 * Gives the translated title of the dialog suggesting biometric authentication.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScopeInstance as DefaultSingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object SuggestBioAuthComposables {
	/**
	 * Uses DefaultSingleLineTextScope itself, so callers supply no scope.
	 */
	val SUGGEST_BIO_AUTH: @Composable () -> Unit = {
		DefaultSingleLineTextScope.text(translate(Defaults.app_lock.suggestBioAuth().dialog().title()))
	}
}
