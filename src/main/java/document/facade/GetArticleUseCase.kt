/*
 * Forwards an article lookup, keyed by channel, space and article ID, to the repository and
 * returns its ArticleResponse unchanged.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.ArticleResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a single article by its ID.
 * Use this to fetch detailed information about a specific article.
 */
class GetArticleUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getArticle(channelId: String, spaceId: String, articleId: String): ArticleResponse =
        repository.getArticle(channelId, spaceId, articleId)
}
