/*
 * Fetches the navigation nodes of one document space in a given language, passing the request and
 * its response through the repository unchanged.
 */
package domain.document

import com.dordavel.channel.desk.android.model.response.document.DocumentNavNodesResponse
import repository.DocumentRepository

class GetDocumentNavNodesUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getNavNodes(
		channelId: String,
		spaceId: String,
		language: String
	): DocumentNavNodesResponse {
		return documentRepository.getNavNodes(channelId, spaceId, language)
	}
}
