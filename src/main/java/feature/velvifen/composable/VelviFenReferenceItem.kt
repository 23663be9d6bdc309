/*
 * Describes one reference attached to a team message, with an optional title, a reference type, an
 * optional published URL and optional FAQ article details. Both classes implement value equality
 * by hand: equals compares every property in declaration order, and hashCode folds the same
 * properties with the factor 31, so equal instances always hash alike and can serve as map or set
 * keys.
 */
package feature.velvifen.composable

import com.dordavel.channel.desk.android.model.enumerate.TeamMessageAlfReferenceType

class VelviFenReferenceItem(
    val title: String?,
    val type: TeamMessageAlfReferenceType,
    val publishedUrl: String?,
    val data: FaqArticleData?,
) {
    class FaqArticleData(
        val spaceId: String?,
        val faqId: String?,
        val articleId: String?,
        val revisionId: String?,
        val language: String?,
        val url: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaqArticleData) return false

            if (spaceId != other.spaceId) return false
            if (faqId != other.faqId) return false
            if (articleId != other.articleId) return false
            if (revisionId != other.revisionId) return false
            if (language != other.language) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // Null properties contribute 0, so an instance whose six fields are all null hashes to
            // 0.
            var result = spaceId?.hashCode() ?: 0
            result = 31 * result + (faqId?.hashCode() ?: 0)
            result = 31 * result + (articleId?.hashCode() ?: 0)
            result = 31 * result + (revisionId?.hashCode() ?: 0)
            result = 31 * result + (language?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Every property is printed, with null shown as the text null.
            return "Data(spaceId=$spaceId, faqId=$faqId, articleId=$articleId, revisionId=$revisionId, language=$language, url=$url)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelviFenReferenceItem) return false

        if (title != other.title) return false
        if (type != other.type) return false
        if (publishedUrl != other.publishedUrl) return false
        // data is compared through FaqArticleData.equals, so two items holding separately built
        // but equal article details still compare equal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // type is non-null, so it is hashed directly without the null fallback.
        result = 31 * result + type.hashCode()
        result = 31 * result + (publishedUrl?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VelviFenReferenceContentItem(title=$title, type=$type, publishedUrl=$publishedUrl, data=$data)"
    }
}
