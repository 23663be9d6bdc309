/*
 * Holds one composable lambda per preview object, each calling that object's Content(). Because
 * they are properties of an object, each lambda is created once, on first access to the object,
 * and the same instance is reused afterwards. Only the title and subtitle lambdas can be reached
 * from outside the object.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object EmailVerificationSingletons {
    val titleLambda = @Composable { TitleTextLambda.Content() }

    val subtitleLambda = @Composable { SubtitleTextLambda.Content() }

    private val filledLambda = @Composable { VerificationFieldFilledLambda.Content() }

    private val disabledLambda = @Composable { VerificationFieldDisabledLambda.Content() }

    private val errorLambda = @Composable { VerificationFieldErrorLambda.Content() }

    private val focusLambda = @Composable { VerificationFieldFocusLambda.Content() }

    private val defaultLambda = @Composable { VerificationFieldDefaultLambda.Content() }

    private val hintLambda = @Composable { VerificationFieldHintLambda.Content() }
}
