/*
 * Builds a two-column grid of article sources. onViewCreated finds the list and toolbar views and
 * wraps them with the root in an ArticleListBinding. It then fills a list of ListItem objects
 * through a chain of StringHelper calls and hands the list to an ArticleAdapter. If either view is
 * missing, setup stops with a NullPointerException naming that view's resource.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.calmelin.moshaverino.R;

import app.adapters.ArticleAdapter;
import app.home.listeners.ArticleBackListener;
import app.model.ListItem;
import app.ui.binding.ArticleListBinding;
import app.ui.binding.ToolbarBinding;
import app.util.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a fixed list of five article sources in a two-column grid; its binding is built
 * by hand in onViewCreated and dropped in onDestroyView.
 */
public class HomeArticleFragment extends Fragment {
    /**
     * Non-null only from a successful onViewCreated until onDestroyView.
     */
    public ArticleListBinding binding = null;

    public ArticleAdapter adapter;
    public List<ListItem> items;

    public HomeArticleFragment() {
        // Required empty public constructor
        super(R.layout.fragment_article);

    }

    @Override
    public void onDestroyView() {
        // Clearing binding lets the view tree go after onDestroyView; later code must test binding for
        // null before using it.
        binding = null;
        // flag checked by the base class after this callback
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId holds the id of the view being looked up, so when a lookup returns null the
        // exception after the if blocks names it. For example, a found rc_main with a missing
        // toolbar_id ends with toolbar_id's resource name.
        int missingId = R.id.rc_main;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rc_main);
        if (recyclerView != null) {
            missingId = R.id.toolbar_id;
            View toolbarView = view.findViewById(R.id.toolbar_id);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                // The root view is cast to LinearLayout, so the fragment_article layout must have
                // a LinearLayout root or this throws ClassCastException.
                binding = new ArticleListBinding((LinearLayout) view, recyclerView, toolbar);
                items = new ArrayList();
                ListItem jahad = new ListItem();
                ListItem noorMag = new ListItem();
                ListItem magIran = new ListItem();
                ListItem scienceDirect = new ListItem();
                ListItem apa = new ListItem();
                jahad.setItemPhoto(R.drawable.jahad);
                jahad.setItemTxt("جهاد دانتشگاهی");

                // Each call gets the list, the item from the previous step, the next new item and
                // that item's drawable and text, so the calls must stay in this order. apa, the
                // last, is added by its own call below.
                StringHelper.addThenSetUpNext(items, jahad, noorMag,
                        R.drawable.noormag,"نور");
                StringHelper.addThenSetUpNext(items, noorMag, magIran,
                        R.drawable.magiran,"مگ ایران");
                StringHelper.addThenSetUpNext(items, magIran, scienceDirect,
                        R.drawable.science,"science direct");
                StringHelper.addThenSetUpNext(items, scienceDirect, apa,
                        R.drawable.apa,"apa");
                items.add(apa);

                adapter = new ArticleAdapter(getContext(), items);
                binding.recyclerView.setAdapter(adapter);
                // Two columns, so five items fill three rows with the last row half empty.
                binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(getContext(), 2));

                binding.toolbar.titleText.setText("مقالات");
                binding.toolbar.backButton.setOnClickListener(new ArticleBackListener(this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



}
