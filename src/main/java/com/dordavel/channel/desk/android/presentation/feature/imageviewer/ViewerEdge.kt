/*
 * Enumerates two edges, Start and End, with no data or behavior.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

internal enum class ViewerEdge {
    Start,
    End
}
