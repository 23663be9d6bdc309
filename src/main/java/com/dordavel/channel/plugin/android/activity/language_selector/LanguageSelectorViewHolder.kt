/*
 * Defines the three row kinds of the language list: a selectable language entry, a section label
 * and a divider. Each row kind has a VIEW_TYPE constant (0, 1 or 2) for the adapter and a
 * newInstance factory that inflates its own view binding. Because the constructors are private,
 * holders are only made through these factories.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChHolderItemLanguageDividerBinding
import com.dordavel.channel.plugin.android.databinding.ChHolderItemLanguageEntryBinding
import com.dordavel.channel.plugin.android.databinding.ChHolderItemLanguageSetLabelBinding
import com.dordavel.channel.plugin.android.model.rest.Language

internal abstract class LanguageSelectorViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    class LanguageEntry private constructor(
        private val binding: ChHolderItemLanguageEntryBinding,
        languageSelectedListener: (Language) -> Unit
    ): LanguageSelectorViewHolder(binding.root) {

        /**
         * Stays null until bind first runs, so a click before any bind reports nothing.
         */
        private var language: Language? = null

        init {
            // The listener is set once at creation and reads the field at click time, so a
            // recycled row reports the language it is currently showing.
            binding.root.setOnClickListener {
                language?.let { lang ->
                    languageSelectedListener(lang)
                }
            }
        }

        fun bind(language: Language, isSelected: Boolean) {
            this.language = language

            binding.run {
                chTextHolderItemLanguageEntryLocalizedName.text = language.localizedName
                chTextHolderItemLanguageEntryName.text = language.name

                // GONE takes the check icon out of the layout for unselected rows.
                when {
                    isSelected -> chIconHolderItemLanguageEntryCheck.visibility = View.VISIBLE
                    else -> chIconHolderItemLanguageEntryCheck.visibility = View.GONE
                }
            }
        }

        companion object {
            const val VIEW_TYPE = 0

            fun newInstance(
                parent: ViewGroup,
                languageSelectedListener: (Language) -> Unit
            ): LanguageEntry {
                // The parent supplies layout parameters but attachToRoot is false, because
                // RecyclerView adds holder views itself.
                return ChHolderItemLanguageEntryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { binding ->
                    LanguageEntry(binding, languageSelectedListener)
                }
            }
        }
    }

    class LanguageSetLabel private constructor(private val binding: ChHolderItemLanguageSetLabelBinding) :
        LanguageSelectorViewHolder(binding.root) {

        fun bind(label: String) {
            // The label's root view is itself the text view, so the label is set directly on it.
            binding.root.text = label
        }

        companion object {
            const val VIEW_TYPE = 1

            fun newInstance(parent: ViewGroup): LanguageSetLabel {
                return ChHolderItemLanguageSetLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { binding ->
                    LanguageSetLabel(binding)
                }
            }
        }
    }

    /**
     * Has no bind method; the row only shows its inflated layout.
     */
    class Divider private constructor(binding: ChHolderItemLanguageDividerBinding) :
        LanguageSelectorViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 2

            fun newInstance(parent: ViewGroup): Divider {
                return ChHolderItemLanguageDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { binding ->
                    Divider(binding)
                }
            }
        }
    }
}
