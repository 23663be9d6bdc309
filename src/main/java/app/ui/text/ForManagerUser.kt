/*
 * Exposes two public button holders, each default-built without constructor arguments.
 */
package app.ui.text

class ForManagerUser(
  val forManager: ButtonTitle4 = ButtonTitle4(),
  val forUser: ButtonTitle5 = ButtonTitle5()
)
