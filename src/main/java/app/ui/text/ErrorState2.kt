/*
 * Holds one nested error holder, which is built with its own defaults.
 */
package app.ui.text

class ErrorState2(
    val error: BannerTitle = BannerTitle(),
)
