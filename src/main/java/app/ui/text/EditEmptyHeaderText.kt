/*
 * Exposes edit label, empty content and header texts, each defaulting to a separate resource
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

class EditEmptyHeaderText(val editLabel: TextRes = TextRes(ResourceIds.editLabel), val emptyContent: TextRes = TextRes(ResourceIds.emptyContent), val header: TextRes = TextRes(ResourceIds.editEmptyHeader))
