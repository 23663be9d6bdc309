/*
 * Stores a private, default-built holder under the property name type.
 */
package app.ui.text

class KindSetting(
  private val type: PlatformInfo = PlatformInfo()
)
