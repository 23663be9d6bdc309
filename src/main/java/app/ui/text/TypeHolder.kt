/*
 * Keeps one private type holder, default-constructed when no argument is supplied.
 */
package app.ui.text

class TypeHolder(
  private val type: UseBannerOptions = UseBannerOptions()
)
