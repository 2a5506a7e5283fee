package app.styles.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.databinding2.ItemIconTextBinding
import app.databinding2.RadioItemBinding2
import com.elrino.artimindchatbox.R
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestManager
import com.main.coreai.model.Photo
import com.makeramen.roundedimageview.RoundedImageView
import photopicker.AddPhotoBinding
import java.lang.ref.WeakReference

/**
 * A versatile RecyclerView adapter for displaying selectable photos,
 * header items, and action buttons (like add image) within a single list.
 */
class PhotoGalleryAdapter(
    private val glide: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Thumbnails are decoded at 200x200 px whatever the view size.
         */
        private const val THUMBNAIL_SIZE = 200

        private const val VIEW_TYPE_ACTION = 3
        private const val VIEW_TYPE_PHOTO_ITEM = 2
        private const val VIEW_TYPE_HEADER = 1
    }

    private val photos = ArrayList<Photo>()
    private var animateNextItem = false
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null

    private var showHeader = true
    private var showFooter = true
    /**
     * This is an adapter position, header rows included. 1 is the first photo when one leading row
     * exists.
     */
    private var selectedPosition = 1


    private val headerCount: Int
        get() {
            // Leading non-photo rows: header+footer gives 1, header without footer 2, neither 1,
            // footer only 0. Photo index = position - headerCount.
            var count = 0
            if (showHeader) count++
            if (!showFooter) count++
            return count
        }

    private fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    //region Listeners
    private fun onPhotoClick(position: Int, view: View) {
        // Tapping the selected photo again changes nothing.
        if (position == selectedPosition) return
        updateSelection(position)
    }

    private fun notifyIndexClicked(position: Int, view: View) {
        // Passes the adapter position, not a photo index.
        onItemClickListener?.invoke(position)
    }


    private fun notifyAddClicked(view: View) {
        onAddClickListener?.invoke()
    }
    //endregion


    /**
     * Thêm ảnh được photo vào danh sách hiện tại.
     * Nếu danh sách đang trống, reset selection và notify toàn bộ dataset.
     * Ngược lại, chỉ notify vùng được insert.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendPhotos(images: List<Photo>, showFooter: Boolean) {
        // Set first so headerCount below uses the new offset. Example: 5 photos, headerCount 1,
        // appending 3 inserts at position 6, count 3.
        this.showFooter = showFooter
        if (photos.isEmpty()) {
            // Selection resets only when the list was empty; otherwise the current selection
            // stays.
            resetSelection()
            photos.addAll(images)
            notifyDataSetChanged()
        } else {
            val oldSize = photos.size
            photos.addAll(images)
            notifyItemRangeInserted(oldSize + headerCount, images.size)
        }
    }

    /**
     * Xoá toàn bộ danh sách ảnh tạm thời trong bộ nhớ.
     * Chưa notify adapter, nên dùng cần gọi `notifyDataSetChanged()` sau.
     */
    fun clearPhotos() {
        // No notify is sent, so the adapter is stale until the caller refreshes it.
        photos.clear()
    }

    /**
     * Lấy ảnh tại vị trí được chọn, trừ đi offset header.
     * Dùng để lấy item đang được click hoặc selected.
     */
    fun getPhoto(): Photo {
        // Example: selectedPosition 1 with headerCount 1 reads photos[0]. Throws when the list is
        // empty.
        return photos[selectedPosition - headerCount]
    }

    override fun getItemCount(): Int {
        return photos.size + headerCount
    }

    /**
     * Trả về view type:
     * - 3 nếu là vị trí đầu của header (showHeader == true)
     * - 1 nếu là item sau header
     * - 2 nếu là photo thường
     */
    override fun getItemViewType(position: Int): Int {
        val header = showHeader
        val footer = showFooter

        return when {
            // These branches must match headerCount: position 0 is the add button when showHeader
            // is set, and the next row becomes a header when showFooter is false.
            header && position == 0 -> VIEW_TYPE_ACTION // header
            (!footer && position == 1 && header) || (!footer && !header && position == 0) -> VIEW_TYPE_HEADER // khi showFooter == false
            else -> VIEW_TYPE_PHOTO_ITEM // item khác
        }
    }

    fun hasPhotos() = photos.isNotEmpty()


    /**
     * Reset lại vùng chọn và toàn bộ dataset.
     */
    fun resetSelectionAndRefresh() {
        resetSelection()
        notifyDataSetChanged()
    }

    /**
     * Hàm reset selection về vị trí đầu tiên sau header.
     * Không notify adapter, cần tự gọi `notifyDataSetChanged()`.
     */
    fun resetSelection() {
        selectedPosition = headerCount
    }

    /**
     * Bind dữ liệu vào item tương ứng với position.
     * Xử lý photo item, header, và add button.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header = headerCount

        when (holder) {
            is PhotoViewHolder -> {
                val photo = photos[position - header]
                // Captures the bound position; a notify rebinds and refreshes it.
                holder.binding.root.setOnClickListener { onPhotoClick(position, it) }


                // Kept so onViewAttachedToWindow can reload the image; a null path becomes "".
                holder.path =  photo.picturePath ?: ""

                // Selection
                if (selectedPosition == position) {
                    // The fade runs only for position 1 right after replacePhotos(); clearing the
                    // flag keeps later binds from animating.
                    if (position == 1 && animateNextItem) {
                        animateNextItem = false
                        holder.binding.separator.alpha = 0f
                        holder.binding.separator.visibility = View.VISIBLE
                        holder.binding.separator.animate().alpha(1f).setDuration(200)
                    } else {
                        holder.binding.separator.visibility = View.VISIBLE
                    }
                    holder.binding.selectRadio.isChecked = true
                } else {
                    // INVISIBLE keeps the separator's space, so selecting does not resize the row.
                    holder.binding.separator.visibility = View.INVISIBLE
                    holder.binding.selectRadio.isChecked = false
                }

                // Label: is sample?
                holder.binding.labelText.visibility = if (photo.photoIsSample()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            is HeaderViewHolder -> {
                holder.binding.root.setOnClickListener { notifyIndexClicked(position, it) }
            }

            is ActionViewHolder -> {
                holder.binding.root.setOnClickListener { notifyAddClicked(it) }
            }
        }
    }

    /**
     * Tạo ViewHolder phù hợp với viewType (header / photo / action button).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_HEADER ->
                HeaderViewHolder(ItemIconTextBinding.inflate(inflater, parent, false))

            VIEW_TYPE_ACTION ->
                ActionViewHolder(AddPhotoBinding.inflate(inflater, parent, false))

            else ->
                PhotoViewHolder(RadioItemBinding2.inflate(inflater, parent, false))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // When the view goes back on the screen we have to load the image again:
        if (holder is PhotoViewHolder) {
            // The reference may already be cleared, so loading is skipped then.
            val imageView = holder.imageRef.get()
            if (imageView != null) {
                // Reloads on every attach because onViewDetachedFromWindow cleared the request.
                glide.asBitmap().load(holder.path)
                    .centerCrop()
                    .override(THUMBNAIL_SIZE, THUMBNAIL_SIZE)
                    .transition(GenericTransitionOptions.with(R.anim.a))
                    .into(imageView)
            }
        }
    }

    /**
     * Clean up image loading when item is not on screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PhotoViewHolder) {
            val imageView = holder.imageRef.get()
            if (imageView != null) {
                // Clearing cancels the pending load and releases the image while the row is off
                // screen.
                glide.clear(imageView)
            }
        }
    }


    /**
     * Thay toàn bộ danh sách ảnh với danh sách mới.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replacePhotos(list: ArrayList<Photo>, showFooter: Boolean) {
        this.showFooter = showFooter
        this.photos.clear()
        this.photos.addAll(list)
        // Runs after showFooter is updated so the selection lands on the first photo row for the
        // new offset.
        resetSelection()
        // Arms the one-time separator fade for the first photo row.
        animateNextItem = true
        notifyDataSetChanged()
    }

    /**
     * Gán listener khi người dùng click nút add.
     */
    fun setOnAddClickListener(listener: (() -> Unit)?) {
        this.onAddClickListener = listener
    }

    /**
     * Gán listener khi user chọn item.
     */
    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onItemClickListener = listener
    }


    //-------------------------- ViewHolders -----------------------------

    /**
     * ViewHolder cho dòng tiêu đề (label).
     */
    inner class HeaderViewHolder(val binding: ItemIconTextBinding) : BindingViewHolder<ItemIconTextBinding>(binding)

    /**
     * ViewHolder cho ảnh thông thường.
     */
    inner class PhotoViewHolder(val binding: RadioItemBinding2) : BindingViewHolder<RadioItemBinding2>(binding) {
        val imageRef: WeakReference<RoundedImageView> = WeakReference(binding.imageView)
        var path = ""
    }

    /**
     * ViewHolder cho nút thêm ảnh.
     */
    inner class ActionViewHolder(val binding: AddPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
