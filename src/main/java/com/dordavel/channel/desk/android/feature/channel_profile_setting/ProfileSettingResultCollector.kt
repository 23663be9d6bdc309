/*
 * Turns the view model's one-off events into UI actions: opening the translation editor, showing a
 * toast and leaving the screen, or scrolling the settings list. The screen builds it with its
 * context, activity-result launcher, finish callback and list state, and uses it as the collector
 * of the events flow, so emit runs once per event, in order. For the translation editor it builds
 * an intent model with a name section and a description section. Their keys, NAME and DESCRIPTION,
 * are the ones the screen looks up when the editor replies.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListState
import app.error.Event2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.channelprofile.Effect
import app.translation.intent.TranslationEditorLauncher
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.feature.translation_editor.ContentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorSectionModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is not checked. emit casts every unhandled content to Effect, so the flow
 * must carry only those effects.
 */
class ProfileSettingResultCollector<T>(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val onBack: () -> Unit,
    private val lazyListState: LazyListState,
) : FlowCollector<Event2<T>> {

    override suspend fun emit(value: Event2<T>) {
        // Only content returned non-null by getIfNotHandled is acted on. Otherwise the event is
        // skipped.
        value.getIfNotHandled()?.let { content ->
            when (val effect = content as Effect) {
                is Effect.LaunchTranslationEditor -> {
                    // The intent model is built fresh from each effect, so the editor opens with
                    // the item's current texts and error messages.
                    val intentModel = createTranslationIntentModel(context, effect)

                    TranslationEditorLauncher.prepare(context).launch(
                        launcher, intentModel
                    )
                }

                is Effect.Finish -> {
                    // The toast is shown first, then onBack, which is the screen's onFinish.
                    Toast.show(context)
                    onBack()
                }

                is Effect.ScrollToIndex -> {
                    // scrollToItem suspends, so emit returns, and the next event is handled, only
                    // after the jump.
                    lazyListState.scrollToItem(index = effect.index)
                }
            }
        }
    }

    private fun createTranslationIntentModel(
        context: Context,
        effect: Effect.LaunchTranslationEditor,
    ): TranslationEditorIntentModel {
        // Every item field is read through safe calls. With a null item, the texts become empty
        // strings, the error messages stay null, and the editor gets no language code or name.
        val nameDescValue = effect.zenmeZoTranslationItem?.nameDesc
        val nameText = nameDescValue?.name.orEmpty()
        val errorNameText = effect.zenmeZoTranslationItem?.nameErrorMessage
        val descriptionText = nameDescValue?.description.orEmpty()
        val errorDescriptionText = effect.zenmeZoTranslationItem?.descriptionErrorMessage

        val nameTitle = resolveString(Defaults.instance.channelProfile.name.title, context)
        val nameHintText = Defaults.instance.channelProfile.name.placeholder
        // The name is a one-line, required field.
        val nameSectionModel = TranslationEditorSectionModel(
            header = nameTitle,
            contentModel = ContentModel.TextField(
                value = nameText,
                placeholder = resolveString(nameHintText, context),
                required = true,
                maxLines = 1,
                isSingleLine = true,
            ),
            footer = null,
            error = errorNameText,
            sectionIndex = 0,
            sectionKey = "NAME",
        )

        val descriptionTitle = resolveString(Defaults.instance.channelProfile.description.title, context)
        val descriptionPlaceholderText = Defaults.instance.channelProfile.form.description.placeholder
        val descriptionHintText = Defaults.instance.channelProfile.description.helperText
        // The description allows up to four lines, shows helper text as its footer, and is not
        // required.
        val descriptionSectionModel = TranslationEditorSectionModel(
            header = descriptionTitle,
            contentModel = ContentModel.TextField(
                value = descriptionText,
                placeholder = resolveString(descriptionPlaceholderText, context),
                required = false,
                maxLines = 4,
                isSingleLine = false,
            ),
            footer = resolveString(descriptionHintText, context),
            error = errorDescriptionText,
            sectionIndex = 1,
            sectionKey = "DESCRIPTION",
        )
        // The screen finds sections by sectionKey, not by position, so these keys must stay in
        // step with onTranslationEditorResult. usedLanguages holds the codes the screen read at
        // click time.
        return TranslationEditorIntentModel(
            languageCode = effect.zenmeZoTranslationItem?.language?.code,
            languageLocalizedName = effect.zenmeZoTranslationItem?.language?.localizedName,
            usedLanguageCodes = effect.usedLanguageCodes
                .toImmutableList(),
            navigationTitle = resolveString(Defaults.instance.translationEditor.title, context),
            sections = persistentListOf(
                nameSectionModel,
                descriptionSectionModel,
            )
        )
    }
}
