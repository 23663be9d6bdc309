/*
 * Holds the single frontAlfTask text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class FrontAlfTaskText(val frontAlfTask: TextResource = TextResource(ResourceIds.frontAlfTask))
