package com.norvenex.printers.paxgl;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.gl.page.IPage;
import com.pax.gl.page.PageManager;

/**
 * One instance per process. The application context of the context given on the first getInstance
 * call is the one used for every later page.
 */
public class PaxGLPage {

    private static PaxGLPage page = null;
    private Context context;

    // Private constructor to prevent instantiation
    private PaxGLPage(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    /**
     * Get or create an instance of PaxGLPage.
     * Synchronized to ensure thread safety.
     *
     * @param context The application context or activity context.
     * @return The PaxGLPage instance.
     */
    public static synchronized PaxGLPage getInstance(Context context) {
        // Contexts passed after the first call are ignored.
        if (page == null) {
            page = new PaxGLPage(context);
        }
        return page;
    }

    /**
     * Convert the page to a bitmap with the given width.
     *
     * @param ipage The IPage object to be converted to a bitmap.
     * @param width The desired width of the resulting bitmap.
     * @return The bitmap representing the page with the specified width.
     */
    public Bitmap pageToBitmap(IPage ipage, int width) {
        // Rendering and page creation are both delegated to PageManager with the stored context.
        return PageManager.pageManager(context).pageToBitmap(ipage, width);
    }

    /**
     * Create a new IPage.
     *
     * @return A new instance of IPage.
     */
    public IPage createPage() {
        return PageManager.pageManager(context).createPage();
    }
}
