/*
 * Renders one lazy-list item: a 16dp spacer, then a translated section label with 10dp horizontal
 * padding whose trailing slot holds the action buttons.
 */
package app.chat.lounge

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import kotlinx.coroutines.CoroutineScope
import app.ui.text.TranslationKeys
import app.ui.text.translate

class LoungeItemContent(
    private val scope: CoroutineScope,
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context
) {

    @Composable
    fun renderItem(item: LazyItemScope) {
        Spacer(modifier = Modifier.size(16.dp))

        val modifier = Modifier.padding(horizontal = 10.dp)
        SectionLabel(
            translate(TranslationKeys.sectionLabel.title),
            modifier
        ) {
            // A new LoungeSectionContent is built on each recomposition, holding only the three
            // shared references; this is the label's RowScope, passed through.
            LoungeSectionContent(scope, viewModel, context).renderSectionLabel(this)
        }
    }
}
