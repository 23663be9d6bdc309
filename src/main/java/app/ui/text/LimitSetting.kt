/*
 * Wraps a single public holder, default-built when no argument is given.
 */
package app.ui.text

class LimitSetting(
  val limit: FreeEarlyNotice = FreeEarlyNotice()
)
