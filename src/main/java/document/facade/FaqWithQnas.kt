/*
 * The counts of a space's documents in one language, as GetDocumentsCountsUseCase returns them:
 * articles, FAQs and topics.
 */
package document.facade

data class FaqWithQnas(
    val articles: Long,
    val faqs: Long,
    val topics: Long,
)
