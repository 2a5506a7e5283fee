/*
 * Shows a list of image folders preceded by an extra "All" row, and reports taps to a
 * FolderListener. Position 0 is always the All row and position n maps to folders[n - 1], so the
 * item count is the folder count plus one. submitFolders replaces the list, recomputes the total
 * image count shown on the All row and redraws every row. The adapter remembers the last tapped
 * position so the listener can tell a repeat tap on the same row from a new selection.
 */
package app.style.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FolderItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.R
import image.data.ImageFolder

class FolderAdapter(private val listener: FolderListener) :
    RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    private val folders = ArrayList<ImageFolder>()
    /**
     * Starts at 0, the All row, so a first tap on All reports a reselect; only taps change it, and
     * submitFolders leaves it as it is.
     */
    private var selectedPosition = 0
    /**
     * Sum of imagesCount over all folders; for example, folders with 3 and 5 images give 8, shown
     * as "(8)" on the All row.
     */
    private var totalCount = 0

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
       if(position  == 0) holder.bindAll(position) else{
           // Shifted by one because row 0 is the All row, so position 1 binds folders[0].
           val folder = folders[position - 1]
           holder.bindFolder(folder,position)
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        // Both view types inflate the same layout, because viewType is not consulted here.
        val binding = FolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FolderViewHolder(binding)
    }

    inner class FolderViewHolder(private val binding: FolderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindAll(position: Int) {
            binding.title.setText(R.string.all)
            binding.count.text = "(" + totalCount + ")"

            binding.root.setOnClickListener {
                // The reselect flag is computed against the previous selection before it is
                // overwritten, so these two lines must stay in this order.
                listener.onAllSelected(binding.title.text.toString(), selectedPosition == position)
                selectedPosition = position
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindFolder(folder: ImageFolder, position: Int) {
            Glide.with(binding.root.context)
                .load(folder.coverImagePath)
                .apply(
                    RequestOptions()
                        .centerCrop()
                )
                .into(binding.thumbnail)
            binding.title.text = folder.bucketName
            binding.count.text = "(" + folder.imagesCount + ")"

            binding.root.setOnClickListener {
                listener.onFolderSelected(folder, selectedPosition == position)
                selectedPosition = position

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitFolders(list: List<ImageFolder>) {
        folders.clear()
        folders.addAll(list)
        totalCount = folders.sumOf { it.imagesCount }
        notifyDataSetChanged()
    }

    interface FolderListener {
        fun onFolderSelected(folder: ImageFolder, isReselect: Boolean)
        fun onAllSelected(title: String, isReselect: Boolean)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int = folders.size + 1

    companion object
}
