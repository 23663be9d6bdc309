/*
 * Exposes the completed TextRes, built from the completed resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class CompletedStrings(val completed: TextRes = TextRes(ResourceIds.completed))
