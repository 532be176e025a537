// Stand-in for the PAX GL SDK's IPage: a page of lines, each a row of units (text or image), that
// PaxGLPage renders to a Bitmap.
package com.pax.gl.page;

import android.graphics.Bitmap;

public interface IPage {

    /** Horizontal place of a unit in its cell; a unit without one sits at the left. */
    enum EAlign {
        CENTER,
        LEFT,
        RIGHT
    }

    ILine addLine();

    ILine.IUnit createUnit();

    /** Typeface for the text units drawn on this page; null keeps the default one. */
    void setTypefaceObj(android.graphics.Typeface typeface);

    java.util.List<ILine> getLines();

    /** The page drawn black on white, width pixels wide. */
    Bitmap toBitmap(int width);

    interface ILine {
        ILine addUnit(String text, int fontSize);

        ILine addUnit(IUnit unit);

        ILine addUnit(Bitmap bitmap, EAlign align);

        ILine addUnit(String text, int fontSize, EAlign align);

        ILine addUnit(String text, int fontSize, EAlign align, int style, float weight);

        java.util.List<IUnit> getUnits();

        interface IUnit {
            IUnit setText(String text);

            IUnit setAlign(EAlign align);

            IUnit setFontSize(int fontSize);

            /** Bit 1: bold, bit 2: underline. */
            IUnit setTextStyle(int style);

            /** Share of the line's width, relative to the other units' weights. */
            IUnit setWeight(float weight);
        }
    }
}
