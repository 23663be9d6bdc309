/*
 * Checks every recipient address in parallel within the caller's scope and raises a single
 * blocked-recipient flag when any of them is blocked.
 */
package mobius.input

import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CheckBlockedRecipientsCoroutine(
    private val emailAddresses: List<EmailAddress>,
    private val viewModel: MobiusInputContainerViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // awaitAll keeps the results in address order and suspends until every check finishes. An
        // empty address list yields false.
        val results =
            emailAddresses.map { address ->
                scope.async {
                    BlockedRecipientCheckCoroutine(
                        viewModel = viewModel,
                        address = address
                    ).run()
                }
            }.awaitAll()

        viewModel.emailAccessoryPresenter.setBlockedRecipient(results.any { it })
    }
}
