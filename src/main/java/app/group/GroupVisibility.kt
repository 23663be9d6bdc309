/*
 * Holds two independent flags for a group: joined and public.
 */
package app.group

data class GroupVisibility(val isJoined: Boolean, val isPublic: Boolean)
