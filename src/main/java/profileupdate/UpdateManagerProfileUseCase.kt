/*
 * Saves a manager's default name and description together with the per-language translations;
 * a language whose translation is null is left out of the map sent.
 */
package profileupdate

import io.channel.desk.android.domain.model.NameDesc
import repository.ManagerRepository

class UpdateManagerProfileUseCase(
    private val managerRepository: ManagerRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        name: String,
        description: String,
        translations: Map<String, NameDesc?>,
    ) {
        val nameDescI18nMap = buildMap {
            translations.forEach { (languageCode, nameDesc) ->
                if (nameDesc != null) put(languageCode, nameDesc)
            }
        }
        managerRepository.updateNameDescription(channelId, name, description, nameDescI18nMap)
    }
}
