/*
 * Orders operator rows by operatorScore, highest first, by swapping the arguments to
 * compareValues; equal scores compare as zero.
 */
package assign.presenter

import assignitem.ChannelProfileSettingState

import java.util.Comparator

class OperatorScoreComparator : Comparator<ChannelProfileSettingState> {

    override fun compare(o1: ChannelProfileSettingState, o2: ChannelProfileSettingState): Int {
        return compareValues(
            o2.manager.operatorScore,
            o1.manager.operatorScore
        )
    }
}
