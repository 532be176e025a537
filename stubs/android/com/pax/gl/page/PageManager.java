// Stand-in for the PAX GL SDK's PageManager: hands out pages and renders them to a Bitmap, through
// the PaxGLPage stand-in beside it.
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;

public class PageManager {

    private static PageManager instance;

    private final PaxGLPage paxGLPage;

    private PageManager(Context context) {
        paxGLPage = PaxGLPage.getInstance(context);
    }

    public static synchronized PageManager pageManager(Context context) {
        if (instance == null) {
            instance = new PageManager(context);
        }
        return instance;
    }

    public IPage createPage() {
        return paxGLPage.createPage();
    }

    public Bitmap pageToBitmap(IPage page, int width) {
        return paxGLPage.pageToBitmap(page, width);
    }
}
