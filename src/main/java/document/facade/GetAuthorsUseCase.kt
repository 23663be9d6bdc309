/*
 * Forwards an author listing request to the repository with a default limit of 100, ascending
 * order and an optional since value.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.AuthorsResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a list of authors.
 * Use this to fetch author information with optional pagination.
 */
class GetAuthorsUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getAuthors(
        channelId: String,
        spaceId: String,
        limit: Int = 100,
        since: String? = null,
        order: String = "asc"
    ): AuthorsResponse = repository.getAuthors(channelId, spaceId, limit, since, order)
}
