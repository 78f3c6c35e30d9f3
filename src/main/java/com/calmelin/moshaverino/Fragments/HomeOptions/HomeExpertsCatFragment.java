/*
 * Builds a three-column grid of expert categories. onViewCreated finds the list and toolbar views
 * and wraps them in an ExpertsListBinding. It fills seven ListItem objects through a chain of
 * StringHelper calls and gives them to a PanelAdapter created with the "EXPERTS" string. The
 * adapter's text field is then set from the fragment's "type" argument, so the fragment must be
 * created with an arguments Bundle; without one, getArguments() returns null and that call throws.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.calmelin.moshaverino.R;

import app.adapters.PanelAdapter;
import app.home.listeners.ExpertsCatBackListener;
import app.model.ListItem;
import app.ui.binding.ExpertsListBinding;
import app.ui.binding.ToolbarBinding;
import app.util.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeExpertsCatFragment extends Fragment {

    public PanelAdapter adapter;
    public List<ListItem> items;
    /**
     * Non-null only between a successful onViewCreated and onDestroyView.
     */
    public ExpertsListBinding binding = null;

    public HomeExpertsCatFragment() {
        // Required empty public constructor
        super(R.layout.fragment_experts);

    }

    @Override
    public void onDestroyView() {
        // Clearing binding lets the view tree go after onDestroyView.
        binding = null;
        // flag checked by the base class after this callback
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId tracks the view being looked up, so the exception at the end names whichever
        // of rc_main or toolbar_id was missing.
        int missingId = R.id.rc_main;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rc_main);
        if (recyclerView != null) {
            missingId = R.id.toolbar_id;
            View toolbarView = view.findViewById(R.id.toolbar_id);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                // The root of fragment_experts must be a LinearLayout, or this cast throws
                // ClassCastException.
                binding = new ExpertsListBinding((LinearLayout) view, recyclerView, toolbar);

                items = new ArrayList();
                ListItem clinic_consulting_p = new ListItem();
                ListItem family = new ListItem();
                ListItem counseling_children = new ListItem();
                ListItem counseling_drug_addict = new ListItem();
                ListItem counseling_speak = new ListItem();
                ListItem counseling_education = new ListItem();
                ListItem clinic_consulting_px = new ListItem();
                clinic_consulting_p.setItemPhoto(R.drawable.ic_balini);
                clinic_consulting_p.setItemTxt("مشاوره افسردگی، اضطراب، وسواس و ترس ها");

                // The calls chain in order: each passes the item from the previous step with the
                // next new item and that item's drawable and text. clinic_consulting_px, the last,
                // is added by its own call below.
                StringHelper.addThenSetUpNext(items, clinic_consulting_p, family,
                        R.drawable.ic_family,"مشاوره خانواده و ازدواج_زناشویی و جنسی");
                StringHelper.addThenSetUpNext(items, family, counseling_children,
                        R.drawable.ic_children,"مشاوره کودک و نوجوان");
                StringHelper.addThenSetUpNext(items, counseling_children, counseling_drug_addict,
                        R.drawable.ic_drug_addict,"مشاوره اعتیاد");
                StringHelper.addThenSetUpNext(items, counseling_drug_addict, counseling_speak,
                        R.drawable.ic_speak,"آموزش و توانمندسازی _ ارتباط میان فردی و فن بیان");
                StringHelper.addThenSetUpNext(items, counseling_speak, counseling_education,
                        R.drawable.ic_education,"مشاوره تحصیلی و یادگیری");
                StringHelper.addThenSetUpNext(items, counseling_education, clinic_consulting_px,
                        R.drawable.ic_psychotherapist,"روانپزشکی و دارو درمانی");
                items.add(clinic_consulting_px);

                adapter = new PanelAdapter(getContext(), items, "EXPERTS");
                binding.itemList.setAdapter(adapter);
                // Three columns, so seven items fill two full rows and put one item on a third.
                binding.itemList.setLayoutManager(
                        new GridLayoutManager(getContext(), 3));

                // If the arguments lack a "type" key, getString returns null, and that null
                // becomes adapter.text.
                adapter.text = getArguments().getString("type");
                binding.toolbar.titleText.setText("دسته بندی");
                binding.toolbar.backButton.setOnClickListener(new ExpertsCatBackListener(this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
