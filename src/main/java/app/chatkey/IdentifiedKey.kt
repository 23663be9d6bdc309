/*
 * Base for keys that hold a string id, which is private and reassignable.
 */
package app.chatkey

abstract class IdentifiedKey(
    private var id: String,
)
