/*
 * Declares a debug logging contract that takes a tag and a message.
 */
package app.logging2

interface Logger2 {
    fun d(tag: String, message: String)
}
