// Stand-in for the PAX GL SDK's IPage: a page of lines, each a row of units (text or image), that
// PaxGLPage renders to a Bitmap.
package com.pax.gl.page;

import android.graphics.Bitmap;

public interface IPage {

    /** Horizontal place of a unit in its cell; a unit without one sits at the left. */
    enum EAlign {
        CENTER
    }

    ILine addLine();

    ILine.IUnit createUnit();

    interface ILine {
        ILine addUnit(String text, int fontSize);

        ILine addUnit(IUnit unit);

        ILine addUnit(Bitmap bitmap, EAlign align);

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
