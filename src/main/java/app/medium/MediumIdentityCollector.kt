/*
 * Combines the repository's cached media into one list of identities without duplicate keys.
 */
package app.medium

import com.dordavel.channel.desk.android.enumerate.Messenger
import repository.MediumRepository

class MediumIdentityCollector(
    private val mediumRepository: MediumRepository
) {
    fun getMediums(): List<MediumIdentity> {
        val primitiveMediumIdentity = mediumRepository.getCachedMediaPairs().mapNotNull { (key, medium) ->
            Messenger.fromPrimitiveKey(key)?.let{  messenger ->
                MediumIdentity.PrimitiveMedium(messenger, medium)
            }
        }
        val appMediumIdentity = mediumRepository.getCachedMedia().map { medium ->
            MediumIdentity.AppMedium(medium)
        }

        // distinctBy keeps the first item for each key, so a primitive medium wins over an app
        // medium that has the same key.
        return (
            primitiveMediumIdentity +
            appMediumIdentity
        ).distinctBy { it.mediumKey }
    }
}
