/*
 * Reports whether the user found for one email address is blocked. Any lookup failure counts as
 * not blocked.
 */
package mobius.input

import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.User
import java.util.concurrent.CancellationException

class BlockedRecipientCheckCoroutine(
    private val viewModel: MobiusInputContainerViewModel,
    private val address: EmailAddress
) {
    suspend fun run(): Boolean {
        val user: User? = try {
            viewModel.mobiusApiHandler.searchUserByEmail(address.address)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A null user or a null blocked flag both give false.
        return user?.blocked == true
    }
}
