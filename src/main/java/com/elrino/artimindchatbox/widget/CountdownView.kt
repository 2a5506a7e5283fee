/*
 * Draws a countdown timer in one of two layouts, chosen by the layoutMode attribute. Mode 0 draws
 * four labeled boxes for day, hours, minutes and seconds. Mode 1 draws four single-digit boxes for
 * minutes and seconds, split by two dots, with a title and a subtitle below. The constructor reads
 * the styled attributes and builds every paint and the gradient stroke; onMeasure fixes the size,
 * onLayout places the boxes, and onDraw paints them from the rectangle and string fields.
 * setMinute and setSecond change the shown time and each one triggers a redraw; bitmaps are freed
 * on detach and rebuilt on attach.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import base.AppManager
import app.utils.BitmapUtils
import com.elrino.artimindchatbox.R

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    /**
     * Physical display width from the system resources, not this view's width; onMeasure sizes the
     * view from it.
     */
    val widthScreen = Resources.getSystem().displayMetrics.widthPixels

    //region Rectangle
    var sizeOfRectangle = Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.13f // size of day, hours, minutes, seconds
    /**
     * Inset from the top and left edges of each box, and a small horizontal nudge when placing
     * digits and icons.
     */
    var extraPaddingRectangle = 2f
    var paddingRectangle = 10f // size of space between two digits
    var cornerOfRectangle = 10f // corner of rectangle
    //endregion

    // region class properties
    private var minuteTensRect = RectF()
    private val minuteOnesRect = RectF()
    private val secondTensRect = RectF()
    private val secondOnesRect = RectF()
    /**
     * Boxes used only by the labeled layout, placed in layoutRects.
     */
    private var dayRect = RectF()
    private val hoursRect = RectF()
    private val minutesRect = RectF()
    private val secondsRect = RectF()


    private val digitPaint = TextPaint()
    private val dayLabelPaint = TextPaint()
    private val hoursLabelPaint = TextPaint()
    private val minutesLabelPaint = TextPaint()
    private val secondsLabelPaint = TextPaint()
    private val titlePaint = TextPaint()
    private val subtitlePaint = TextPaint()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val dotPaint = Paint()
    /**
     * Measured once in init and used to centre every digit string, so a value is centred by this
     * fixed width rather than by its own width.
     */
    private val digitBounds = Rect()
    private var dayLabelBounds = Rect()
    private var hoursLabelBounds = Rect()
    private var minutesLabelBounds = Rect()
    private var secondsLabelBounds = Rect()
    private var subtitleBounds = Rect()
    private var titleBounds = Rect()
    /**
     * Gap from a unit box's bottom to its label baseline, 15% of the view height, set in
     * layoutRects.
     */
    private var labelOffset = 0f
    private val titleText = context.getString(R.string.countdown_title)
    private val subtitleText = context.getString(R.string.countdown_subtitle)
    private var titleTextSize = 11f

    /**
     * One pre-rendered rounded box, drawn under all four units in mode 0.
     */
    private var backgroundBitmap: Bitmap? = null
    private var snowIconBitmap: Bitmap? = null

    private var shouldShowSnowIcon = false

    private var dayValue = "00"
    private var hoursValue = "00"
    private var minutesValue = "00"
    private var secondsValue = "00"

    private var gradientStartColor = context.getColor(R.color.countdown_gradient_start)
    private var gradientEndColor = context.getColor(R.color.countdown_gradient_end)

    private var gradientOrientation = 0
    /**
     * onMeasure treats any value other than 1 like mode 0, onLayout treats any value other than 0
     * like mode 1, and onDraw draws nothing for values other than 0 and 1.
     */
    private var layoutMode = 1 // 0: labeled boxes, 1: compact

    private val dayLabel = "Day"
    private val hoursLabel = "Hours"
    private val minutesLabel = "Minutes"
    private val secondsLabel = "Second"


    init {
        // The typed array is recycled at once after reading, before any paint is built from the
        // values it gave.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)

        layoutMode = typedArray.getInt(R.styleable.CountdownView_layoutMode, 1)
        gradientStartColor = typedArray.getColor(R.styleable.CountdownView_gradientStartColor, gradientStartColor)
        gradientEndColor = typedArray.getColor(R.styleable.CountdownView_gradientEndColor, gradientEndColor)
        gradientOrientation = typedArray.getInt(R.styleable.CountdownView_gradientOrientation, 0)

        // The fallback of 11 is converted to pixels with the system display density.
        titleTextSize = typedArray.getDimension(R.styleable.CountdownView_titleTextSize, 11f * Resources.getSystem().displayMetrics.density)

        typedArray.recycle()


        // create the paint settings
        digitPaint.isAntiAlias = true
        digitPaint.color = Color.WHITE
        digitPaint.textSize = 24f * Resources.getSystem().displayMetrics.density // 24dp text size
        // The compact layout measures one digit in the digit font, and the labeled layout measures
        // "00" in the label font, which matches the single and double characters each layout draws
        // per box.
        if (layoutMode == 1) {
            digitPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_digit)
            digitPaint.getTextBounds("6", 0, 1, digitBounds)
        } else {
            digitPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_label)
            digitPaint.getTextBounds("00", 0, 2, digitBounds)
        }

        dayLabelPaint.isAntiAlias = true
        dayLabelPaint.color = Color.WHITE
        dayLabelPaint.textSize = 10f * Resources.getSystem().displayMetrics.density // 10dp text size
        dayLabelPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_label)
        // Label bounds are measured once so drawUnit can centre each label horizontally under its
        // box.
        dayLabelPaint.getTextBounds(dayLabel, 0, dayLabel.length, dayLabelBounds)
        hoursLabelPaint.isAntiAlias = true
        hoursLabelPaint.color = Color.WHITE
        hoursLabelPaint.textSize = 10f * Resources.getSystem().displayMetrics.density // 10dp text size
        hoursLabelPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_label)
        hoursLabelPaint.getTextBounds(hoursLabel, 0, hoursLabel.length, hoursLabelBounds)
        minutesLabelPaint.isAntiAlias = true
        minutesLabelPaint.color = Color.WHITE
        minutesLabelPaint.textSize = 10f * Resources.getSystem().displayMetrics.density // 10dp text size
        minutesLabelPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_label)
        minutesLabelPaint.getTextBounds(minutesLabel, 0, minutesLabel.length, minutesLabelBounds)
        secondsLabelPaint.isAntiAlias = true
        secondsLabelPaint.color = Color.WHITE
        secondsLabelPaint.textSize = 10f * Resources.getSystem().displayMetrics.density // 10dp text size
        secondsLabelPaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_label)
        secondsLabelPaint.getTextBounds(secondsLabel, 0, secondsLabel.length, secondsLabelBounds)
        titlePaint.isAntiAlias = true
        titlePaint.color = context.getColor(R.color.countdown_title)
        titlePaint.textSize = titleTextSize
        titlePaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_title)
        titlePaint.getTextBounds(titleText, 0, titleText.length, titleBounds)
        subtitlePaint.isAntiAlias = true
        subtitlePaint.color = context.getColor(R.color.countdown_title)
        subtitlePaint.textSize = titleTextSize
        subtitlePaint.typeface = ResourcesCompat.getFont(context, R.font.countdown_title)
        subtitlePaint.getTextBounds(subtitleText, 0, subtitleText.length, subtitleBounds)

        // Create the gradient shader for the stroke
        val gradientShader = if (gradientOrientation == 0) {
            // Horizontal gradient
            LinearGradient(
                0f,
                0f,
                sizeOfRectangle,
                0f,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.MIRROR
            )
        } else {
            // Vertical gradient
            LinearGradient(
                0f,
                0f,
                0f,
                sizeOfRectangle,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.MIRROR
            )
        }

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2f
        // The gradient spans the starting sizeOfRectangle, and MIRROR tiling reflects the colours
        // back and forth beyond that span, so wider boxes repeat the gradient.
        strokePaint.shader = gradientShader

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        // The default box fill; setColorFilled replaces it. Only drawDigitBox uses this paint,
        // because createBackgroundBitmap declares its own local fill.
        fillPaint.color = Color.parseColor("#0F0E48")

        // Configure dot Paint
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = Color.WHITE

        // The icon is scaled through BitmapUtils.scaleBitmap to half the box size by 0.54 of that.
        // For example, on a 1080 px screen the box is 140.4, which gives 70.2 by about 37.9.
        snowIconBitmap = AppCompatResources.getDrawable(context, R.drawable.ic_snow)?.toBitmap()?.let {
            BitmapUtils.scaleBitmap(it, sizeOfRectangle / 2, sizeOfRectangle / 2 * 0.54f)
        }
    }

    /**
     * Lays out mode 0. With a view width of 800: the box is 168 and the padding 40, the day box
     * spans 2 to 168, hours 210 to 378, minutes 424 to 592 and seconds 632 to 800, so the outer
     * boxes touch the view edges.
     */
    private fun layoutRects(viewLeft: Int, viewRight: Int) {
        sizeOfRectangle = width * 0.21f
        paddingRectangle = width * 0.05f
        labelOffset = height * 0.15f

        // Layout can run many times, and each run allocates a new bitmap, so the previous one is
        // recycled first.
        backgroundBitmap?.recycle()
        backgroundBitmap = createBackgroundBitmap(AppManager.toSize(sizeOfRectangle))

        dayRect.apply {
            left = extraPaddingRectangle
            top = extraPaddingRectangle
            right = sizeOfRectangle
            bottom = sizeOfRectangle
        }

        hoursRect.apply {
            left = dayRect.left + paddingRectangle + sizeOfRectangle
            top = extraPaddingRectangle
            right = left + sizeOfRectangle
            bottom = sizeOfRectangle
        }

        minutesRect.apply {
            left = ((viewRight - viewLeft) - sizeOfRectangle * 2 - paddingRectangle)
            top = extraPaddingRectangle
            right = left + sizeOfRectangle
            bottom = extraPaddingRectangle + sizeOfRectangle
        }

        secondsRect.apply {
            left = (viewRight - viewLeft) - sizeOfRectangle
            top = extraPaddingRectangle
            right = left + sizeOfRectangle
            bottom = extraPaddingRectangle + sizeOfRectangle
        }
    }

    /**
     * Draws a translucent white fill and then the gradient outline into a square bitmap. It also
     * overwrites the shared strokePaint width and cornerOfRectangle (3% and 18.75% of size), which
     * changes the compact boxes too. For example, a size of 168 gives a stroke of 5.04 and a
     * corner of 31.5.
     */
    private fun createBackgroundBitmap(size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        strokePaint.strokeWidth = size * 0.03f
        cornerOfRectangle = size * 0.1875f

        val fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            alpha = AppManager.toAlpha(51.0)
        }

        // Half the stroke width is inset because a stroke is centred on the path, so this keeps
        // the outline inside the bitmap.
        val inset = strokePaint.strokeWidth / 2f
        val rect = RectF(inset, inset, size - inset, size - inset)

        canvas.drawRoundRect(
            rect,
            cornerOfRectangle,
            cornerOfRectangle,
            fillPaint
        )
        // The outline is drawn after the fill so that it sits on top.
        canvas.drawRoundRect(
            rect,
            cornerOfRectangle,
            cornerOfRectangle,
            strokePaint
        )

        return bitmap
    }

    private fun drawLabeledUnits(canvas: Canvas) {
        drawUnit(canvas, dayRect, dayValue, dayLabel, dayLabelBounds, digitPaint, dayLabelPaint)
        drawUnit(canvas, hoursRect, hoursValue, hoursLabel, hoursLabelBounds, digitPaint, hoursLabelPaint)
        drawUnit(canvas, minutesRect, minutesValue, minutesLabel, minutesLabelBounds, digitPaint, minutesLabelPaint)
        drawUnit(canvas, secondsRect, secondsValue, secondsLabel, secondsLabelBounds, digitPaint, secondsLabelPaint)
    }

    /**
     * Draws the background bitmap at the box's top-left corner, then the value centred with
     * digitBounds and shifted by half the stroke minus extraPaddingRectangle. The baseline is
     * placed at the vertical centre plus half the digit height so the glyphs appear vertically
     * centred.
     */
    private fun drawUnit(
        canvas: Canvas,
        rect: RectF,
        value: String,
        label: String,
        labelRect: Rect,
        valuePaint: Paint,
        labelPaint: Paint
    ) {
        backgroundBitmap?.let {
            canvas.drawBitmap(it, rect.left, rect.top, null)
        }


        canvas.drawText(
            value,
            rect.left + rect.width() / 2f - digitBounds.width() / 2f + strokePaint.strokeWidth / 2f - extraPaddingRectangle,
            rect.top + rect.height() / 2f + digitBounds.height() / 2f,
            valuePaint
        )

        // The label is centred horizontally under the box, with its baseline labelOffset below the
        // box's bottom.
        canvas.drawText(
            label,
            rect.left + rect.width() / 2f - labelRect.width() / 2f,
            rect.bottom + labelOffset,
            labelPaint
        )
    }

    private fun drawCompact(canvas: Canvas) {
        // The first and last characters fill the tens and ones boxes, so a one-character value
        // appears in both boxes and an empty string makes substring throw.
        drawDigitBox(canvas, minuteTensRect, minutesValue.substring(0, 1))
        drawDigitBox(canvas, minuteOnesRect, minutesValue.substring(minutesValue.length - 1, minutesValue.length))
        drawDigitBox(canvas, secondTensRect, secondsValue.substring(0, 1))
        drawDigitBox(canvas, secondOnesRect, secondsValue.substring(secondsValue.length - 1, secondsValue.length))
        val dotRadius = 4f
        // The two dots sit at the view's horizontal centre, paddingRectangle above and below half
        // the box height, with a radius of 4 px.
        canvas.drawCircle(width / 2f, sizeOfRectangle / 2f - paddingRectangle, dotRadius, dotPaint)
        canvas.drawCircle(width / 2f, sizeOfRectangle / 2f + paddingRectangle, dotRadius, dotPaint)
        // The title's centre falls paddingRectangle to the right of the minute tens box, near the
        // edge of the ones box. Its baseline is the title height plus twice the padding below the
        // boxes.
        canvas.drawText(
            titleText,
            minuteTensRect.right + (paddingRectangle - titleBounds.width() / 2f),
            minuteTensRect.bottom + titleBounds.height() + paddingRectangle * 2,
            titlePaint
        )
        // The subtitle uses the title's height for its vertical position, so both texts share one
        // baseline.
        canvas.drawText(
            subtitleText,
            secondTensRect.right + (paddingRectangle - subtitleBounds.width() / 2f),
            secondTensRect.bottom + titleBounds.height() + paddingRectangle * 2,
            subtitlePaint
        )
    }

    /**
     * Fills, outlines and centres one digit. The snow icon is drawn from the top of the view (y
     * 0), starting extraPaddingRectangle left of the box.
     */
    private fun drawDigitBox(canvas: Canvas, rect: RectF, digit: String) {
        canvas.drawRoundRect(rect, cornerOfRectangle, cornerOfRectangle, fillPaint)
        canvas.drawRoundRect(rect, cornerOfRectangle, cornerOfRectangle, strokePaint)
        val x = rect.left + rect.width() / 2 - digitBounds.width() / 2f
        val y = rect.top + rect.height() / 2 + digitBounds.height() / 2f
        canvas.drawText(digit, x, y, digitPaint)
        if (shouldShowSnowIcon) {
            snowIconBitmap?.let {
                canvas.drawBitmap(it, rect.left - extraPaddingRectangle, 0f, Paint())
            }
        }
    }

    /**
     * Brings back the bitmaps freed on detach. The background is rebuilt only in mode 0 and only
     * after a layout has given the view a width; otherwise onLayout creates it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (snowIconBitmap == null) {
            snowIconBitmap = AppCompatResources.getDrawable(context, R.drawable.ic_snow)?.toBitmap()?.let {
                BitmapUtils.scaleBitmap(it, sizeOfRectangle / 2, sizeOfRectangle / 2 * 0.54f)
            }
        }
        if (backgroundBitmap == null && layoutMode == 0 && width > 0) {
            backgroundBitmap = createBackgroundBitmap(AppManager.toSize(sizeOfRectangle))
        }
    }

    /**
     * Recycling frees the pixel memory. The fields are set to null so the drawing code's ?.let
     * calls skip them until they are rebuilt.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        backgroundBitmap?.recycle()
        backgroundBitmap = null
        snowIconBitmap?.recycle()
        snowIconBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (layoutMode) {
            0 -> drawLabeledUnits(canvas)
            1 -> drawCompact(canvas)
        }
    }

    /**
     * Lays out mode 1. On a 1080 px screen (box 140.4, padding 10, width 648): minute tens spans 2
     * to 140.4, ones 152.4 to 290.4, second tens 359.2 to 497.6, and second ones 509.6 to 648.
     */
    override fun onLayout(changed: Boolean, viewLeft: Int, viewTop: Int, viewRight: Int, viewBottom: Int) {
        super.onLayout(changed, viewLeft, viewTop, viewRight, viewBottom)
        // Set row for 4rectangle;
        if (layoutMode == 0) {
            layoutRects(viewLeft, viewRight)
            return
        }
        minuteTensRect.apply {
            left = extraPaddingRectangle
            top = extraPaddingRectangle
            right = sizeOfRectangle
            bottom = sizeOfRectangle
        }
        // minutes ones
        minuteOnesRect.apply {
            left = minuteTensRect.right + paddingRectangle + extraPaddingRectangle
            top = extraPaddingRectangle
            right = minuteTensRect.right + paddingRectangle + sizeOfRectangle
            bottom = sizeOfRectangle
        }

        secondOnesRect.apply {
            left = ((viewRight - viewLeft) - sizeOfRectangle) + extraPaddingRectangle
            top = extraPaddingRectangle
            right = (viewRight - viewLeft).toFloat()
            bottom = sizeOfRectangle
        }

        secondTensRect.apply {
            left =
                ((viewRight - viewLeft) - sizeOfRectangle * 2 - paddingRectangle + extraPaddingRectangle)
            top = extraPaddingRectangle
            right = (viewRight - viewLeft) - sizeOfRectangle - paddingRectangle
            bottom = sizeOfRectangle
        }

        // A 1 px nudge inward and downward keeps the outer strokes from touching the view edges.
        minuteTensRect.offset(1f, 1f)
        minuteOnesRect.offset(1f, 1f)
        secondTensRect.offset(-1f, 1f)
        secondOnesRect.offset(-1f, 1f)
    }

    /**
     * Mode 1 ignores the measure specs. Other modes take the spec width with a floor of 60% of the
     * screen width. Height is always 0.34 of the width; for example, on a 1080 px screen, mode 1
     * gives 648 by 220, and mode 0 with a spec of 900 gives 900 by 306.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layoutMode == 1) {
            setMeasuredDimension(
                (widthScreen * 0.6f).toInt(),
                (widthScreen * 0.6f * 0.34f).toInt()
            )
            return
        } else {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            val minSize = (widthScreen.toFloat() * 0.6f).toInt()
            val adjustedSize = if (size < minSize) minSize else size
            setMeasuredDimension(
                adjustedSize,
                (adjustedSize * 0.34f).toInt()
            )
        }
    }

    /**
     * This changes only the compact boxes, because the mode 0 background bitmap is drawn with its
     * own local paint.
     */
    fun setColorFilled(i: Int) {
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = i

        invalidate()
    }

    /**
     * The string is drawn as given. Mode 1 needs at least one character and splits the first and
     * last characters across two boxes.
     */
    fun setMinute(minute: String) {
        this.minutesValue = minute
        invalidate()
    }

    fun setSecond(second: String) {
        this.secondsValue = second
        invalidate()
    }

    /**
     * This has a visible effect only in mode 1, because drawDigitBox is the only place that draws
     * the icon.
     */
    fun setShouldShowSnowIcon(shouldShowSnowIcon: Boolean) {
        this.shouldShowSnowIcon = shouldShowSnowIcon
        invalidate()
    }

}
