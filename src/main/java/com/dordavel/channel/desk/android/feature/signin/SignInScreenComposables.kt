/*
 * Holds two composable lambdas that each show one translated text from the shared Defaults
 * instance: the sign-in label and the common action label.
 */
package com.dordavel.channel.desk.android.feature.signin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object SignInScreenComposables {
    val signInScreenLambda1 = @Composable { Text(Defaults.instance.signIn.label().resource().translate()) }
    val signInScreenLambda2 = @Composable { Text(Defaults.instance.common.action().resource().translate()) }
}
