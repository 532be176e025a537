/*
 * Shows a modal dialog with no title bar that loads a privacy policy page into a WebView when a
 * connection is available, with a progress dialog covering the load. The close icon dismisses the
 * dialog, since setCancelable(false) stops back presses and outside touches from doing so. The
 * WebView's client hides the progress dialog when a page finishes and loads a bundled error page
 * when loading fails. Without a connection the WebView is hidden and nothing loads.
 */
package com.norvenex.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import dranetia.NCPOS.R;

public class PrivacyPolicyDialog extends Dialog {

    private final Context context;
    private final Activity activity;
    private TextView text;
    private ConnectionDetector cd;
    private ProgressDialog pDialog;
    private View progressView;
    private View layout;
    private android.graphics.Typeface face;

    /**
     * Keeps the Activity as both context and activity; the window theme comes from the app's
     * dialog style.
     */
    public PrivacyPolicyDialog(Activity context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_privacy_dialog);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();

        // The asset font is applied to the title and to a TextView in a separately inflated toast
        // layout.
        face= Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toastText));
        text = (TextView) layout.findViewById(R.id.toastText);
        text.setTypeface(face);

        TextView title = (TextView) findViewById(R.id.textTitle);
        title.setTypeface(face);
        title.setText(context.getResources().getString(R.string.privacy_policy_dialog_privacy_policy));

        final WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // This plain client is replaced below by one that handles errors and page finish; the
        // later setWebViewClient call wins.
        webView.setWebViewClient(new WebViewClient());

        pDialog = new ProgressDialog(context);
        pDialog.setIndeterminate(false);
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        // The custom progress view is inflated without a parent and installed only after
        // pDialog.show() in the connected branch.
        progressView = LayoutInflater.from(context).inflate(R.layout.progress, null);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView closeDialog = (ImageView) findViewById(R.id.closeView);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                pDialog.dismiss();
                // The bundled error page loads into the same WebView, which is made visible again
                // after the progress dialog closes.
                webView.loadUrl("file:///android_asset/error.html");
                webView.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pDialog.dismiss();
            }
        });

        cd = new ConnectionDetector(context);
        // This check alone decides whether anything loads; the progress dialog is shown before its
        // content is switched to progressView.
        if (cd.isConnectingToInternet()) {
            pDialog.show();
            pDialog.setContentView(progressView);
            webView.loadUrl("https://privacy.example/docs/privacy_policy.html");
        } else {
            webView.setVisibility(View.GONE);
        }
    }
}
