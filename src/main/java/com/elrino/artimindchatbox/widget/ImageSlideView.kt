/*
 * Shows three square image cards in a row: a larger center card overlapping two smaller side
 * cards, each with rounded corners, a white border and a faint halo. Bitmaps come from file paths,
 * decoded and cropped square. A blurred image loaded through Glide is the placeholder for any card
 * still lacking a bitmap. onLayout places the cards around the view center, and onDraw draws left,
 * right, then center so the center card lies on top.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.utils.BitmapUtils
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation

class ImageSlideView : View {

    companion object {}

    private var placeholderBitmap: Bitmap? = null
    private var leftBitmap: Bitmap? = null
    private var centerBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    private val leftRect = RectF()
    private val centerRect = RectF()
    private val rightRect = RectF()
    private val innerShadowRect = RectF()
    private val outerShadowRect = RectF()
    private val borderPaint = Paint()
    private val shadowPaint = Paint()
    private val clipPath = Path()
    private var cornerRadii: FloatArray =
        floatArrayOf(12f, 12f, 12f, 12f, 12f, 12f, 12f, 12f)
    /**
     * Card sizes come from the screen width, not the view's: on a 1080 px screen the center card
     * is 345.6 px and each side card is 280.8 px.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val centerSize = screenWidth * 0.32f
    private val sideSize = screenWidth * 0.26f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.FILL
        borderPaint.color = Color.WHITE

        shadowPaint.isAntiAlias = true
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = Color.WHITE
        shadowPaint.alpha = (0.25f * 255).toInt() // 25% opacity
    }

    /**
     * Scales the bitmap into rect inside a rounded clip, and save/restore keeps that clip to this
     * card. With a null bitmap nothing is drawn, so the card area stays empty.
     */
    private fun clipAndDrawBitmap(canvas: Canvas, bitmap: Bitmap?, rect: RectF) {
        canvas.save()

        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        clipPath.close()
        canvas.clipPath(clipPath)

        bitmap?.let {
            canvas.drawBitmap(it, null, rect, null)
        }

        canvas.restore()
    }

    /**
     * A card with a bitmap gets a 25% white halo 8 px beyond the rect and a solid white border 2
     * px beyond it, both under the image. A missing bitmap falls back to the blurred placeholder
     * with no border.
     */
    private fun drawCard(canvas: Canvas, bitmap: Bitmap?, rect: RectF) {
        if (bitmap != null) {
            updateShadowRects(rect)
            canvas.drawRoundRect(outerShadowRect, 12f, 12f, shadowPaint)
            canvas.drawRoundRect(innerShadowRect, 12f, 12f, borderPaint)
            clipAndDrawBitmap(canvas, bitmap, rect)
        } else {
            clipAndDrawBitmap(canvas, placeholderBitmap, rect)
        }
    }

    private fun updateShadowRects(rect: RectF) {
        innerShadowRect.left = rect.left - 2f
        innerShadowRect.right = rect.right + 2f
        innerShadowRect.top = rect.top - 2f
        innerShadowRect.bottom = rect.bottom + 2f
        outerShadowRect.left = rect.left - 8f
        outerShadowRect.right = rect.right + 8f
        outerShadowRect.top = rect.top - 8f
        outerShadowRect.bottom = rect.bottom + 8f
    }

    fun loadBitmaps(bmLeft: String?, bmRight: String?, bmCenter: String?) {
        // Each slot is filled only while it is still empty, so later calls never replace an image
        // already set; a null path leaves the slot open for a later call.
        if (centerBitmap == null) {
            centerBitmap = bmCenter
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        if (leftBitmap == null) {
            leftBitmap = bmLeft
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        if (rightBitmap == null) {
            rightBitmap = bmRight
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCard(canvas, leftBitmap, leftRect)
        drawCard(canvas, rightBitmap, rightRect)
        drawCard(canvas, centerBitmap, centerRect)
    }

    /**
     * Centers the center card, then copies a centered side-size square to both sides, shifted by
     * sideSize. Example: width 1080 and sideSize 280.8 give a left card at 118.8..399.6 and a
     * right card at 680.4..961.2, both overlapping the center card at 367.2..712.8.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        centerRect.left = width / 2f - centerSize / 2f
        centerRect.right = width / 2f + centerSize / 2f
        centerRect.top = height / 2f - centerSize / 2f
        centerRect.bottom = height / 2f + centerSize / 2f

        leftRect.left = width / 2f - sideSize / 2f
        leftRect.right = width / 2f + sideSize / 2f
        leftRect.top = height / 2f - sideSize / 2f
        leftRect.bottom = height / 2f + sideSize / 2f
        rightRect.set(leftRect)
        leftRect.offset(-sideSize, 0f)
        rightRect.offset(sideSize, 0f)
    }

    /**
     * Ignores the parent's specs: the width is the screen width and the height is the center card
     * size plus 20, which leaves 10 px above and below the centered card, enough for the 8 px
     * halo.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            screenWidth,
            ((centerSize) + 20f).toInt()
        )
    }

    /**
     * Fills every still-empty slot from the same path, decoding the file once per empty slot.
     */
    fun setImageAi(path: String?) {
        if (centerBitmap == null) {
            centerBitmap = path
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        if (leftBitmap == null) {
            leftBitmap = path
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        if (rightBitmap == null) {
            rightBitmap = path
                ?.let { BitmapUtils.decodeFile(it) }
                ?.let { BitmapUtils.cropToSquare(it) }
        }

        invalidate()
    }

    /**
     * Loads the image asynchronously with a blur of radius 60, crops it square and redraws; cards
     * without their own bitmap then show it.
     */
    fun setImageOrigin(path: String) {
        Glide.with(this).asBitmap().load(path)
            .transform(BlurTransformation(60))
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                // placeholderBitmap is left as it is when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    this@ImageSlideView.placeholderBitmap =
                        BitmapUtils.cropToSquare(resource)
                    invalidate()
                }
            })
    }

    fun setRatio(ratio: String) {
        val rawWidth = ratio.substring(0, ratio.indexOf(":"))
        val rawHeight = ratio.substring(ratio.indexOf(":"))
    }
}
