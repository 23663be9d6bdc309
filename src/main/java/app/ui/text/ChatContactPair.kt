/*
 * Holds private chat InputSettings and contact InputHolder2 groups, both default-constructed when
 * omitted.
 */
package app.ui.text

class ChatContactPair(
  private val chat: InputSettings = InputSettings(),
  private val contact: InputHolder2 = InputHolder2()
)
