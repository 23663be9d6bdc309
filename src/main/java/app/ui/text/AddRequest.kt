/*
 * Groups two default-built text holders, both exposed as public read-only properties.
 */
package app.ui.text

class AddRequest(
  val add: HeaderLabel3 = HeaderLabel3(),
  val name: PlaceholderTitle2 = PlaceholderTitle2()
)
