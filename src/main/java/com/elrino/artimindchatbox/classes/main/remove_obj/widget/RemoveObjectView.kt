/*
 * Renders an image with detected objects outlined and lets the user toggle which objects carry a
 * translucent mask, reporting each tap through onObjectDetectedClick. Callers supply the original
 * bitmap, optionally a bitmap with objects removed, and a list of PathShape. onDraw then draws
 * either the original alone, or the removed-or-original image with boxes and one merged mask of
 * the selected shapes. Bitmaps are drawn at 0,0 and the view measures itself to the original
 * bitmap, so shape bounds and touch coordinates share one pixel space.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import shape.PathShape

class RemoveObjectView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bitmapOrigin: Bitmap? = null
    private var bitmapRemoved: Bitmap? = null
    private var isHideMask = false
    private var isShowOrigin = false
    private var listObjDetected = ArrayList<PathShape>()
    /**
     * Invoked only from touch taps, with the tapped shape's identifier and its new selection
     * state; setSelectedWithId does not call it.
     */
    var onObjectDetectedClick: ((id: String, isSelect: Boolean) -> Unit)? = null
    private val rect = RectF()
    private fun enableHideMask() {
        isHideMask = true
        invalidate()
    }

    private fun disableHideMask() {
        isHideMask = false
        invalidate()
    }

    /**
     * Renders into a new ARGB bitmap while isHideMask is set, so boxes and mask are skipped and
     * only the image is captured. draw runs onDraw synchronously while the flag is set, so the two
     * invalidate calls only schedule later screen redraws. The view must be laid out first,
     * because createBitmap throws for a zero width or height.
     */
    fun getPreviewBitmap(): Bitmap {
        enableHideMask()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        disableHideMask()
        return bitmap
    }

    /**
     * Changes only the first shape with this identifier. An unknown id is ignored, and a redraw is
     * requested only when the state actually changes.
     */
    fun setSelectedWithId(objectId: String, isSelected: Boolean) {
        val objectSelected = listObjDetected.firstOrNull { it.identifier == objectId }
        if (objectSelected != null && objectSelected.isSelected != isSelected) {
            objectSelected.isSelected = isSelected
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowOrigin) {
            drawOriginOnly(canvas)
        } else {
            drawShape(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bitmapOrigin?.let {
            rect.left = width / 2f - it.width / 2f
            rect.top = height / 2f - it.height / 2f
            rect.right = width / 2f + it.width / 2f
            rect.bottom = height / 2f + it.height / 2f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Once an original bitmap is set, the parent's measure spec is overridden and the view
        // takes the bitmap's pixel size.
        bitmapOrigin?.let {
            setMeasuredDimension(it.width, it.height)
        }
    }

    /**
     * Alpha 178 of 255 keeps the image visible under the tint.
     */
    private val maskPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#F94343")
        style = Paint.Style.FILL
        alpha = 178
    }
    private val overlayPath = Path()

    /**
     * Tô mask thực tế
     */
    private fun drawShape(canvas: Canvas) {
        drawOrigin(canvas)
        if (!isHideMask) {
            // All selected paths are merged into one path and drawn once, so overlapping
            // selections are tinted once rather than darkened by stacked alpha.
            overlayPath.reset()
            // Boxes are drawn for every shape, selected or not, and before the mask so the mask
            // lies on top of them.
            listObjDetected.forEach { shape ->
                drawBox(canvas, shape)
                fillShape(shape)
            }
            overlayPath.close()
            canvas.drawPath(overlayPath, maskPaint)
        }
    }

    private fun drawOrigin(canvas: Canvas) {
        // Shows the removed-object result once it is set, otherwise the original.
        bitmapRemoved?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        } ?: kotlin.run {
            bitmapOrigin?.let {
                canvas.drawBitmap(it, 0f, 0f, null)
            }
        }
    }

    /**
     * Draws only the original, even when bitmapRemoved is set, and never draws boxes or the mask.
     */
    private fun drawOriginOnly(canvas: Canvas) {
        bitmapOrigin?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#6CA5EB")
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isDither = true
    }

    private fun drawBox(canvas: Canvas, shape: PathShape) {
        canvas.drawRect(shape.bounds, borderPaint)
    }

    private fun fillShape(shape: PathShape) {
        if (shape.isSelected)
            overlayPath.addPath(shape.path)
    }

    fun setBitmapOrigin(bmOrigin: Bitmap) {
        bitmapOrigin = bmOrigin
        requestLayout()
        invalidate()
    }

    /**
     * Measurement still uses bitmapOrigin, so a removed bitmap of another size is drawn at 0,0
     * without resizing the view.
     */
    fun setBitmapRemoved(bmRemoved: Bitmap) {
        bitmapRemoved = bmRemoved
        requestLayout()
        invalidate()
    }

    /**
     * Copies the elements into the view's own list. The PathShape objects themselves are shared,
     * so selection changes made here show in the caller's shapes.
     */
    fun setListObjDetected(listObjDetected: ArrayList<PathShape>) {
        this.listObjDetected.clear()
        this.listObjDetected.addAll(listObjDetected)
        invalidate()
    }

    fun setShowOrigin(show: Boolean) {
        isShowOrigin = show
        invalidate()
    }

    private fun handleTouchUp(event: MotionEvent) {
        // Bounds are hit-tested in list order. The return inside the inline forEach leaves
        // handleTouchUp, so where boxes overlap only the earliest shape toggles. Example: with A
        // at (0,0,100,100) and B at (50,50,150,150), a tap at (60,60) toggles A only.
        listObjDetected.forEach { objectDetected ->
            if (objectDetected.bounds.contains(event.x, event.y)) {
                objectDetected.isSelected = !objectDetected.isSelected
                onObjectDetectedClick?.invoke(objectDetected.identifier, objectDetected.isSelected)
                invalidate()
                return
            }
        }
    }

    /**
     * Returning true for every event, including ACTION_DOWN, keeps the later ACTION_UP coming to
     * this view; only the lift is acted on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                handleTouchUp(event)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

}
