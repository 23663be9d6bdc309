/*
 * Holds the checked, checking and reportCopied texts, each defaulting to its own ResourceIds
 * entry. The checked text is private and the other two are public.
 */
package app.ui.text

import app.res.ResourceIds

class CheckedStateModel(private val checked: TextRes = TextRes(ResourceIds.checkedStateChecked), val checking: TextRes = TextRes(ResourceIds.checkedStateChecking), val reportCopied: TextRes = TextRes(ResourceIds.checkedStateReportCopied))
