/*
 * Exposes one heading title TextRes, built from headingTitle unless a caller supplies another.
 */
package app.ui.text

import app.res.ResourceIds

class HeadingStrings(val title: TextRes = TextRes(ResourceIds.headingTitle))
