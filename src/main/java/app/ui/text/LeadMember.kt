/*
 * Holds role texts for lead and member, each from ResourceIds by default.
 */
package app.ui.text

import app.res.ResourceIds

class LeadMember(
    val lead: TextRes = TextRes(ResourceIds.lead),
    val member: TextRes = TextRes(ResourceIds.member)
)
