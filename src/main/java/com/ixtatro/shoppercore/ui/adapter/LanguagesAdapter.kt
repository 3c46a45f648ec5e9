/*
 * Lists languages as selectable rows and tracks which one the user picked. The constructor seeds
 * the selection from the language stored in AppPreferences. Each bound row compares itself with
 * that selection to choose a selected or unselected marker, and tapping a row replaces the
 * selection and redraws every row. The choice is kept only in selectedLanguage and is never
 * written back to preferences here, so callers read that field.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.LanguageModel

class LanguagesAdapter(private val languages: List<LanguageModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in init to the entry whose shortForm equals the stored language, and replaced on each
     * row tap; if several entries match, the last one wins because the loop keeps assigning.
     */
    lateinit var selectedLanguage: LanguageModel

    init {
        languages.forEach { languageModel ->
            if (AppPreferences.getLanguage() == languageModel.shortForm) {
                selectedLanguage = languageModel
            }
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CreditCardViewHolder).bindViews(languages[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_language, parent, false)
        return CreditCardViewHolder(view)
    }

    inner class CreditCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivSelection: ImageView = itemView.findViewById(R.id.ivSelection)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        private val languageSeparator: View = itemView.findViewById(R.id.languageSeparator)

        fun bindViews(language: LanguageModel, position: Int) {
            // Hides the separator under the final row only: with three languages, position 2 gets
            // GONE while positions 0 and 1 stay visible.
            val isVisible = position != languages.size - 1
            languageSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE

            if (selectedLanguage.shortForm == language.shortForm)
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
            else
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_unselected)

            tvTitle.text = language.language

            ivIcon.setImageResource(language.icon)

            // A full notifyDataSetChanged is needed so the previously selected row also rebinds
            // and drops its selected marker.
            itemView.setOnClickListener {
                selectedLanguage = language
                notifyDataSetChanged()
            }
        }
    }
}
