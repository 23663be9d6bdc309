/*
 * The four states of a message's translation: hidden, translated, rolled back and loading.
 */
package log.content

sealed interface MessageTranslationState {
    data object Hide : MessageTranslationState
    data object Translate : MessageTranslationState
    data object Rollback : MessageTranslationState
    data object Loading : MessageTranslationState
}
