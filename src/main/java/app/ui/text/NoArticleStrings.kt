/*
 * Wraps a TitleHolder13 under noArticleOfLanguage, constructed fresh when no argument is given.
 */
package app.ui.text

class NoArticleStrings(val noArticleOfLanguage: TitleHolder13 = TitleHolder13())
