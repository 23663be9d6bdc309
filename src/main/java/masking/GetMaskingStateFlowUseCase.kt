/*
 * Watches a channel's user schema watches in the local store and tells whether the email and the
 * mobile number profile fields are masked.
 */
package masking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.UserSchemaRepository

class GetMaskingStateFlowUseCase(
    private val userSchemaRepository: UserSchemaRepository
) {
    operator fun invoke(channelId: String): Flow<MaskingState> =
        userSchemaRepository.observeUserSchemaWatches(channelId).map { watches ->
            val maskedKeys = watches.filter { it.masking }.map { it.key }
            MaskingState(
                emailMasked = EMAIL_KEY in maskedKeys,
                phoneMasked = MOBILE_NUMBER_KEY in maskedKeys,
            )
        }.distinctUntilChanged()

    fun getMaskingStateFlow(channelId: String): Flow<MaskingState> = invoke(channelId)

    fun execute(channelId: String): Flow<MaskingState> = invoke(channelId)

    private companion object {
        const val EMAIL_KEY = "profile.email"
        const val MOBILE_NUMBER_KEY = "profile.mobileNumber"
    }
}
