/*
 * Turns one-off ManagerProfileEvent values into screen side effects: opening the translation
 * editor, confirming a save and rebooting, or scrolling the profile list. It serves as the
 * FlowCollector for the view model's event flow, so each emit finishes handleState before the next
 * event is taken. The context, launcher, reboot callback and list state all come from the
 * composing screen, and the editor's result is handled there, not here.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.collections.immutable.immutableListOf
import kotlinx.collections.immutable.toImmutableList
import app.error.Event2
import app.profile.ManagerProfileEvent
import app.translation.intent.TranslationEditorLauncher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.feature.translation_editor.ContentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorSectionModel
import kotlinx.coroutines.flow.FlowCollector

class ManagerProfileSettingCollector(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
    private val onRebootChannelIO: (String?, String?, String?) -> Unit,
    private val listState: LazyListState
) : FlowCollector<Event2<ManagerProfileEvent>> {

    override suspend fun emit(value: Event2<ManagerProfileEvent>) {
        handleState(value)
    }

    private suspend fun handleState(it: Event2<ManagerProfileEvent>) {
        // Events for which getIfNotHandled returns null are dropped with no effect.
        when (val event = it.getIfNotHandled() ?: return) {
            is ManagerProfileEvent.LaunchTranslationEditor -> {
                // Builds the editor request from the event. A null translationItem leaves the
                // language fields null and both text fields empty; otherwise the item's language,
                // texts and per-field error messages prefill it. The screen looks up the result
                // sections by the NAME and DESCRIPTION keys, so renaming a key here stops the
                // result from being read. The name is required and single-line, and the
                // description is optional with up to four lines.
                TranslationEditorLauncher.prepare(context)
                    .launch(
                        activityResultLauncher = launcher,
                        intentModel =
                            TranslationEditorIntentModel(
                                languageCode = event.managerProfileSettingTranslationItem?.language?.code,
                                languageLocalizedName = event.managerProfileSettingTranslationItem?.language?.localizedName,
                                usedLanguageCodes = event.usedLanguageCodes.toImmutableList(),
                                navigationTitle = Defaults.instance.translationEditor().navigationTitle().resolveString(
                                    context = context
                                ),
                                sections = immutableListOf(
                                    TranslationEditorSectionModel(
                                        header = Defaults.instance.managerProfileSetting()
                                            .name()
                                            .header()
                                            .resolveString(context),
                                        contentModel = ContentModel.TextField(
                                            value = event.managerProfileSettingTranslationItem?.nameDesc?.name.orEmpty(),
                                            placeholder = Defaults.instance.managerProfileSetting()
                                                .name()
                                                .placeholder()
                                                .resolveString(context),
                                            required = true,
                                            maxLines = 1,
                                            isSingleLine = true
                                        ),
                                        error = null,
                                        footer = event.managerProfileSettingTranslationItem?.nameErrorMessage,
                                        sectionIndex = 0,
                                        sectionKey = "NAME"
                                    ),
                                    TranslationEditorSectionModel(
                                        header = Defaults.instance.managerProfileSetting()
                                            .description()
                                            .header()
                                            .resolveString(context),
                                        contentModel = ContentModel.TextField(
                                            value = event.managerProfileSettingTranslationItem?.nameDesc?.description.orEmpty(),
                                            placeholder = Defaults.instance.managerProfileSetting()
                                                .description()
                                                .placeholder()
                                                .resolveString(context),
                                            required = false,
                                            maxLines = 4,
                                            isSingleLine = false
                                        ),
                                        error = null,
                                        footer = event.managerProfileSettingTranslationItem?.descriptionErrorMessage,
                                        sectionIndex = 1,
                                        sectionKey = "DESCRIPTION"
                                    )
                                )
                            )
                    )
            }

            is ManagerProfileEvent.RebootChannelIO -> {
                // The saved toast appears before the reboot callback runs.
                Toast.showUpdateSuccess(context = context)

                // Arguments follow the callback's order: account id, member hash, then name.
                onRebootChannelIO(
                    event.bootInfo.accountId,
                    event.bootInfo.accountMemberHash,
                    event.name
                )
            }

            is ManagerProfileEvent.ScrollToIndex -> {
                // animateScrollToItem suspends until the animation ends, so emit does not return
                // and later events wait until the scroll finishes.
                listState.animateScrollToItem(event.index)
            }
        }
    }
}
