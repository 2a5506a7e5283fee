/*
 * Draws its text through a two-color LinearGradient shader set on its own paint. The constructor
 * reads the optional fitToText, startColor and endColor XML attributes over the green-to-blue
 * defaults. Whenever the bounds change, onLayout builds the gradient from those fields. With
 * fitToText set it runs diagonally to the measured text width and one line height; otherwise it
 * runs vertically over one line height. CLAMP gives endColor to everything past the end point.
 */
package com.belnezo.supergradienttextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {

    private int endColor = Color.BLUE;
    private int startColor = Color.GREEN;
    private boolean fitToText;


    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * With null attrs the field defaults stay: a green start, a blue end and fitToText false.
     */
    private void readAttributes(Context context ,AttributeSet attrs){

        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);

            fitToText = a.getBoolean(R.styleable.GradientTextView_fitToText, false);

            endColor = a.getColor(R.styleable.GradientTextView_endColor, endColor);
            startColor = a.getColor(R.styleable.GradientTextView_startColor, startColor);

            // The TypedArray is recycled only after all three values have been read, and it must
            // not be touched after this.
            a.recycle();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if(changed) {

            // This is the pixel width of the whole text drawn on one line. For a text measuring
            // 200px, the fit gradient runs from (0,0) to (200, lineHeight).
            float textSize = getPaint().measureText(this.getText().toString());


            if (fitToText) {
                getPaint().setShader(
                        new LinearGradient(
                                0, 0,
                                textSize,
                                getLineHeight(),
                                startColor,
                                endColor,
                                Shader.TileMode.CLAMP));
            } else {
            getPaint().setShader(
                    new LinearGradient(
                            0, 0, 0,
                            getLineHeight(),
                            startColor,
                            endColor,
                            Shader.TileMode.CLAMP));
            }
        }

    }
}
