/*
 * Shows a toast naming a team chat section each time the flow delivers an event not yet handled.
 * The message is a localized format string filled with the section's localized title. The icon is
 * loaded from the section's URL and tinted with the toast icon color.
 */
package app.zalsania

import android.content.Context
import app.design.ColorTokens
import app.error.Event2
import app.extensions.resolveColor
import app.ui.text.TranslationKeys as ResourceExtensionsHolder
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.FlowCollector

class SectionTitleToastCollector(
    private val context: Context
) : FlowCollector<Event2<TeamChatSection>> {

    override suspend fun emit(value: Event2<TeamChatSection>) {
        // getIfNotHandled yields null for an event already consumed, so a re-delivered event shows
        // nothing.
        value.getIfNotHandled()?.let { handleSectionTitle(it) }
    }

    private fun handleSectionTitle(section: TeamChatSection) {
        val formatString = ResourceExtensionsHolder
            .teamChat()
            .section()
            .toast()
            .message()
            .resolveString(context)
        val title = section.getLocalizedTitle(context)
        // The title is the single format argument, so a pattern "%s added" with the title Sales
        // gives "Sales added".
        val formatted = String.format(formatString, title)
        val iconUrl = section.teamChatSectionIconUrl
        Toast.show(
            context,
            formatted,
            Toast.UrlIcon(iconUrl, ColorTokens.toastIconTint.resolveColor(context))
        )
    }
}
