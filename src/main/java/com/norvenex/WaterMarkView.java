/*
 * A TextView that paints its own copy of the text as a faint watermark. The text is drawn rotated
 * about the view's center with a stroked rectangle around it. Text, color and size live in fields
 * that feed two Paint objects built by initView. The overridden setters keep those fields and
 * paints in step. onDraw does not call super.onDraw, so only this watermark appears, not the
 * normal TextView rendering.
 */
package com.norvenex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dranetia.NCPOS.R;

/**
 * This is text view which show's text with water mark.
 *
 * You can set text,text color,text size.
 */
public class WaterMarkView extends AppCompatTextView {

    /**
     * Stroke width of the frame in pixels. It is also how far the frame extends past the text on
     * the left and right.
     */
    private static final int strokeWidth = 10;
    /**
     * Alpha on a 0–255 scale applied to both paints, so 30 is roughly 12% opaque.
     */
    private static final int alpha = 30;
    private String text = "";
    private int color;
    private int textSize;
    private Paint paint;
    private Paint paintRect;

    public WaterMarkView(Context context) {
        super(context);
        text = "";
        color = context.getResources().getColor(R.color.trans_light_brown);
        // Paint.setTextSize takes pixels, so this is 82 px regardless of screen density.
        textSize = 82;
        initView(); // initial view
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attrArr = new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.id,
                android.R.attr.background,
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.text
        };
        // Sorted by attribute id, as obtainStyledAttributes needs: 6 is text and 1 is textColor.
        int indexId = 0;
        int indexTextColor = 1;
        // Used only on typedArray. indexId is used only on the styleable array below, reading its
        // first attribute.
        int indexText = 6;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrArr);
        TypedArray a = context.obtainStyledAttributes(attrs, dranetia.shreyans.R.styleable.WaterMarkView);

        String s = typedArray.getString(indexText);
        // Falls back to the bg_gradient_start color when the layout gives no textColor.
        int color = typedArray.getInt(indexTextColor, context.getResources().getColor(R.color.bg_gradient_start));
        // Reads the first attribute of the WaterMarkView styleable as an int, defaulting to 5. The
        // result becomes the text size in pixels.
        int size = a.getInt(indexId, 5);

        // A missing text attribute becomes an empty string, so onDraw never measures null.
        text = s == null ? "" : s;
        this.color = color;
        textSize = size;
        initView(); // initial view
    }

    /**
     * Same steps as the two-argument constructor. defStyleAttr reaches only super, not the
     * attribute lookups here.
     */
    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] attrArr = new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.id,
                android.R.attr.background,
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.text
        };
        int indexId = 0;
        int indexTextColor = 1;
        int indexText = 6;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrArr);
        TypedArray a = context.obtainStyledAttributes(attrs, dranetia.shreyans.R.styleable.WaterMarkView);

        String s = typedArray.getString(indexText);
        int color = typedArray.getInt(indexTextColor, context.getResources().getColor(R.color.bg_gradient_start));
        int size = a.getInt(indexId, 5);

        text = s == null ? "" : s;
        this.color = color;
        textSize = size;
        initView(); // initial view
    }

    /**
     * initView()
     * <p>
     * This method is used to initial view.
     */
    private void initView() {
        // setTextColor and setTextSize use paint and paintRect, which exist only after this has
        // run.
        paint = new TextPaint();
        paintRect = new Paint();
        paint.setColor(color); // set text color
        paint.setAlpha(alpha); // set alpha
        paint.setTextSize(textSize); // set text size
        paint.setAntiAlias(true); // set anti alias
        paint.setUnderlineText(false); // set underline text
        paint.setTextAlign(Paint.Align.CENTER); // text align center
        paint.setTypeface(Typeface.create("Arial", Typeface.BOLD)); // set font style
        paint.setSubpixelText(true); // set sub pixel

        paintRect.setStyle(Paint.Style.STROKE); // set style
        paintRect.setColor(color); // set color
        paintRect.setStrokeWidth(strokeWidth);
        paintRect.setAntiAlias(true); // set anti alias
        paintRect.setAlpha(alpha); // set alpha
    }

    /**
     * Keeps the field that onDraw draws in step with what TextView stores.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        this.text = text.toString(); // set text
    }

    /**
     * super is not called, so TextView's own color is left alone. Paint.setColor also sets alpha,
     * so the color's own alpha replaces the value set in initView.
     */
    @Override
    public void setTextColor(int color) {
        this.color = color;
        paint.setColor(color);
        paintRect.setColor(color);
    }

    /**
     * The unit is ignored and the size is truncated to pixels. For example,
     * setTextSize(COMPLEX_UNIT_SP, 18.7f) gives an 18 px watermark.
     */
    @Override
    public void setTextSize(int unit, float size) {
        this.textSize = (int) size;
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middleX = this.getWidth() / 2f;
        float middleY = this.getHeight() / 2f;
        float rotatedDegree = -40;
        // For a 400x200 view this rotates the canvas 40° counter-clockwise around (200, 100). Both
        // the text and the frame are then drawn in the rotated space.
        canvas.rotate(rotatedDegree, middleX, middleY);
        // ascent is negative, so this centers the glyphs vertically. With ascent -60 and descent
        // 15, (15 - 60) / 2 = -22.5, giving textY = 122 for middleY 100.
        int textY = (int) (middleY - ((paint.descent() + paint.ascent()) / 2));
        canvas.drawText(text, (int) middleX, textY, paint);
        float textWidth = paint.measureText(text);
        float textHeight = paint.getTextSize();
        // The paint is center-aligned, so the text spans middleX ± textWidth/2. For textWidth 150
        // and middleX 200, the frame runs from 115 to 285 once strokeWidth is added on each side.
        float rectLeft = middleX - (textWidth / 2);
        float rectTop = middleY - (textHeight / 2);
        canvas.drawRect(rectLeft - strokeWidth, rectTop, rectLeft + textWidth + strokeWidth,
                rectTop + textHeight, paintRect);
    }
}
