/*
 * Lists manager and team assignees, each tagged with a one-letter prefix.
 */
package app.richtext3

enum class AssigneeType(private val prefix: String) {
    MANAGER("m"),
    TEAM("t")
}
