/*
 * Either a found user with its event summaries, or Empty when there is none.
 */
package userinfo

import app.desk.attribute.EventSummary
import io.channel.desk.android.domain.model.User

sealed interface UserExistence {
    data class Exists(val user: User, val userEvents: List<EventSummary>) : UserExistence
    object Empty : UserExistence
}
