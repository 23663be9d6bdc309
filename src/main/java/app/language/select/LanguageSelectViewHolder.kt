/*
 * Shows one Language as a clickable list row and sends taps to LanguageSelectListener. create
 * inflates the row layout and builds the holder. The caller then calls bind for each position,
 * which stores the language that the click handler reads later.
 */
package app.language.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderLanguageSelectBinding
import com.dordavel.channel.desk.android.model.api.Language
import languageselect.LanguageSelectListener

class LanguageSelectViewHolder(itemView: View, private val listener: LanguageSelectListener) : BaseViewHolder2<HolderLanguageSelectBinding>(itemView){
    /**
     * Null until the first bind, so a tap before that does nothing. Rebinding a recycled holder
     * replaces it, so a click reports the language most recently bound.
     */
    private var language: Language? = null

    init{
        // Registered once in init, not in bind. The handler reads the field at click time, so it
        // needs no re-registration when the holder is reused.
        binding.root.setOnClickListener{
            this.language?.let(listener::onLanguageSelected)
        }
    }

    fun bind(language: Language){
        this.language = language
        binding.secondText.text = language.localizedName
        binding.firstText.text = language.name
    }

    companion object{
        fun create(parent: ViewGroup, listener: LanguageSelectListener): LanguageSelectViewHolder{
            // Passing parent with attachToRoot false lets the layout's params resolve against the
            // parent without adding the view to it yet.
            val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.holder_language_select, parent, false)
            return LanguageSelectViewHolder(itemView, listener)
        }
    }
}
