/*
 * Draws a two-step tutorial overlay over the screen and moves through it on taps. An integer state
 * picks what onDraw paints: 96 for step one, 69 for step two, and any other value, including the
 * starting 100, for a plain dark overlay. Each step draws its full background bitmap, then a chain
 * of arrow, text layout, icon and label going downward, each placed from the size of the one
 * before. The chain stops at the first missing bitmap. onTouchEvent changes state when the finger
 * lifts, fires the female, male and finish callbacks and logs tutorial progress, while advance
 * moves from step two back to step one.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.elrino.artimindchatbox.R
import com.main.coreai.R.font

import app.analytics.FashionEvents
import app.utils.BitmapUtils

class TutorialFashionView : View {
    companion object {
        /**
         * Computed once when the class loads as 54% of the system display width in pixels, for
         * example 583 px on a 1080 px screen; buildLayout caps text width at this value.
         */
        private var textWidthLimit = Resources.getSystem().displayMetrics.widthPixels * 0.54f
    }

    /**
     * Starts at 100, which matches neither step, so draws show only the overlay until state
     * becomes 96 or 69.
     */
    private var state = 100

    private lateinit var titlePaint: TextPaint
    private lateinit var hintPaint: TextPaint
    private lateinit var overlayPaint: Paint

    /**
     * The bitmaps load lazily on their first use in a draw pass; a null result makes that draw
     * method stop before every piece that depends on it.
     */
    private val arrowStep1Image by lazy {
        BitmapUtils.loadBitmapResource(
            this.context,
            R.drawable.X0
        )
    }
    private val arrowStep2Image by lazy {
        BitmapUtils.loadBitmapResource(
            this.context,
            R.drawable.Y0
        )
    }
    private val iconStep1Image by lazy {
        BitmapUtils.loadBitmapResource(
            this.context,
            R.drawable.a1
        )
    }
    private val iconStep2Image by lazy {
        BitmapUtils.loadBitmapResource(
            this.context,
            R.drawable.b1
        )
    }
    private val nextStepImage by lazy {
        BitmapUtils.loadBitmapResource(
            this.context,
            R.drawable.Z0
        )
    }
    /**
     * Same drawable as nextStepImage, passed through mirrorHorizontal for the back arrow.
     */
    private val previousStepImage by lazy {
        BitmapUtils.mirrorHorizontal(
            BitmapUtils.loadBitmapResource(
                this.context,
                R.drawable.Z0
            )
        )
    }

    /**
     * The strings are read from the view's context during construction; the constructor body then
     * turns the two step texts into layouts.
     */
    private val step1Text =
        context.getString(R.string.m)
    private val step2Text =
        context.getString(R.string.n)
    private val nextLabel = context.getString(R.string.V1)
    private val previousLabel = context.getString(R.string.w2)

    private var step1Layout: StaticLayout? = null

    private var step2Layout: StaticLayout? = null

    private var step1Background: Bitmap? = null
    private var step2Background: Bitmap? = null

    private val viewBounds = RectF()
    private val step1Bounds = RectF()

    private val femaleBounds = RectF()

    private val maleBounds = RectF()

    private val step2Bounds = RectF()

    /**
     * Hit area for the back control; drawStep2 fills it on the first pass that draws the previous
     * arrow and never recomputes it, so it keeps that first pass's coordinates.
     */
    private var previousStepBounds: RectF? = null
    private var strokePaint = Paint()
    private var fillPaint = Paint()
    /**
     * Scratch rect reused by both draw methods to measure the current hint label.
     */
    private val hintTextBounds = Rect()

    /**
     * The callbacks default to no-ops, so invoking them before the host assigns them does nothing.
     */
    var onFinishTutorial: () -> Unit = {}
    var onTouchFemale: () -> Unit = {}
    var onTouchMale: () -> Unit = {}

    /**
     * Scratch rect shared by both buildLayout calls; an empty text leaves it holding the previous
     * text's measurement.
     */
    private val layoutBounds = Rect()

    private fun buildLayout(text: String, textPaint: TextPaint, tempRect: Rect): StaticLayout {
        // Multi-line text is measured only by its line with the most characters, which is not
        // always the widest line in pixels.
        if (text.contains("\n")) {
            val list = text.split("\n")
            val maxLine = list.maxBy { it.length }
            textPaint.getTextBounds(maxLine, 0, maxLine.length, tempRect)
        } else if (text.isNotEmpty()) {
            textPaint.getTextBounds(text, 0, text.length, tempRect)
        }

        // The width is the measured width capped at textWidthLimit: with a 583 px limit, a 400 px
        // line gives 400, and a 700 px line gives 583, so StaticLayout wraps it.
        val factor = if (tempRect.width() < textWidthLimit) tempRect.width() else textWidthLimit.toInt()
        return StaticLayout.Builder
            .obtain(text, 0, text.length, textPaint, factor)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1.2f)
            .setIncludePad(true).build()
    }

    private fun drawStep1(canvas: Canvas) {
        // Zero-size step bounds skip the whole step, including its background.
        if (step1Bounds.width() == 0f || step1Bounds.height() == 0f) {
            return
        }

        // Draw background if exists
        step1Background?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // Draw arrow image
            arrowStep1Image?.let {

                var y = step1Bounds.bottom
                canvas.drawBitmap(
                    it,
                    step1Bounds.left + it.width,
                    y,
                    null
                )

                // Draw text layout
                step1Layout?.let { layout ->
                    canvas.save()

                    // The text block starts below the arrow and is pushed down a further half of
                    // its own height; with a 100 px arrow, an 80 px layout and bounds ending at
                    // 500, the text spans 640 to 720.
                    y += it.height
                    canvas.translate(step1Bounds.left, y + layout.height / 2f)
                    layout.draw(canvas)
                    canvas.restore()

                    // y becomes bottom + arrow + 1.5 layout heights, which is the layout's lower
                    // edge (720 in the example), so the icon sits right under the text; its x is
                    // pulled left by 60% of its width so it overlaps the text's right end.
                    iconStep1Image?.let { iconBitmap ->

                        y += layout.height * 1.5f
                        canvas.drawBitmap(
                            iconBitmap,
                            step1Bounds.left + layout.width - iconBitmap.width * 0.6f,
                            y,
                            null
                        )

                        // The arrow goes 1.2 icon heights lower, its top is raised by 40% of its
                        // height, and its right edge sits 30% of an icon width past the text's
                        // right end.
                        nextStepImage?.let { arrowBitmap ->
                            y += iconBitmap.height + iconBitmap.height * 0.2f
                            canvas.drawBitmap(
                                arrowBitmap,
                                step1Bounds.left + layout.width + iconBitmap.width * 0.3f - arrowBitmap.width,
                                y - arrowBitmap.height * 0.4f,
                                null
                            )

                            // Because hintPaint centers text, the x below puts the label's center
                            // one label width left of the arrow's center, with the baseline half a
                            // label height below y.
                            hintPaint.getTextBounds(
                                nextLabel,
                                0,
                                nextLabel.length,
                                hintTextBounds
                            )

                            canvas.drawText(
                                nextLabel,
                                step1Bounds.left + layout.width + iconBitmap.width * 0.3f - arrowBitmap.width / 2f - hintTextBounds.width(),
                                y + hintTextBounds.height() / 2f,
                                hintPaint
                            )
                        }
                    }
                }
            }
        }
    }

    private fun drawStep2(c: Canvas) {
        if (step2Bounds.width() == 0f || step2Bounds.height() == 0f) {
            return
        }

        // Draw background if exists
        step2Background?.let { bitmap ->
            c.drawBitmap(bitmap, 0f, 0f, null)

            // Draw arrow image
            arrowStep2Image?.let { arrowBitmap ->
                var y = step2Bounds.bottom
                // Step two's arrow is inset 80 px from the right of the step bounds and raised 40
                // px above their bottom; these are fixed pixels, not scaled by density.
                c.drawBitmap(
                    arrowBitmap,
                    step2Bounds.right - arrowBitmap.width - 80,
                    y - 40f,
                    null
                )

                // Draw text layout
                step2Layout?.let { layout ->
                    c.save()

                    // The text top is the bounds bottom plus the arrow height minus 90% of the
                    // layout height; with a 120 px arrow, a 100 px layout and bottom 600, the text
                    // starts at 630.
                    y += arrowBitmap.height - layout.height * 0.9f
                    // The text is inset 5% of its own width from the view's left edge, independent
                    // of step2Bounds, and x is its horizontal center, used to center the icon and
                    // label below it.
                    val xStart = layout.width * 0.05f
                    var x = xStart + layout.width / 2f
                    c.translate(xStart, y)
                    layout.draw(c)
                    c.restore()

                    // The icon top sits a quarter icon height below the text's bottom, and the
                    // icon is centered on x.
                    iconStep2Image?.let { iconBitmap ->

                        y += layout.height + iconBitmap.height * 0.25f
                        c.drawBitmap(
                            iconBitmap,
                            x - iconBitmap.width / 2f,
                            y,
                            null
                        )

                        // y moves 1.5 icon heights below the icon top, and the label baseline sits
                        // half a label height above that point.
                        y += iconBitmap.height + iconBitmap.height * 0.5f
                        hintPaint.getTextBounds(
                            previousLabel,
                            0,
                            previousLabel.length,
                            hintTextBounds
                        )

                        c.drawText(
                            previousLabel,
                            x,
                            y - hintTextBounds.height() / 2f,
                            hintPaint
                        )

                        // The back arrow sits left of the centered label with its right edge a
                        // quarter arrow width from the label; it is vertically centered on y minus
                        // the label height.
                        previousStepImage?.let { arrowBitmap ->
                            c.drawBitmap(
                                arrowBitmap,
                                x - hintTextBounds.width() / 2f - arrowBitmap.width * 1.25f,
                                y - hintTextBounds.height() - arrowBitmap.height / 2f,
                                null
                            )

                            // The hit area reaches a further quarter arrow width left of the
                            // arrow, extends to the label's right end and covers the arrow's
                            // height; it is set only once.
                            if (previousStepBounds == null) {
                                previousStepBounds = RectF(
                                    x - hintTextBounds.width() / 2f - arrowBitmap.width * 1.5f,
                                    y - hintTextBounds.height() - arrowBitmap.height / 2f,
                                    x + hintTextBounds.width() / 2f,
                                    y - hintTextBounds.height() + arrowBitmap.height / 2f
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun drawOverlay(canvas: Canvas) {
        // Covers the whole local view rectangle with the translucent black from overlayPaint.
        canvas.drawRect(viewBounds, overlayPaint)
    }

    fun advance(callback: () -> Unit) {
        // From step two the view returns to step one and redraws; in any other state, including
        // step one and the start state, only the caller's callback runs and state stays the same.
        if (state == 69) {
            state = 96
            this.invalidate()
        } else {
            callback()
        }
    }

    /**
     * The only constructor takes an AttributeSet, so the view is built by layout inflation or with
     * explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Initialize paint options
        // Initialize overlay paint
        this.overlayPaint = Paint()
        this.overlayPaint.isAntiAlias = true
        this.overlayPaint.color = Color.BLACK
        // Alpha 229 of 255 leaves the overlay about 90% opaque.
        this.overlayPaint.alpha = 229
        this.overlayPaint.style = Paint.Style.FILL

        // Initialize text paint
        this.titlePaint = TextPaint()
        this.titlePaint.isAntiAlias = true
        this.titlePaint.color = Color.WHITE
        // Custom font for title
        this.titlePaint.typeface = ResourcesCompat.getFont(this.context, font.c)
        this.titlePaint.textSize =
            16f * Resources.getSystem().displayMetrics.density // 16dp

        // Initialize text paint
        this.hintPaint = TextPaint()
        this.hintPaint.isAntiAlias = true
        this.hintPaint.color = Color.WHITE
        // Custom font for hint
        this.hintPaint.typeface = ResourcesCompat.getFont(this.context, font.c)
        // Center alignment makes the drawText x the label's middle, which both steps rely on when
        // placing labels.
        this.hintPaint.textAlign = Paint.Align.CENTER
        this.hintPaint.textSize =
            14f * Resources.getSystem().displayMetrics.density // 14dp
        this.hintPaint.isUnderlineText = true

        this.strokePaint = Paint().apply {
            this.isAntiAlias = true

            this.color = android.graphics.Color.YELLOW
            this.style = android.graphics.Paint.Style.STROKE
            this.strokeWidth = 4f
        }

        this.fillPaint = Paint().apply {
            this.isAntiAlias = true

            this.color = android.graphics.Color.YELLOW
            this.style = android.graphics.Paint.Style.FILL
        }

        // Build step text layouts
        step1Layout = buildLayout(step1Text, titlePaint, layoutBounds)
        step2Layout = buildLayout(step2Text, titlePaint, layoutBounds)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (state) {
            96 -> drawStep1(canvas)
            69 -> drawStep2(canvas)
            else -> drawOverlay(canvas)
        }
    }

    /**
     * These bounds are in the parent's coordinates, and the overlay fills the same size in local coordinates.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Save view bounds
        viewBounds.left = 0f
        viewBounds.top = 0f
        viewBounds.right = (right - left).toFloat()
        viewBounds.bottom = (bottom - top).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass result is ignored; returning true below claims every gesture, so this
        // view keeps receiving events up to ACTION_UP and views beneath it get none.
        super.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                when (state) {
                    96 -> {

                        // In step one, a lift inside femaleBounds or maleBounds fires that
                        // callback, but any lift, whether inside them or not, moves to step two
                        // and logs pass one.
                        if (femaleBounds.contains(event.x, event.y)) {
                            onTouchFemale()
                        } else if (maleBounds.contains(event.x, event.y)) {
                            onTouchMale()
                        }

                        state = 69
                        FashionEvents.logFashionTutorialPass1()
                    }

                    else -> {
                        // In any other state, including the start state, a lift inside step2Bounds
                        // logs pass two and finishes; a lift on the cached back control returns to
                        // step one; a lift elsewhere changes nothing.
                        if (step2Bounds.contains(event.x, event.y)) {
                            FashionEvents.logFashionTutorialPass2()
                            onFinishTutorial()
                        } else {
                            previousStepBounds?.let {
                                if (it.contains(event.x, event.y)) {
                                    state = 96
                                }
                            }
                        }
                    }
                }

                // Redraws after every lift, even when state did not change.
                this.invalidate()
            }
        }

        return true
    }
}
