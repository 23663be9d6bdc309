/*
 * Fetches one document space by channel and space id through the repository's getSpace2 call and
 * returns its response as is.
 */
package domain.document

import com.dordavel.channel.desk.android.model.response.document.SpaceResponse
import repository.DocumentRepository

class GetSpaceUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getSpace(channelId: String, spaceId: String): SpaceResponse {
		return documentRepository.getSpace2(channelId, spaceId)
	}
}
