/*
 * Holds the views for each kind of tutorial page. Each subclass keeps its own typed binding, while
 * the sealed base hands that binding's root to RecyclerView. Both bind methods translate the title
 * and description keys with the item view's context and color the title from a color resource.
 */
package com.dordavel.channel.desk.android.feature.tutorial_intro

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroAnimationExplainBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroExplainBinding
import com.dordavel.channel.desk.android.databinding.HolderTutorialIntroFinishedBinding
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.AnimationExplain
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.Explain
import app.extensions.setTextColorRes
import app.extensions.translate

sealed class TutorialIntroViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class ExplainViewHolder(
        private val binding: HolderTutorialIntroExplainBinding,
    ) : TutorialIntroViewHolder(binding) {

        fun bind(item: Explain) {
            binding.textView2.text = item.title.translate(itemView.context)
            binding.textView2.setTextColorRes(item.titleColorRes)

            // Sets the image straight from the drawable resource id chosen per language in
            // createAdapter.
            binding.imageView.setImageResource(item.imageRes)
            binding.textView.text = item.description.translate(itemView.context)
        }
    }

    class AnimationExplainViewHolder(
        private val binding: HolderTutorialIntroAnimationExplainBinding,
    ) : TutorialIntroViewHolder(binding) {

        fun bind(item: AnimationExplain) {
            binding.textView2.text = item.title.translate(itemView.context)
            binding.textView2.setTextColorRes(item.titleColorRes)

            // The file name is passed unchanged, so it has to match an animation asset name picked
            // in createAdapter.
            binding.animationView.setAnimation(item.lottieFileName)

            binding.textView.text = item.description.translate(itemView.context)
        }
    }

    /**
     * The closing page has no bind method; its layout is shown exactly as inflated.
     */
    class FinishedViewHolder(
        binding: HolderTutorialIntroFinishedBinding,
    ) : TutorialIntroViewHolder(binding)
}
