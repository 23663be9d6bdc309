/*
 * Carries out one-off side effects from the translation settings view model. Each Event2 is
 * unwrapped with getContentIfNotHandled, so an effect that was already consumed is skipped.
 * Otherwise the collector finishes the activity, shows a success toast, or opens the
 * excluded-languages screen through the screen's launcher with the current selection as JSON.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.error.Event2
import app.languages.ExcludedLanguagesLauncher
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class MessageTranslationEffectCollector(
    private val activity: Activity?,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : FlowCollector<Event2<MessageTranslationSideEffect>> {
    override suspend fun emit(value: Event2<MessageTranslationSideEffect>) {
        value.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                // When no activity was found, Finish does nothing.
                MessageTranslationSideEffect.Finish -> activity?.finish()
                MessageTranslationSideEffect.ShowUpdateSuccessToast -> Toast.show(context)
                is MessageTranslationSideEffect.NavigateToExcludedLanguages -> {
                    ExcludedLanguagesLauncher.create(context)
                        .launchWithLanguages(launcher, effect.excludedLanguagesJson)
                }
            }
        }
    }
}
