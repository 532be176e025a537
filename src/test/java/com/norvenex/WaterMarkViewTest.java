package com.norvenex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A watermark laid out with a text and no text colour is drawn in its default colour; one laid out
 * without a text is drawn empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WaterMarkViewTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aWatermarkWithoutATextColourIsDrawnInTheDefaultColour() {
        Context context = RuntimeEnvironment.getApplication();
        WaterMarkView view = new WaterMarkView(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "PAID").build());
        view.layout(0, 0, 400, 200);
        int[] drawn = new int[1];
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = paint.getColor();
            }
        });

        assertEquals(Integer.toHexString(context.getColor(R.color.bg_gradient_start) & 0xffffff),
                Integer.toHexString(drawn[0] & 0xffffff));
    }

    @Test
    public void aWatermarkWithoutATextIsDrawnEmpty() {
        WaterMarkView view = new WaterMarkView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        view.layout(0, 0, 400, 200);
        String[] drawn = new String[1];
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text;
            }
        });

        assertEquals("", drawn[0]);
    }
}
