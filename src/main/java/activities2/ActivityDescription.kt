/*
 * Closed set of activity descriptions, where only Reaction and Mentioned carry a manager name.
 */
package activities2

sealed interface ActivityDescription {
    object Empty : ActivityDescription
    data class Reaction(val managerName: String) : ActivityDescription
    data class Mentioned(val managerName: String) : ActivityDescription
    object Unspecified : ActivityDescription
}
