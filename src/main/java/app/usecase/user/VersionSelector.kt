/*
 * Serves as the key for distinctUntilChangedBy, so consecutive users with equal versions count as
 * unchanged.
 */
package app.usecase.user

import io.channel.desk.android.domain.model.User

/**
 * Selector extracting the version number from User objects.
 */
object VersionSelector : (User) -> Long? {
    override fun invoke(user: User): Long? {
        return user.version
    }
}
