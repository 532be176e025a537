/*
 * Renders one row of text, split into columns by width ratio, into a single RGB_565 bitmap of the
 * given pixel width. Each public helper fixes the column count, ratios, gravities and styles, then
 * calls setBillColumns. That method sizes each column, draws it through an inflated TextView in
 * renderTextIntoBitmap, and uses the tallest column as the row height. combineColumnsIntoOne then
 * draws the columns left to right on white. The arrays are read by column index, so ratios,
 * gravities and styles need at least as many entries as there are texts.
 */
package com.norvenex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class TextGraphic {


    public static Bitmap getOneColumnLeft (Context context, String col1, int style, int fontSize, int width ) {
        return setBillColumns(context,
                new String[] {col1},
                new int[] {1},
                new int[] {Gravity.START},
                new int[] {style},
                fontSize, width);
    }


    public static Bitmap getOneColumnCenter(Context context, String col1,int style, int fontSize, int width) {
        return setBillColumns(context,
                new String[] {col1},
                new int[] {1},
                new int[] {Gravity.CENTER},
                new int[] {style,style},
                fontSize, width);
    }




    public static Bitmap getTowColumn1To1Ratio(Context context,String col1, String col2,
                                               int style, int fontSize, int width) {
        return setBillColumns(context,
                new String[] {col1, col2},
                new int[] {1,1},
                new int[] {Gravity.START,Gravity.END},
                new int[] {style,style},
                fontSize, width);
    }

    /**
     * With width 384 the ratios 2:1 give 384/3 = 128 per share, so the columns are 256 and 128
     * pixels wide.
     */
    public static Bitmap getTowColumn2To1Ratio(Context context,String col1, String col2, int style,  int fontSize, int width) {
        return  setBillColumns(context,
                new String[] {col1, col2},
                new int[] {2,1},
                new int[] {Gravity.START,Gravity.END},
                new int[] {style,style},
                fontSize, width);
    }


    /**
     * With width 384 the ratios 3:1 give shares of 96, so the columns are 288 and 96 pixels wide.
     */
    public static Bitmap getTowColumn3To1Ratio(Context context,String col1, String col2,int style, int fontSize,int width) {
        return setBillColumns(context,new String[] {col1, col2},
                new int[] {3,1},
                new int[] {Gravity.START,Gravity.END},
                new int[] {style,style},fontSize, width);
    }


    /**
     * Three equal columns aligned start, centre and end; at width 576 each column is 192 pixels
     * wide.
     */
    public static Bitmap getThreeColumn(Context context, String col1, String col2, String col3, int style, int fontSize, int width) {
        return setBillColumns(context,
                new String[] {col1, col2, col3},
                new int[] {1,1,1},
                new int[] {Gravity.START,Gravity.CENTER,Gravity.END},
                new int[] {style,style,style},
                fontSize, width);
    }


    private static Bitmap setBillColumns(Context context, String[] columnTexts, int[] ratios, int[] gravities, int[] fontTypes,
                                         int fontSize,   int width){
        int totalRatioCount;
        int totalWidth;
        int billWidth = width;

        totalRatioCount = 0;
        totalWidth = billWidth;

        // The ratio sum becomes the divisor below, so an empty ratios array leaves it at 0 and the
        // division throws ArithmeticException.
        for (int i = 0; i < ratios.length; i++){
            totalRatioCount = totalRatioCount + ratios[i];
        }

        List<Bitmap> billTextItems = new ArrayList<>();

        for (int i = 0; i < columnTexts.length; i++){
            String  billText = columnTexts[i];
            // The integer division runs first, so leftover pixels are dropped. Width 385 with
            // ratios 2:1 gives 128 per share and columns of 256 and 128, so the last pixel of the
            // row stays white.
            int itemWidth = (totalWidth/totalRatioCount)*ratios[i];
            int gravity = gravities[i];
            int typeface = fontTypes[i];

            billTextItems.add(renderTextIntoBitmap(context, billText, fontSize, gravity, typeface, itemWidth));
        }

        // Row height comes from the tallest column. With no columns it stays 0.
        int height = 0;
        for (int i = 0; i < billTextItems.size(); i++){
            height = Math.max(height, billTextItems.get(i).getHeight());
        }

        return combineColumnsIntoOne(billTextItems, totalWidth, height);
    }


    /**
     * Draws one column's text into its own bitmap, whose width is exactly maxWidth and whose
     * height is whatever the wrapped text needs.
     */
    private static Bitmap renderTextIntoBitmap(Context context, String billText, int fontSize, int gravity,
                                               int fontType ,int maxWidth) {

        View billTextHolder = LayoutInflater.from(context).inflate(R.layout.bill_text_view, null);
        TextView textView = billTextHolder.findViewById(R.id.bill_text_view);
        // The font is loaded from the app's assets on every call, and fontType picks the style
        // applied on top of it.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueMedium.ttf");

        textView.setText(billText);
        textView.setMaxWidth(maxWidth);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setTypeface(font , fontType);
        textView.setGravity(gravity);


        // EXACTLY pins the width to maxWidth, while UNSPECIFIED lets the height grow with the
        // number of wrapped lines.
        textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so that getWidth and getHeight below return the measured size
        // rather than 0.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        textView.setTextColor(Color.BLACK);

        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so a
        // column of width 0 fails here.
        Bitmap billTextBitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(),Bitmap.Config.RGB_565);
        Canvas c = new Canvas(billTextBitmap);
        textView.draw(c);

        return billTextBitmap;
    }


    // Draws the column bitmaps side by side on a white background.
    private static Bitmap combineColumnsIntoOne(List<Bitmap> columnsList, int totalWidth, int height){

        // A height of 0 from an empty column list makes this createBitmap throw
        // IllegalArgumentException.
        Bitmap billTextBitmap = Bitmap.createBitmap(totalWidth, height,Bitmap.Config.RGB_565);
        Canvas c = new Canvas(billTextBitmap);
        c.drawColor(Color.WHITE);

        int pos = 0;

        for (int i = 0; i<columnsList.size(); i++){
            c.drawBitmap( columnsList.get(i),pos, 0, null);
            // Each column starts where the previous one ended, and shorter columns leave the white
            // background showing beneath them.
            pos = pos + columnsList.get(i).getWidth();
        }

        return billTextBitmap;
    }
}
