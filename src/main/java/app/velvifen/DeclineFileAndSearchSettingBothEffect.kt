/*
 * Effect that makes the collector show the default decline-file toast.
 */
package app.velvifen

data object DeclineFileAndSearchSettingBothEffect : VelviFenEffect {
    override fun toString() = "DeclineFileAndSearchSettingBoth"
}
