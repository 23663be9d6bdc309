/*
 * Wraps a translation repository in a private field and exposes nothing else.
 */
package app.messages

import repository.TranslationRepository

class TranslationRepositoryHolder(
    private val translationRepository: TranslationRepository
)
