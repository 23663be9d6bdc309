/*
 * Maps every item to a null content type, so all rows share one type; a single lazy instance is
 * shared.
 */
package app.userchat.list

internal class NoContentTypeMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? { return null }

    companion object {
        @get:JvmStatic
        val instance: (Any?) -> Nothing? by lazy { NoContentTypeMapper() }
    }
}
