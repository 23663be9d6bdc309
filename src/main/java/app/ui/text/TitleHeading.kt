/*
 * Exposes one title TextRes, defaulting to ResourceIds.titleHeadingTitle when no argument is
 * given.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHeading(val title: TextRes = TextRes(ResourceIds.titleHeadingTitle))
