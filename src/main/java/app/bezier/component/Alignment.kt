/*
 * Inside this package this name shadows Compose's Alignment, so SectionLabel imports Compose's
 * version explicitly.
 */
package app.bezier.component

enum class Alignment {
    Center, Right
}
