/*
 * Fetches the document spaces that carry a tag, forwarding limit, since and order exactly as
 * given, including null.
 */
package domain.document

import com.dordavel.channel.desk.android.model.response.document.SpacesResponse
import repository.DocumentRepository

class GetSpacesUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getSpaces(
		channelId: String,
		tag: String?,
		limit: Int?,
		since: String?,
		order: String?
	): SpacesResponse {
		return documentRepository.getSpaces(channelId, tag, limit, since, order)
	}
}
