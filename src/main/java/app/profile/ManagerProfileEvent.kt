/*
 * Defines the closed set of one-off events for the manager profile screen: scrolling to an index,
 * opening the translation editor with the language codes in use, and rebooting with boot info and
 * a name.
 */
package app.profile

import com.dordavel.channel.desk.android.model.etc.BootInfo

import kotlinx.collections.immutable.ImmutableList

sealed interface ManagerProfileEvent {
    data class ScrollToIndex(val index: Int) : ManagerProfileEvent
    data class LaunchTranslationEditor(
        val managerProfileSettingTranslationItem: ManagerProfileSettingTranslationItem?,
        val usedLanguageCodes: ImmutableList<String>
    ) : ManagerProfileEvent

    data class RebootChannelIO(val bootInfo: BootInfo, val name: String) : ManagerProfileEvent
}
