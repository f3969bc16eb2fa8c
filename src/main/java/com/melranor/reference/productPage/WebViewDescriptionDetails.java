/*
 * Shows a shop item's HTML description in an embedded WebView on the product page and limits how
 * tall it gets. fillContentWrapper inflates the layout, finds the views, then setText installs a
 * client and loads the HTML. When loading finishes, onPageLoaded either sets the WebView height to
 * the content height or reveals a button that opens the full HTML. Pause and resume are passed on
 * to the WebView. onDestroy clears the WebView and nulls it, and every callback checks for that
 * null before touching views.
 */
package com.melranor.reference.productPage;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.client.models.ShopItem;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.support.WebStaticFragment;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.utils.ImageUtils;

public class WebViewDescriptionDetails extends ProductDetailsBase implements DetailsFactory.DetailsLifeCycle {

    // Content taller than this is not shrunk; a "show more" button is shown instead
    private final int DP150 = ImageUtils.convertToPx(activity, 150);

    private WebView webView;
    private TextView showMoreButton;
    private ProgressBar progressBar;
    private ViewGroup webViewWrapper;
    private boolean isShowFull;

    public WebViewDescriptionDetails(MainDashboardActivity context, ShopItem shopItem) {
        super(context, DetailsType.DESCRIPTION, shopItem);
    }

    @Override
    protected View fillContentWrapper(LayoutInflater inflater, ViewGroup contentWrapper) {
        View result = inflater.inflate(R.layout.fragment_product_details_html, contentWrapper, true);

        webView = (WebView) result.findViewById(R.id.fragment_product_description_text);
        showMoreButton = (TextView) result.findViewById(R.id.show_more);
        progressBar = (ProgressBar) result.findViewById(R.id.progress_html);
        webViewWrapper = (ViewGroup) result.findViewById(R.id.webViewWrapper);

        // setText must run after the views are looked up, because it uses webView and progressBar
        // right away.
        setText(shopItem.getDescription().get());

        return result;
    }

    private void onPageLoaded(int contentSize, final String text) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // With a threshold of 300, a content height of 120 sets the WebView height to 120. A
        // height of 400 leaves the layout as is and shows the button instead.
        if (contentSize < DP150) {
            params.height = contentSize;
            webView.setLayoutParams(params);
        } else{
            showMoreButton.setVisibility(View.VISIBLE);
            // The button passes the raw HTML and the item title, so the full description opens
            // elsewhere rather than by growing this view.
            showMoreButton.setOnClickListener(view -> FragmentActionHandler.doAction(activity, new Action(ActionType.DO_OPEN_HTML_CONTENT, text, shopItem.title)));
        }
    }

    private void setText(final String text) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // webView is null after onDestroy, so a load that finishes late does nothing.
                if (webView != null) {
                    progressBar.setVisibility(View.GONE);

                    // Using the larger of the content height and the view height still gives a
                    // usable size when one of them is zero.
                    int maxPageHeight = Math.max(webView.getContentHeight(), webView.getHeight());

                    // Sizing happens only once the page is fully loaded and a nonzero height is
                    // known. Otherwise the layout is left untouched.
                    if ((webView.getProgress() == 100) && (maxPageHeight != 0))
                        onPageLoaded(maxPageHeight, text);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(webView!=null) {
                    progressBar.setVisibility(View.GONE);
                    // On an error the whole WebView is hidden instead of showing partial content.
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link handling is delegated, and its result decides whether the WebView loads the
                // URL itself.
                return WebStaticFragment.overlayLink(view, url);
            }
        });

        webView.setWebChromeClient(ReferenceApplication.getInstance().client);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The HTML comes from the description string, so the empty base URL means there is no page
        // origin.
        webView.loadDataWithBaseURL("", text, "text/html", "utf-8", "");
    }

    @Override
    protected boolean needAddButtons() {
        return true;
    }

    @Override
    public void onPause() {
        if(webView!=null) webView.onPause();
    }

    @Override
    public void onDestroy() {
        if(webView!=null){
            // The chrome client comes from the application object, so it is detached here. The
            // field is then nulled, which turns onPause, onResume and the load callbacks into
            // no-ops.
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.loadUrl("about:blank");
            webView = null;
        }
    }

    @Override
    public void onResume() {
        if(webView!=null) webView.onResume();
    }
}
