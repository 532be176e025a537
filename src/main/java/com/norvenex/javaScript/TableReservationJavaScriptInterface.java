package com.norvenex.javaScript;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Bridge the table reservation web page calls as "Android". WebView exposes only methods that
 * carry @JavascriptInterface in the object's own class, so the page-facing methods live here and
 * hand over to the abstract callbacks a subclass implements. They run on a WebView background
 * thread.
 */
public abstract class TableReservationJavaScriptInterface {

    protected final Context context;

    public TableReservationJavaScriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void editReceipt(String invoiceNumber) {
        onEditFromWeb(invoiceNumber);
    }

    @JavascriptInterface
    public void viewReceipt(String invoiceNumber) {
        onView(invoiceNumber);
    }

    @JavascriptInterface
    public void preBill(String invoiceNumber) {
        onPreBill(invoiceNumber);
    }

    @JavascriptInterface
    public void close() {
        onClose();
    }

    @JavascriptInterface
    public void clearCache() {
        onCacheClear();
    }

    @JavascriptInterface
    public void reloadPage() {
        onReloadPage();
    }

    @JavascriptInterface
    public void addTables() {
        onAddTables();
    }

    @JavascriptInterface
    public void setTableViewDefaultAsHome(boolean isTableViewHomeEnable) {
        onSetTableViewDefaultAsHome(isTableViewHomeEnable);
    }

    public abstract void onEditFromWeb(String invoiceNumber);

    public abstract void onView(String invoiceNumber);

    public abstract void onPreBill(String invoiceNumber);

    public abstract void onClose();

    public abstract void onCacheClear();

    public abstract void onReloadPage();

    public abstract void onAddTables();

    public abstract void onSetTableViewDefaultAsHome(boolean isTableViewHomeEnable);
}
