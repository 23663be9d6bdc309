/*
 * Declares one no-argument action that callers run through execute().
 */
package app.messages.container

interface Callback {
    fun execute()
}
