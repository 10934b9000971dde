/*
 * Shows LanguageSelector rows and keeps the choice in that same list. setItems swaps the list and
 * redraws every row. A tap on a bound row rebuilds the list with only its language selected and
 * calls setItems again, and selectedLanguage reads the choice back.
 */
package languagelist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector

/** The language picker's rows, the selected one marked; a tap on a row selects its language. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var items: List<LanguageSelector> = emptyList()

    /**
     * Null while the list is empty or no entry is selected.
     */
    val selectedLanguage: Language?
        get() = items.firstOrNull { it.selected }?.language

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws at row creation when item_language lacks either id.
         */
        val name: TextView = view.findViewById(R.id.tvLanguage)!!
        val mark: RadioButton = view.findViewById(R.id.rbLanguage)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<LanguageSelector>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.language.displayName
        holder.mark.isChecked = item.selected
        holder.itemView.setOnClickListener {
            // Tapping fr in [en selected, fr] yields [en off, fr on]. Rows with equal languages
            // would all turn on together.
            setItems(items.map { it.copy(selected = it.language == item.language) })
        }
    }

    override fun getItemCount() = items.size
}
