/*
 * Wraps a private SubtitleHolder under introduction, constructed fresh when no argument is given.
 */
package app.ui.text

class IntroductionSettings(private val introduction: SubtitleHolder = SubtitleHolder())
