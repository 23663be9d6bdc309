/*
 * Shows a team's operating status as an icon and a text, and sometimes up to three manager
 * avatars. State.create turns raw operation flags into one case of the sealed State, and setState
 * draws that case by switching child layouts between VISIBLE and GONE. Every visible branch sets
 * the root back to VISIBLE, because Hidden only hides the root and the view can be reused with a
 * different state later. The in-operation branches show the chLayoutInOperation section, and the
 * out-of-operation branch shows the chLayoutOutOfOperation section.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.formatOperationTime

internal class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewManagerWorkingStateBinding>(context, attrs, defStyleAttr) {

    override fun initBinding() = ChViewManagerWorkingStateBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setState(state: State) {
        when (state) {
            is State.OutOfOperation -> {
                binding.root.visibility = VISIBLE
                binding.chLayoutInOperation.visibility = GONE
                binding.chLayoutOutOfOperation.visibility = VISIBLE

                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                // This inner when has no else branch, because OutOfOperation is sealed and its
                // three subtypes cover every case.
                binding.chTextOutOfOperationState.text = when (state) {
                    is State.OutOfOperation.AwayActive -> "ch.response_status.away_active".translate(context)
                    is State.OutOfOperation.OutOfOffice -> "ch.response_status.out_of_office".translate(context)
                    is State.OutOfOperation.NextOperationTime -> {
                        // The next opening time is formatted in the language from SettingsStore
                        // and follows the device's 12-hour or 24-hour clock setting.
                        formatOperationTime(
                            context,
                            SettingsStore.get().language.get(),
                            DateFormat.is24HourFormat(context),
                            state.nextOperatingAt
                        )
                    }
                }
            }

            is State.InOperation -> {
                binding.root.visibility = VISIBLE
                binding.chLayoutInOperation.visibility = VISIBLE
                binding.chLayoutOutOfOperation.visibility = GONE

                // Both in-operation subtypes take their label from the expected response delay;
                // only the icon and avatar parts differ between them.
                binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.getShortKey())

                if (state is State.InOperation.IconType) {
                    binding.root.visibility = VISIBLE
                    binding.chIconInOperationState.visibility = VISIBLE
                    binding.chIconInOperationState.tint = ColorSpec.Semantic(state.expectedResponseDelay.getIconColorId())
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.getIconId())
                    binding.chLayoutManagerAvatars.visibility = View.GONE
                } else if (state is State.InOperation.ManagersType) {
                    binding.root.visibility = VISIBLE
                    // The status icon is hidden here and the avatars take its place; its tint and
                    // image are still set from the delay.
                    binding.chIconInOperationState.visibility = View.GONE
                    binding.chIconInOperationState.tint = ColorSpec.Semantic(state.expectedResponseDelay.getIconColorId())
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.getIconId())
                    binding.chLayoutManagerAvatars.visibility = VISIBLE

                    // Each of the three avatar slots shows the profile at its own index, or hides
                    // its background if there is none. For example, two profiles fill the first
                    // and second slots and hide the third; profiles after the third are never
                    // drawn.
                    state.managerProfiles.getOrNull(0)?.let {
                        binding.chBackgroundManagerWorkingStateFirst.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateFirst.set(it)
                    } ?: binding.chBackgroundManagerWorkingStateFirst.setVisibility(
                        View.GONE
                    )
                    state.managerProfiles.getOrNull(1)?.let {
                        binding.chBackgroundManagerWorkingStateSecond.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateSecond.set(it)
                    } ?: binding.chBackgroundManagerWorkingStateSecond.setVisibility(
                        View.GONE
                    )
                    state.managerProfiles.getOrNull(2)?.let {
                        binding.chBackgroundManagerWorkingStateThird.visibility = VISIBLE
                        binding.chAvatarManagerWorkingStateThird.set(it)
                    } ?: binding.chBackgroundManagerWorkingStateThird.setVisibility(
                        View.GONE
                    )
                }
            }

            // Alf ignores the response delay and always shows a green lightning icon and the
            // now-operating text.
            State.Alf -> {
                binding.root.visibility = VISIBLE
                binding.chLayoutInOperation.visibility = VISIBLE
                binding.chLayoutOutOfOperation.visibility = GONE
                binding.chIconInOperationState.visibility = VISIBLE
                binding.chIconInOperationState.tint = ColorSpec.Semantic(R.color.ch_bgtxt_green_normal)
                binding.chIconInOperationState.setImageResource(R.drawable.ch_icon_lightning_filled)

                binding.chTextExpectedResponseDelay.setTextKey("ch.alf.now_operating")
                binding.chLayoutManagerAvatars.visibility = View.GONE
            }

            State.Hidden -> {
                // Only the root is hidden, so the child visibilities keep their previous values
                // until the next setState sets them again.
                binding.root.visibility = GONE
            }
        }
    }

    sealed interface State {
        /**
         * Each out-of-operation case has its own icon: the two status-message cases share the
         * chat-error icon, and the timed case uses a clock.
         */
        sealed class OutOfOperation(val iconResId: Int) : State {
            object OutOfOffice : OutOfOperation(
                iconResId = R.drawable.ch_icon_chat_error
            )

            object AwayActive : OutOfOperation(
                iconResId = R.drawable.ch_icon_chat_error
            )

            data class NextOperationTime(
                val nextOperatingAt: Long
            ) : OutOfOperation(
                iconResId = R.drawable.ch_icon_clock
            )
        }

        /**
         * The expected response delay gives the in-operation label key, icon and tint.
         */
        sealed class InOperation(
            val expectedResponseDelay: ExpectedResponseDelay
        ): State {
            class IconType(
                expectedResponseDelay: ExpectedResponseDelay
            ) : InOperation(expectedResponseDelay)

            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>
            ) : InOperation(expectedResponseDelay)
        }

        /**
         * Alf and Hidden carry no data, so they are singletons and are matched by identity in
         * setState.
         */
        object Alf : State

        object Hidden : State

        companion object {
            /**
             * The checks run in priority order: Alf first, then Hidden, then the in-operation
             * cases, then the out-of-operation cases.
             */
            fun create(
                shouldShowOperatorProfile: Boolean,
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operator: List<Manager>,
                useAlf: Boolean,
                isMultiOperation: Boolean,
                allowNewChat: Boolean,
            ): State {
                return when {
                    // useAlf wins even when the team is out of operation or new chats are not
                    // allowed.
                    useAlf -> Alf
                    // Multi-operation or a ban on new chats hides the row before inOperation is
                    // looked at.
                    isMultiOperation || !allowNewChat -> Hidden
                    inOperation -> {
                        // Avatars need three things together: at least one operator,
                        // shouldShowOperatorProfile, and a delay other than Delayed. For example,
                        // two operators with the flag set but a Delayed delay still give IconType.
                        if (operator.isNotEmpty() && shouldShowOperatorProfile && expectedResponseDelay != ExpectedResponseDelay.Delayed) {
                            InOperation.ManagersType(
                                expectedResponseDelay = expectedResponseDelay,
                                managerProfiles = operator
                            )
                        } else {
                            InOperation.IconType(expectedResponseDelay)
                        }
                    }
                    // Without a known next operating time, the away option decides the message
                    else -> if (nextOperatingAt == null) {
                        when (awayOption) {
                            AwayOption.Active -> OutOfOperation.AwayActive
                            AwayOption.Disabled -> OutOfOperation.OutOfOffice
                        }
                    } else {
                        // A known next operating time always produces the timed message, whatever
                        // the awayOption is.
                        OutOfOperation.NextOperationTime(nextOperatingAt)
                    }
                }
            }
        }
    }
}
