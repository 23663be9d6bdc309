/*
 * Fetches the navigation level for one category of a document space in a given language, handing
 * all four arguments to the repository unchanged.
 */
package domain.document

import com.dordavel.channel.desk.android.model.response.document.NavLevelResponse
import repository.DocumentRepository

class GetNavLevelUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getNavLevel(
		channelId: String,
		spaceId: String,
		categoryId: String,
		language: String
	): NavLevelResponse {
		return documentRepository.getNavLevel(channelId, spaceId, categoryId, language)
	}
}
