/*
 * Intercepts link navigation in a WebView and loads each link in that same view.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client of the compiler (kind 0) and interview (kind 1) pages, started at url: the page's
 * links open in the same WebView.
 */
public final class WebPageClient extends WebViewClient {
    public final String url;
    public final int kind;

    public WebPageClient(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String link) {
        // Returning true after loading the link here tells the WebView that the navigation is
        // handled, so it does not also open the link elsewhere.
        view.loadUrl(link);
        return true;
    }
}
