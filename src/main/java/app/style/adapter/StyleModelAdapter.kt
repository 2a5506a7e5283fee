/*
 * Shows a list of StyleModel cards and reports a tap, with the model and its bound position,
 * through onSelectStyle. setStyles replaces the list and redraws every card, and refresh rebinds
 * every visible card without changing the list. Each bind picks between a built-in none drawable
 * and a file loaded from the model's thumbnail entry.
 */
package app.style.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import app.ads.reward.loadFile
import app.databinding2.CardItemBindingBase
import com.main.coreai.R
import com.main.coreai.model.StyleModel

internal class StyleModelAdapter(
    private val myContext: Context, private val onSelectStyle: (StyleModel, Int) -> Unit
) : RecyclerView.Adapter<StyleModelAdapter.StyleModelViewHolder>() {

    private val styles: ArrayList<StyleModel> = arrayListOf()

    class StyleModelViewHolder(val view: CardItemBindingBase) :
        RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleModelViewHolder {
        // The card is inflated with myContext rather than parent.context, so its resources and
        // theme come from the context given to the constructor.
        return StyleModelViewHolder(
            view = CardItemBindingBase.inflate(
                LayoutInflater.from(myContext),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(list: List<StyleModel>) {
        styles.clear()
        styles.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onBindViewHolder(holder: StyleModelViewHolder, position: Int) {
        val styleModel = styles[position]

        // The position captured here is the one at bind time.
        holder.view.root.setOnClickListener {
            onSelectStyle.invoke(styleModel, position)
        }

        // A none style shows a fixed drawable. Otherwise loadFile is called only when a thumbnail
        // entry exists, and no load is started for a missing one.
        if (styleModel.isNoneTrue()) {
            holder.view.imgStyle.setImageDrawable(
                AppCompatResources.getDrawable(
                    myContext,
                    R.drawable.ic_style_none
                )
            )
        } else {
                val imageUrl = styleModel.thumbnails["key"]
                if (imageUrl != null) {
                    holder.view.imgStyle.loadFile(imageUrl)
                }
            }
    }
}
