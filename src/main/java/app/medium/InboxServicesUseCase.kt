/*
 * Loads a channel's primitive mediums and user chat mediums at the same time and packs them into
 * one bundle.
 */
package app.medium

import com.dordavel.channel.desk.android.enumerate.Messenger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.MediumRepository

class InboxServicesUseCase(
    private val mediumRepository: MediumRepository
) {

    suspend fun getInboxServices(channelId: String): InboxServicesBundle = coroutineScope {
        // Both requests start before either is awaited, so they run concurrently, and if one fails
        // the scope cancels the other and rethrows.
        val primitiveMediumDeferred = async { mediumRepository.fetchMediaMap(channelId) }
        val appMediumsDeferred = async { mediumRepository.fetchMediaList(channelId, "userChat") }

        val primitiveMediums = primitiveMediumDeferred.await()
        val appMediums = appMediumsDeferred.await()

        InboxServicesBundle(
            primitiveMediums = primitiveMediums.mapNotNull { (key, medium) ->
                Messenger.fromPrimitiveKey(key)?.let { messenger ->
                    PrimitiveMediumWithMessenger(
                        medium = medium,
                        messenger = messenger
                    )
                }
            },
            appMediums = appMediums
        )
    }
}
