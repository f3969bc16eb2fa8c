/*
 * Renders an HTML string in a WebView inside a fragment and sends link taps to overlayLink.
 * getInstance packs the HTML and a title into the arguments bundle. getTitle reads the title back
 * from there, and onViewCreated reads the HTML and loads it once the view exists. The webView
 * field is shared by onViewCreated, onPause, onResume and onDestroyView. The later callbacks act
 * only while it is non-null, and onDestroyView clears it, so they do nothing once the view is
 * gone.
 */
package com.melranor.reference.fragments.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;

/**
 * Shows a piece of HTML full screen (e.g. a product description that did not fit its block).
 * Links leave the app for the browser, mail or dialer.
 */
public class WebStaticFragment extends InjectAbstractFragment {
    /**
     * Bundle keys written by getInstance; getTitle and onViewCreated read them back.
     */
    private static final String ARG_HTML = "html";
    private static final String ARG_TITLE = "title";

    private WebView webView;

    /**
     * The values go into the arguments bundle instead of fields because the system restores
     * arguments when it recreates a fragment.
     */
    public static WebStaticFragment getInstance(String html, String title) {
        WebStaticFragment fragment = new WebStaticFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HTML, html);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For WebViewClient.shouldOverrideUrlLoading: web, mail and phone links are opened outside and
     * true is returned; anything else (about:, data:) is left to the WebView (false).
     */
    public static boolean overlayLink(WebView view, String url) {
        if (url == null) {
            return false;
        }
        // A link with no scheme, such as a relative "page.html", yields a null scheme and stays
        // inside the WebView.
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        // The scheme is lower-cased first, so "HTTPS" and "Mailto" match the cases below.
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "mailto":
            case "tel":
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The WebView's context is not guaranteed to be an Activity, and starting an
                // activity from another kind of context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    // nothing can open it; still keep the page as it is
                }
                // True is returned even when no app could handle the intent, so the WebView never
                // loads these links itself.
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.shop_web_static_fragment;
    }

    @Override
    public String getTitle() {
        String title = getArguments() == null ? null : getArguments().getString(ARG_TITLE);
        // Html.fromHtml removes tags and decodes entities before toString, so "A &amp; B" becomes
        // "A & B". A missing title or missing arguments give an empty string.
        return title == null ? "" : Html.fromHtml(title).toString();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View progress = view.findViewById(R.id.shop_web_static_progress);
        webView = (WebView) view.findViewById(R.id.shop_web_static_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                // The progress view is hidden when a page finishes; loading about:blank in
                // onDestroyView also passes through here.
                progress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                return overlayLink(v, url);
            }
        });
        // The chrome client is shared through ReferenceApplication, so onDestroyView detaches it
        // again.
        webView.setWebChromeClient(ReferenceApplication.getInstance().client);
        String html = getArguments().getString(ARG_HTML);
        // A null HTML argument loads an empty page. The base URL and history URL are empty, and
        // the markup is passed as UTF-8 text/html.
        webView.loadDataWithBaseURL("", html == null ? "" : html, "text/html", "utf-8", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding the pause lets the WebView stop extra work such as animations while the
        // fragment is not visible.
        if (webView != null) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes what onPause stopped; it is skipped once onDestroyView has cleared the
        // reference.
        if (webView != null) webView.onResume();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The order is to detach the shared chrome client, replace the content with
            // about:blank, then drop the reference. After that, onPause and onResume skip the
            // WebView.
            webView.setWebChromeClient(null);
            webView.loadUrl("about:blank");
            webView = null;
        }
        super.onDestroyView();
    }
}
