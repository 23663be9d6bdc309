/*
 * The snippet part of the default chat panel configuration: one Snippet-type item per snippet
 * hook, keyed by the hook's id the way built-in items are keyed by their own id.
 */
package panelmapper

import app.snippet.model.SnippetHookInfo
import com.dordavel.channel.desk.android.model.response.ChatPanelType
import com.dordavel.channel.desk.android.model.response.PanelItem

fun List<SnippetHookInfo>.toDefaultPanelKeys(): List<PanelItem> =
    map { PanelItem(ChatPanelType.Snippet, it.id, it.id) }
