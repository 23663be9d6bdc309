/*
 * NoneHolder privately nests a TitleCaption as none, default-constructed when none is passed.
 */
package app.ui.text

class NoneHolder(private val none: TitleCaption = app.ui.text.TitleCaption())
