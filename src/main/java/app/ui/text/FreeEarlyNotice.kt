/*
 * Holds one nested DescriptionOnly3 group, built with its defaults when omitted.
 */
package app.ui.text

class FreeEarlyNotice(
    val freeEarly: DescriptionOnly3 = DescriptionOnly3()
)
