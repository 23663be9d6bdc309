/*
 * Collects the texts for contacting an admin: two description texts and a navigation title, each
 * from its own resource id, plus a nested section group header holder. Every argument has a
 * default, so a no-argument call builds the full set.
 */
package app.ui.text

import app.res.ResourceIds

class ContactAdminState(
    val contactAdminDescription2: TextRes = TextRes(ResourceIds.contactAdminDescription2),
    val contactToAdminDescription: TextRes = TextRes(ResourceIds.contactToAdminDescription),
    val navigationTitle: TextRes = TextRes(ResourceIds.contactAdminNavigationTitle),
    val sectionGroup: HeaderTitle = HeaderTitle(),
)
