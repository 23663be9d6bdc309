/*
 * Holds a person's id, plus an optional type, person id, avatar URL and name.
 */
package app.messages.dialog

class Person2(
    val id: String,
    val personType: String?,
    val personId: String?,
    val avatarUrl: String?,
    val name: String?
)
