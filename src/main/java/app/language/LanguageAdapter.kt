/*
 * Binds each LanguageModel to a row that shows its flag, its name and a radio button, and checks
 * only the row whose index equals selectedPosition. Row taps and radio taps go to shared click
 * listener classes, which receive this adapter, the holder and the model. The check mark therefore
 * moves only when selectedPosition changes and the rows are bound again.
 */
package app.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MultiClickListener
import app.ui.ViewClickListener
import language.LanguageModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Rows of the in-app language screen; selectedPosition is the checked row.
 */
class LanguageAdapter(
    val languages: List<LanguageModel>,
    var selectedPosition: Int,
    var selectListener: SelectListener?
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Receives the chosen language together with its row index.
     */
    fun interface SelectListener {
        fun onLanguageSelected(model: LanguageModel, position: Int)
    }

    /**
     * Looks up the three row views once for each inflated row, so binding does not search the view
     * hierarchy again.
     */
    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.iv_flag)
        val name: TextView = view.findViewById(R.id.tv_language)
        val radio: RadioButton = view.findViewById(R.id.rb_language)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language_radio, parent, false))

    override fun getItemCount() = languages.size

    /**
     * The radio state is recomputed on every bind, so a recycled row never keeps a stale check.
     * Both listeners are also replaced each time, so they carry the model of the row now shown.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = languages[position]
        holder.flag.setImageResource(model.flag)
        holder.name.text = model.name
        holder.radio.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener(MultiClickListener(this, holder, 2, model))
        holder.radio.setOnClickListener(ViewClickListener(holder, 4))
    }
}
