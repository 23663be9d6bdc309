/*
 * Log content naming one person by id: getRefs asks for that person's cache key, withRef returns a
 * copy holding the resolved name when the matching person arrives, and getText renders the
 * endAlfWithChatOpen string with that name as its subject.
 */
package log.content

import androidx.compose.runtime.Composable
import io.channel.desk.android.domain.enumerate.PersonType
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.model.entity.person.name

data class EndAlfWithChatOpenLogContent(
    private val personName: String?,
    private val personId: String?,
) : LogContent {

    override fun withRef(ref: Ref): LogContent {
        return when {
            // Only a person ref whose id equals personId fills in the name; any other ref goes to
            // the LogContent default.
            ref is Ref.PersonRef && ref.person.id == personId -> copy(personName = ref.person.name)
            else -> super.withRef(ref)
        }
    }

    override fun getRefs(): List<CacheKey> {
        return when (personId) {
            // With no id there is nothing to look up; otherwise the key is always typed as a user.
            null -> emptyList()
            else -> listOf(
                CacheKey.PersonKey(
                    personType = PersonType.User,
                    personId = personId,
                )
            )
        }
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Until withRef supplies a name, the subject is the translated unknown-subject string.
        val person = personName ?: translate(Defaults.unknownSubject)
        return ResUtils2.composeStringWithTags(Defaults.logStrings.endAlfWithChatOpen, "subject").format(person)
    }

    override val isPinned = false
}
