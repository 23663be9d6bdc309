/*
 * Holds a TitleModel as bookmark, constructed anew whenever not supplied.
 */
package app.ui.text

class BookmarkState(val bookmark: TitleModel = TitleModel())
