/*
 * Immutable pair of flags, allMention and userMessage, with value equality and copy.
 */
package app.message3

data class ImportantMessageDefinition(val allMention: Boolean, val userMessage: Boolean)
