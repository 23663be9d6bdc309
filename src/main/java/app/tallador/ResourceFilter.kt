/*
 * Decides whether a network-settled resource, described by its context, is accepted.
 */
package app.tallador

internal interface ResourceFilter {
    fun accept(context: TallaDorResourceContext): Boolean
}
