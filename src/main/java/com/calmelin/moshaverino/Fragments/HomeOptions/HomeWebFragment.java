/*
 * Shows a single web page in a WebView beneath a toolbar title. Both the address and the title
 * come from the fragment's arguments. The WebViewClient is a WebProgressClient built with this
 * fragment, while the back button's listener is given only the button.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.fragment.app.Fragment;

import app.home.listeners.WebBackButtonClick;
import app.home.listeners.WebProgressClient;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

public class HomeWebFragment extends Fragment {

    public View rootView;
    public LottieAnimationView progressView;
    public final static int INITIAL_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate and initialize layout
        View root = inflater.inflate(R.layout.fragment_web, container, false);
        rootView = root;
        // rootView and progressView are public fields, both taken from the same inflated root
        // before the page starts loading.
        progressView = root.findViewById(R.id.prg_web);

        WebView webView = root.findViewById(R.id.web_context);
        webView.setWebViewClient(new WebProgressClient(this));
        // The page address and the title are the "link" and "title" arguments. Both are
        // read while the view is being built.
        webView.loadUrl(getArguments().getString("link"));

        TextView titleText = root.findViewById(R.id.txt_title);
        AppCompatImageButton backButton = root.findViewById(R.id.btn_back);
        titleText.setText(getArguments().getString("title"));
        backButton.setOnClickListener(new WebBackButtonClick(backButton));

        return root;
    }

}
