/*
 * A log trigger that points at a team: it requests the team cache key and renders the team's name
 * followed by a translated team suffix.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

data class TeamTrigger(
    val teamId: String,
    val teamName: String?
) : LogTrigger {

    override fun applyRef(ref: Ref): LogTrigger {
        return when (ref) {
            is Ref.TeamRef -> copy(teamName = ref.team.name)
            else -> this
        }
    }

    override fun getReferences(): List<CacheKey> = listOf(
            CacheKey.TeamKey(teamId)
        )

    @Composable
    override fun getText(): String {
        // The suffix is appended even when the translated fallback stands in for a missing name.
        return (teamName ?: Defaults.fallbackName.translate()) + Defaults.log.trigger.team.suffix.translate()
    }
}
