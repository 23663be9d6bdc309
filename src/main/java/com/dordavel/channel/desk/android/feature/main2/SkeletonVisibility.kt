/*
 * Maps a boolean to a skeleton visibility: true gives Default and false gives null, so callers get
 * null when no skeleton should show.
 */
package com.dordavel.channel.desk.android.feature.main2

sealed interface SkeletonVisibility {
    companion object Factory {
        fun of(shouldShowSkeleton: Boolean): SkeletonVisibility? {
            return if (shouldShowSkeleton) Default else null
        }
    }

    data object Default : SkeletonVisibility
}
