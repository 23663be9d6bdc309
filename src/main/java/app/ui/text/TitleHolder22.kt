/*
 * Holds one title text, defaulting to the ResourceIds.t9 resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder22(val title: TextRes = TextRes(ResourceIds.t9))
