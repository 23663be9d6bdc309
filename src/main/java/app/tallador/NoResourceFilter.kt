/*
 * A ResourceFilter that rejects every resource context unconditionally.
 */
package app.tallador

internal class NoResourceFilter : ResourceFilter {
    override fun accept(context: TallaDorResourceContext): Boolean = false
}
