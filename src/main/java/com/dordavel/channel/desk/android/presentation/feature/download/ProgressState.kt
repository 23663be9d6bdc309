/*
 * The download screen's progress: the percentage of the whole batch done, from 0 to 100.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

data class ProgressState(val progress: Int)
