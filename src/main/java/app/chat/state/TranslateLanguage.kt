/*
 * The language that messages of a chat are translated into, handed to the container's children.
 */
package app.chat.state

data class TranslateLanguage(val language: String)
