/*
 * Builds the log line for one or more applied rules. getRefs asks for all rule ids under a single
 * key, withRef merges the matching rules from a RulesEvent into the map, and getText lists their
 * titles.
 */
package log.content

import androidx.compose.runtime.Composable
import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import app.extensions.plusIf
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as AppKey
import app.ui.text.translate
import app.util2.ResUtils2

data class ApplyFrontAlfRuleContent(
    private val ruleIds: List<String>,
    private val rules: Map<String, FrontAlfRule> = emptyMap(),
) : LogContent {

    private val hidden: Boolean = false

    override fun withRef(ref: Ref): ApplyFrontAlfRuleContent {
        return if (ref is Ref.RuleRef) {
            val applied = ref.rules
                .filter { it.id in ruleIds }
                .associateBy { it.id }
            // On a repeated id the newer rule replaces the stored one, while rules from earlier
            // events stay.
            copy(rules = rules + applied)
        } else this
    }

    override fun getRefs(): List<CacheKey> {
        return listOf(CacheKey.RuleKeys(ruleIds))
    }

    /**
     * hidden is always false, so this entry is never pinned.
     */
    override val isPinned: Boolean get() = hidden

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Collects the titles of known rules and notes whether any rule is missing
        val (titles, hasMissing) = ruleIds.fold(emptyList<String>() to false) { (list, missing), id ->
            val title = rules[id]?.title
            if (title != null) {
                (list + title) to missing
            } else {
                list to true
            }
        }
        val deletedTitle = AppKey.logMessages.deletedRule.translate()
        // hasMissing is a single flag, so one deleted-rule label stands for every unknown id; with
        // ids a, b and c where only a and c are known, the subject holds the titles of a and c
        // plus that one label.
        val subject = titles.plusIf(deletedTitle) { hasMissing }.joinToString(", ")
        return String.format(
            ResUtils2.getFormat(AppKey.logMessages.applyFrontAlfRule, arrayOf("subject")),
            subject
        )
    }
}
