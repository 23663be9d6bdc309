/*
 * Keeps a private title note text resource, which defaults to titleNoteTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleNote(private val title: TextRes = TextRes(ResourceIds.titleNoteTitle))
