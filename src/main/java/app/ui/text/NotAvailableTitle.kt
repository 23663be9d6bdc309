/*
 * Holds one title text, defaulting to the ResourceIds.NA resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class NotAvailableTitle(val title: TextRes = TextRes(ResourceIds.NA))
