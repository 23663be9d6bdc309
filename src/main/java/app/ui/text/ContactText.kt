/*
 * Gathers the contact description, inquiry, notice and title texts, each from its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

class ContactText(
    val description: TextRes = TextRes(ResourceIds.contactDescription),
    val inquiry: TextRes = TextRes(ResourceIds.contactInquiry),
    val notice: TextRes = TextRes(ResourceIds.contactNotice),
    val title: TextRes = TextRes(ResourceIds.contactTitle)
)
