/*
 * Ranks dialog kinds by an integer priority that rises from Default at 0 to PackageUnchecked at 6,
 * following declaration order.
 */
package com.dordavel.channel.desk.android.enumerate

enum class DialogPriority(val priority: Int) {
    Default(0),
    Server(1),
    Forbidden(2),
    RoleChanged(3),
    Inaccessible(4),
    Unauthorized(5),
    PackageUnchecked(6)
}
