/*
 * The profile attributes shown for one user in a meet: the channel's available user schemas that
 * the user has values for, in rank order.
 */
package app.almemex

import app.desk.attribute.UserAttribute

data class UserSchema(val attributes: List<UserAttribute>)
