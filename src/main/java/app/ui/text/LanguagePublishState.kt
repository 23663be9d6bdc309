/*
 * Pairs a private DefaultOption for language with a public PublishedState2, both freshly created
 * by default.
 */
package app.ui.text

class LanguagePublishState(private val language: DefaultOption = DefaultOption(), val publishState: PublishedState2 = PublishedState2())
