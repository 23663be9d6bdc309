/*
 * Forwards a category lookup by channel, space and category ID to the repository and returns its
 * CategoryResponse unchanged.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.CategoryResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a single category by its ID.
 * Use this to fetch detailed information about a specific category.
 */
class GetCategoryUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getCategory(channelId: String, spaceId: String, categoryId: String): CategoryResponse =
        repository.getCategory(channelId, spaceId, categoryId)
}
