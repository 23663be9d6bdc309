/*
 * Returns the document languages that the repository reports as available, with no filtering or
 * caching here.
 */
package domain.document

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import repository.DocumentRepository

class GetDocumentLanguagesUseCase(
	private val documentRepository: DocumentRepository
) {
	suspend fun getLanguages(): List<DocumentLanguage> {
		return documentRepository.getAvailableLanguages()
	}
}
