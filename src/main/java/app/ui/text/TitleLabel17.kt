/*
 * Holds one title text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel17(val title: TextRes = TextRes(ResourceIds.titleLabel17Title))
