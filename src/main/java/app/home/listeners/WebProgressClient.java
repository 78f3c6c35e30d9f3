/*
 * Shows the fragment's progressView when the WebView starts loading a page and hides it when the
 * page finishes.
 */
package app.home.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeWebFragment;

public class WebProgressClient extends WebViewClient {
    public final HomeWebFragment fragment;

    public WebProgressClient(HomeWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The view is shown before the superclass call here, while in onPageFinished it is hidden
        // after it.
        fragment.progressView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
}
