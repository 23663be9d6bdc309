/*
 * Fetches one revision of an article in a document space, named by channel, space, article and
 * revision ids, straight from the repository.
 */
package domain.document

import com.dordavel.channel.desk.android.model.response.document.RevisionResponse
import repository.DocumentRepository

class GetRevisionUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getRevision(
		channelId: String,
		spaceId: String,
		articleId: String,
		revisionId: String
	): RevisionResponse {
		return documentRepository.getRevision(channelId, spaceId, articleId, revisionId)
	}
}
