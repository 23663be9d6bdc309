/*
 * Turns the list of tutorial items into pager pages of three kinds. getItemViewType maps each item
 * class to 0, 1 or 2, and onCreateViewHolder inflates the matching layout for that number.
 * onBindViewHolder then casts the holder back and binds the item, so the three numbers must agree
 * in both methods. The diff callback reports every pair as different, so each submitList treats
 * all pages as new.
 */
package com.dordavel.channel.desk.android.feature.tutorial_intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroAnimationExplainBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroExplainBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroFinishedBinding
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.AnimationExplain
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.Explain
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.FinishedItem
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroViewHolder.AnimationExplainViewHolder
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroViewHolder.ExplainViewHolder

class TutorialIntroAdapter : ListAdapter<TutorialIntroItem, TutorialIntroViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: TutorialIntroViewHolder, position: Int) {
        // The when is exhaustive over the sealed item class, so adding an item kind does not
        // compile until it is handled here and in getItemViewType.
        when (val item = getItem(position)) {
            is AnimationExplain -> (holder as? AnimationExplainViewHolder)?.bind(item)
            is Explain -> (holder as? ExplainViewHolder)?.bind(item)
            // The closing page has nothing to fill in.
            FinishedItem -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialIntroViewHolder {
        return when (viewType) {
            0 -> {
                ExplainViewHolder(
                    HolderTutorialIntroExplainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            1 -> {
                AnimationExplainViewHolder(
                    HolderTutorialIntroAnimationExplainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            2 -> {
                TutorialIntroViewHolder.FinishedViewHolder(
                    HolderTutorialIntroFinishedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> throw IllegalArgumentException("invalid viewType was given: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers are the keys onCreateViewHolder switches on; any other number there throws
        // IllegalArgumentException.
        return when (getItem(position)) {
            is Explain -> 0
            is AnimationExplain -> 1
            TutorialIntroItem.FinishedItem -> 2
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<TutorialIntroItem>() {
        override fun areItemsTheSame(oldItem: TutorialIntroItem, newItem: TutorialIntroItem): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: TutorialIntroItem, newItem: TutorialIntroItem): Boolean {
            return false
        }
    }

    companion object {
        const val viewTypeLimit = 8
    }
}
