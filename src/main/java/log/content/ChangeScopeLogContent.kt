/*
 * Renders a group-scope change log line. The metadata text is the subject, and the scope, mapped
 * to its translation key and translated, is the object.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.model.api.groupScopeKey
import io.channel.desk.android.domain.model.Group

data class ChangeScopeLogContent(
    val scope: Group.Scope
) : LogContent {

    override val isPinned: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return ResUtils2.composeStringWithTags(Defaults.log.changeScope, *arrayOf("subject", "object"))
            .format(metadata.escapedName, scope.groupScopeKey.translate())
    }
}
