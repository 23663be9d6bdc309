/*
 * Holds one title text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleCard(val title: TextRes = TextRes(ResourceIds.titleCardTitle))
