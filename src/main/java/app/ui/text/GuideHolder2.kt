/*
 * Wraps guide, which defaults to a new BuilderInstall on each construction.
 */
package app.ui.text

class GuideHolder2(
    private val guide: BuilderInstall =
        BuilderInstall()
)
