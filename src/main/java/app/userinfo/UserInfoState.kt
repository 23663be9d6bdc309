/*
 * Models the user info screen as loading, error, not found or loaded. The loaded state splits the
 * user's attributes into a preview list and an expanded remainder, and converts both to field
 * values.
 */
package app.userinfo

import app.billing.BillStatus
import app.desk.attribute.UserAttribute
import app.user.field.UserFieldValue
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

sealed interface UserInfoState {
    data class Loaded(
        val user: User,
        val isUserOnline: Boolean,
        val paidState: BillStatus,
        val userSchemas: ImmutableList<UserAttribute>,
        val userTags: ImmutableList<UserTag>,
        val isUserSchemaExpanded: Boolean,
        val revealMasking: Boolean,
    ) : UserInfoState {
        val isPaid = paidState.isPaid()
        /**
         * With 10 schemas, the first 6 become preview items and the other 4 go to
         * expandedSchemaItems. With fewer than 6, the expanded list is empty.
         */
        val userSchemaItems = userSchemas.take(MAX_PREVIEW_COUNT).map { it.toSchemaItem() }.toImmutableList()
        val expandedSchemaItems = userSchemas.drop(MAX_PREVIEW_COUNT).map { it.toSchemaItem() }.toImmutableList()

        private fun UserAttribute.toSchemaItem(): UserFieldValue =
            UserFieldValue.create(this, user, userTags, revealMasking = revealMasking)

        companion object {
            const val MAX_PREVIEW_COUNT = 6
        }
    }
    data object Loading : UserInfoState
    data object Error : UserInfoState
    data object NotFound : UserInfoState
}
