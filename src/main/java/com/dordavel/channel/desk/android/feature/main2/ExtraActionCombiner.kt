/*
 * Pairs an extra-action wrapper with a Boolean flag, both unchanged, for use as a combine
 * transform.
 */
package com.dordavel.channel.desk.android.feature.main2

internal class ExtraActionCombiner {
    suspend operator fun invoke(
        wrapper: MainViewModel.ExtraActionWrapper,
        enabled: Boolean,
    ): Pair<MainViewModel.ExtraActionWrapper, Boolean> {
        return Pair(wrapper, enabled)
    }
}
