// Stand-in for the PAX GL SDK's PaxGLPage: makes pages and renders them to a Bitmap with Android's
// Canvas. Each line is as tall as its tallest unit; its units share the width by weight.
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class PaxGLPage {

    private static final int DEFAULT_FONT_SIZE = 24;
    private static final int STYLE_BOLD = 1;
    private static final int STYLE_UNDERLINE = 2;

    private static PaxGLPage instance;

    public static synchronized PaxGLPage getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLPage();
        }
        return instance;
    }

    public IPage createPage() {
        return new Page();
    }

    /** The page drawn black on white, width pixels wide. */
    public Bitmap pageToBitmap(IPage page, int width) {
        List<Line> lines = ((Page) page).lines;
        int[] heights = new int[lines.size()];
        int total = 0;
        for (int i = 0; i < lines.size(); i++) {
            for (Unit unit : lines.get(i).units) {
                heights[i] = Math.max(heights[i], unit.height());
            }
            total += heights[i];
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, total), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < lines.size(); i++) {
            List<Unit> units = lines.get(i).units;
            float totalWeight = 0;
            for (Unit unit : units) {
                totalWeight += unit.weight;
            }
            float left = 0;
            for (Unit unit : units) {
                float cellWidth = totalWeight > 0 ? width * unit.weight / totalWeight : 0;
                unit.draw(canvas, left, top, cellWidth);
                left += cellWidth;
            }
            top += heights[i];
        }
        return bitmap;
    }

    private static class Page implements IPage {
        final List<Line> lines = new ArrayList<>();
        Typeface typeface;

        @Override
        public void setTypefaceObj(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public List<ILine> getLines() {
            return new ArrayList<>(lines);
        }

        @Override
        public Bitmap toBitmap(int width) {
            return new PaxGLPage().pageToBitmap(this, width);
        }

        @Override
        public ILine addLine() {
            Line line = new Line();
            line.page = this;
            lines.add(line);
            return line;
        }

        @Override
        public ILine.IUnit createUnit() {
            return new Unit();
        }
    }

    private static class Line implements IPage.ILine {
        final List<Unit> units = new ArrayList<>();
        Page page;

        @Override
        public IPage.ILine addUnit(String text, int fontSize, IPage.EAlign align) {
            return addUnit(new Unit().setText(text).setFontSize(fontSize).setAlign(align));
        }

        @Override
        public IPage.ILine addUnit(String text, int fontSize, IPage.EAlign align, int style, float weight) {
            return addUnit(new Unit().setText(text).setFontSize(fontSize).setAlign(align).setTextStyle(style).setWeight(weight));
        }

        @Override
        public List<IUnit> getUnits() {
            return new ArrayList<>(units);
        }

        @Override
        public IPage.ILine addUnit(String text, int fontSize) {
            return addUnit(new Unit().setText(text).setFontSize(fontSize));
        }

        @Override
        public IPage.ILine addUnit(IUnit unit) {
            ((Unit) unit).line = this;
            units.add((Unit) unit);
            return this;
        }

        @Override
        public IPage.ILine addUnit(Bitmap bitmap, IPage.EAlign align) {
            Unit unit = new Unit();
            unit.bitmap = bitmap;
            unit.align = align;
            return addUnit(unit);
        }
    }

    private static class Unit implements IPage.ILine.IUnit {
        String text = "";
        Bitmap bitmap;
        IPage.EAlign align;
        int fontSize = DEFAULT_FONT_SIZE;
        int style;
        float weight = 1f;
        Line line;

        @Override
        public IPage.ILine.IUnit setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public IPage.ILine.IUnit setAlign(IPage.EAlign align) {
            this.align = align;
            return this;
        }

        @Override
        public IPage.ILine.IUnit setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        @Override
        public IPage.ILine.IUnit setTextStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public IPage.ILine.IUnit setWeight(float weight) {
            this.weight = weight;
            return this;
        }

        Paint paint() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(fontSize);
            paint.setFakeBoldText((style & STYLE_BOLD) != 0);
            paint.setUnderlineText((style & STYLE_UNDERLINE) != 0);
            if (line != null && line.page != null && line.page.typeface != null) {
                paint.setTypeface(line.page.typeface);
            }
            return paint;
        }

        int height() {
            if (bitmap != null) {
                return bitmap.getHeight();
            }
            Paint.FontMetrics metrics = paint().getFontMetrics();
            return (int) Math.ceil(metrics.descent - metrics.ascent);
        }

        void draw(Canvas canvas, float left, float top, float cellWidth) {
            if (bitmap != null) {
                float x = align == IPage.EAlign.CENTER ? left + (cellWidth - bitmap.getWidth()) / 2
                        : align == IPage.EAlign.RIGHT ? left + cellWidth - bitmap.getWidth() : left;
                canvas.drawBitmap(bitmap, x, top, null);
            } else {
                Paint paint = paint();
                float x = align == IPage.EAlign.CENTER ? left + (cellWidth - paint.measureText(text)) / 2
                        : align == IPage.EAlign.RIGHT ? left + cellWidth - paint.measureText(text) : left;
                canvas.drawText(text, x, top - paint.getFontMetrics().ascent, paint);
            }
        }
    }
}
