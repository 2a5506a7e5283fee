/*
 * Binds each LanguageOption to a row with its name, icon and a checked or unchecked marker. A tap
 * forwards the item to the listener, records its position and redraws all rows. A row is checked
 * when its position matches the last tap or its code equals LanguageFragment's shared code, so the
 * first selection comes from the fragment.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ImageActionsBinding
import app.language.LanguageOption
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import adapter.BaseBindingAdapter

class SettingLanguageAdapter(
    private val context: Context,
    private val listener: Listener,
    private val activity: Activity?,
) : BaseBindingAdapter<LanguageOption, ImageActionsBinding>() {


    /**
     * -1 matches no row, so until a tap only the fragment's code decides which row is checked.
     */
    private var selectedPosition: Int = -1

    interface Listener {
        fun onLanguageSelected(item: LanguageOption)
    }

    override fun createBinding(parent: ViewGroup): ImageActionsBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
             R.layout.image_actions,
            parent,
            false
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: ImageActionsBinding, item: LanguageOption, position: Int) {

        binding.root.setOnClickListener {
            onItemClick(item,position,it)
        }
        binding.label.text = item.nameLanguage
        binding.actionIcon.setImageResource(item.imageRes)
        if(selectedPosition == position || LanguageFragment.getSelectedLanguage() == item.codeLanguage){
            binding.leftIcon.setImageResource( R.drawable.ic_language_selected)
        }
        else{
            binding.leftIcon.setImageResource( R.drawable.ic_language_unselected)
        }

        (activity as? MainActivity)?.let {
            binding.root.setBackgroundResource(R.drawable.bg_language_item)
            binding.label.setTextColor(Color.parseColor("#FFFFFF"))
        }
        (activity as? SplashActivity)?.let {
            binding.root.setBackgroundResource(R.drawable.bg_language_item)
            binding.label.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun onItemClick(item: LanguageOption, position: Int, view: View) {
        // The listener runs first, so the fragment's code is already updated when the redraw below
        // rebinds the rows.
        listener.onLanguageSelected(item)
        selectedPosition = position
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newData: List<LanguageOption>) {
        // Replaces the whole list and redraws every row rather than diffing items.
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}
