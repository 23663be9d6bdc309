/*
 * Pairs the customers and team labels, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class CustomerTeamLabels(
    val customers: TextRes = TextRes(ResourceIds.customerTeamCustomers),
    val team: TextRes = TextRes(ResourceIds.customerTeamTeam),
)
