/*
 * Turns each snippet hook into a Snippet-type panel item, using the hook's id as both the item's
 * name and its id.
 */
package app.order2

import app.snippet.model.SnippetHookInfo
import com.dordavel.channel.desk.android.model.response.ChatPanelType
import com.dordavel.channel.desk.android.model.response.PanelItem

fun List<SnippetHookInfo>.toPanelItems(): List<PanelItem> {
    return map { snippetHookInfo: SnippetHookInfo ->
        PanelItem(
            type = ChatPanelType.Snippet,
            key = snippetHookInfo.id,
            id = snippetHookInfo.id
        )
    }
}
