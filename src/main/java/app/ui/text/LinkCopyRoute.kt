/*
 * Combines a ForManagerUser under link_copy with a TargetPair under route, both built with
 * defaults.
 */
package app.ui.text

class LinkCopyRoute(
    val link_copy: ForManagerUser = ForManagerUser(),
    val route: TargetPair = TargetPair(),
)
