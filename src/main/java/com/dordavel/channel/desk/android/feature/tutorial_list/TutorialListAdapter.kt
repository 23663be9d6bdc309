/*
 * Turns a tutorial bundle into a flat list of section headers and step rows for the tutorial
 * RecyclerView. renderBundle builds the list and submits it, and StepDiffCallback decides which
 * rows are kept across submissions. View type 0 is a header and 1 is a step row, and
 * getItemViewType, onCreateViewHolder and the casts in onBindViewHolder all rely on this pairing.
 * Step holders receive the click listener given to the constructor.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import tutoriallist.TutorialListBaseHolder
import tutoriallist.TutorialListHeaderHolder
import tutoriallist.TutorialListStepHolder
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderTutorialListHeaderBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialListStepBinding
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.model.api.TutorialSection
import com.dordavel.channel.desk.android.model.api.TutorialStep
import tutorial.TutorialBundle

class TutorialListAdapter(
    private val onClickStepListener: (TutorialStepType, Boolean) -> Unit
) : ListRecyclingAdapter<ListItem, TutorialListBaseHolder<out ViewBinding>>(StepDiffCallback()), TutorialBundleRenderer {

    override fun renderBundle(tutorialBundle: TutorialBundle) {
        // The order of these three lists fixes how buildItems reads them: index 0 is team chat, 1
        // is user chat and 2 is completed.
        submitList(
            listOf(
                tutorialBundle.teamChatSteps,
                tutorialBundle.userChatSteps,
                tutorialBundle.completedSteps
            ).buildItems()
        )
    }

    private fun List<List<TutorialStep>>.buildItems(): List<ListItem> {
        // getOrElse with null and then emptyList makes any group missing from a shorter outer list
        // count as empty.
        val teamChatSteps = getOrElse(0) { null } ?: emptyList()
        val userChatSteps = getOrElse(1) { null } ?: emptyList()
        val completedSteps = getOrElse(2) { null } ?: emptyList()
        // The next section is the first group that still has steps. When both chat groups are
        // empty it is Completed, so the completed header is the flagged one.
        val nextSection = when {
            !teamChatSteps.isEmpty() -> TutorialSection.TeamChat
            !userChatSteps.isEmpty() -> TutorialSection.UserChat
            else -> TutorialSection.Completed
        }

        val teamChatItems = if (teamChatSteps.isNotEmpty()) {
            buildList {
                // The header takes its section from the first step and is flagged only when that
                // section equals nextSection.
                add(SectionItem(teamChatSteps[0].section, nextSection == teamChatSteps[0].section))
                // Only the first step of the next section becomes a Button row, and every other
                // open step is a Chevron. For example, with team chat empty and two user chat
                // steps, the first user chat step is a Button and the second a Chevron.
                teamChatSteps.mapIndexed { index, item ->
                    StepItem(
                        step = item,
                        type = if (item.section == nextSection && index == 0) StepViewType.Button
                        else StepViewType.Chevron
                    )
                }.let { addAll(it) }
            }
        } else emptyList()

        val userChatItems = if (userChatSteps.isNotEmpty()) {
            buildList {
                add(SectionItem(userChatSteps[0].section, nextSection == userChatSteps[0].section))
                // Follows the team chat rule, so a user chat step can only be a Button when the
                // team chat group is empty.
                userChatSteps.mapIndexed { index, item ->
                    StepItem(
                        step = item,
                        type = if (item.section == nextSection && index == 0) StepViewType.Button
                        else StepViewType.Chevron
                    )
                }.let { addAll(it) }
            }
        } else emptyList()

        val completedItems = if (completedSteps.isNotEmpty()) {
            buildList {
                // The completed header uses TutorialSection.Completed directly and is flagged only
                // when both chat groups are empty. Every completed step gets a Completed row.
                add(SectionItem(TutorialSection.Completed, nextSection == TutorialSection.Completed))
                completedSteps.map {
                    StepItem(
                        step = it,
                        type = StepViewType.Completed
                    )
                }.let { addAll(it) }
            }
        } else emptyList()

        // An empty group adds nothing, not even a header. Example: 0 team chat, 2 user chat and 3
        // completed steps give 7 items: header, Button, Chevron, header and three Completed rows.
        return buildList {
            addAll(teamChatItems)
            addAll(userChatItems)
            addAll(completedItems)
        }
    }

    override fun onBindViewHolder(holder: TutorialListBaseHolder<out ViewBinding>, position: Int) {
        // These holder casts work only while getItemViewType and onCreateViewHolder keep 0 for
        // headers and 1 for steps.
        val item = getItem(position)
        when (item) {
            is SectionItem -> (holder as TutorialListHeaderHolder).bindHeader(item)
            is StepItem -> (holder as TutorialListStepHolder).bindStep(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TutorialListBaseHolder<out ViewBinding> {
        return when (viewType) {
            0 -> {
                val binding = HolderTutorialListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TutorialListHeaderHolder(binding.root)
            }
            1 -> {
                val binding = HolderTutorialListStepBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TutorialListStepHolder(binding.root, onClickStepListener)
            }
            else -> throw IllegalArgumentException("invalid viewType was given: $viewType")
        }

    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SectionItem -> 0
        is StepItem -> 1
    }

    /**
     * Identity covers section, step and view type. A step whose row type changes, for example from
     * Chevron to Button, therefore counts as a different item and is replaced, not updated.
     */
    private class StepDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is SectionItem && newItem is SectionItem -> {
                    oldItem.section == newItem.section // 같은 대화 그룹
                }
                oldItem is StepItem && newItem is StepItem -> {
                    oldItem.step.section == newItem.step.section && // 같은 step 그룹
                        oldItem.step.step == newItem.step.step && // 같은 step
                        oldItem.type == newItem.type // 완료 아이콘을 보여주는 아이템이 일치
                }
                else -> false
            }
        }

        /**
         * Always false, so every row that matches by identity is rebound on each submitList and
         * picks up any change in the step data.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return false
        }
    }

    private companion object
}
