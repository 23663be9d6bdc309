/*
 * Holds fixed composable lambdas that each render one piece of the recipient settings UI with
 * placeholder inputs. They cover translated text in several styles, a title in the global
 * navigation title scope, the loading content and the two dialogs. Every handler they pass does
 * nothing, so none of them changes state or sends events.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.Strings
import app.ui.text.translate

// Composable lambdas shared by the recipient settings screen.
internal object RecipientSettingsComposables {
    /**
     * Needs a GlobalNavigationScope receiver, so it can only be invoked where that scope is
     * provided.
     */
    val globalNavigationLambda: @Composable GlobalNavigationScope.() -> Unit = {
        Title(text = translate(Strings.translatedStrings.textStyles.title))
    }
    val valueTextLambda: @Composable () -> Unit = {
        Text(text = translate(Strings.translatedStrings.textStyles.body.primary.medium))
    }

    val bodyTextLambda: @Composable () -> Unit = {
        Text(text = translate(Strings.translatedStrings.textStyles.body.primary.large))
    }

    val labelTextLambda: @Composable () -> Unit = {
        Text(text = translate(Strings.translatedStrings.textStyles.body.caption.medium))
    }

    val hintTextLambda: @Composable () -> Unit = {
        Text(text = translate(Strings.translatedStrings.textStyles.body.caption.large))
    }

    /**
     * Fixes the state at Loading and drops any emitted RecipientSettingsEvent, so this never
     * renders Idle or Finished content.
     */
    val dropdownLambda: @Composable () -> Unit = {
        RecipientSettingsContent(RecipientSettingsState.Loading, { _: RecipientSettingsEvent -> }, {})
    }

    val sectionLambda: @Composable () -> Unit = {
        BlockedUserDialog(
            onConfirm = {},
            onDismiss = {}
        )
    }

    val buttonsPreviewLambda: @Composable () -> Unit = {
        InvalidEmailDialog(
            onConfirm = {},
            onDismiss = {}
        )
    }

}
