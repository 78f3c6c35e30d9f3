/*
 * Builds the account tab. After checking that each view of the layout exists, it wraps them in a
 * MainPanelBinding and fills a three-column grid of panel entries. It then shows the stored name,
 * phone and profile photo, and wires the edit button and logo image to listener classes that
 * receive this fragment. Doctor-only entries are appended after the fixed ones, and binding exists
 * only between onViewCreated and onDestroyView.
 */
package com.calmelin.moshaverino.Fragments.Main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapters.PanelAdapter;
import app.api.SessionStore;
import app.ui.main.MainPanelNavigateClickListener;
import app.ui.main.OpenWebsiteClickListener;
import app.model.ListItem;
import app.ui.binding.MainPanelBinding;
import app.ui.binding.ToolbarBinding;
import com.bumptech.glide.Glide;

import com.calmelin.moshaverino.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MainPanelFragment extends Fragment {
    public PanelAdapter panelAdapter;
    public List<ListItem> panelItems;

    /**
     * Created in each onViewCreated; the name and phone are read through its prefs field.
     */
    public SessionStore userPrefs;

    public MainPanelBinding binding = null;

    /**
     * The base Fragment inflates fragment_main_panel from this id, so the inflated root arrives
     * directly in onViewCreated.
     */
    public MainPanelFragment() {
        super(R.layout.fragment_main_panel);
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference keeps the destroyed view hierarchy from being held past the
        // view's lifetime.
        binding = null;
        // "called" flag of the base fragment
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Look up every view of the layout; a missing one ends in the exception below
        int id;
        // Same pattern as the home tab: id tracks the lookup in progress, and the first null
        // breaks out to the exception that names it.
        missingId:
        {
            id = R.id.btn_edit;
            AppCompatButton btnEdit = view.findViewById(R.id.btn_edit);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.img1;
            ImageView img1 = view.findViewById(R.id.img1);
            if (img1 == null) {
                break missingId;
            }
            id = R.id.img2;
            ImageView img2 = view.findViewById(R.id.img2);
            if (img2 == null) {
                break missingId;
            }
            id = R.id.img_calmelin;
            ImageView imgCalmelin = view.findViewById(R.id.img_calmelin);
            if (imgCalmelin == null) {
                break missingId;
            }
            id = R.id.img_prof;
            ShapeableImageView imgProf = view.findViewById(R.id.img_prof);
            if (imgProf == null) {
                break missingId;
            }
            id = R.id.ly1;
            RelativeLayout ly1 = view.findViewById(R.id.ly1);
            if (ly1 == null) {
                break missingId;
            }
            id = R.id.rc_panel;
            RecyclerView rcPanel = view.findViewById(R.id.rc_panel);
            if (rcPanel == null) {
                break missingId;
            }
            id = R.id.toolbar_id;
            View toolbarView = view.findViewById(R.id.toolbar_id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its children are bound through ToolbarBinding.
            // This happens only after the include's root has been found non-null.
            ToolbarBinding toolbarId = ToolbarBinding.bind(toolbarView);
            id = R.id.txt_name;
            AutofitTextView txtName = view.findViewById(R.id.txt_name);
            if (txtName == null) {
                break missingId;
            }
            id = R.id.txt_phone;
            AutofitTextView txtPhone = view.findViewById(R.id.txt_phone);
            if (txtPhone == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            binding = new MainPanelBinding((RelativeLayout) view, btnEdit, img1, img2, imgCalmelin, imgProf,
                    ly1, rcPanel, toolbarId, txtName, txtPhone);
            panelItems = new ArrayList<>();

            // attendanceItem and serviceDeskItem are filled only for doctors; otherwise they stay unused.
            ListItem walletItem = new ListItem();
            ListItem shareItem = new ListItem();
            ListItem trustItem = new ListItem();
            ListItem aboutItem = new ListItem();
            ListItem bookmarkItem = new ListItem();
            ListItem rulesItem = new ListItem();
            ListItem attendanceItem = new ListItem();
            ListItem serviceDeskItem = new ListItem();
            ListItem logoutItem = new ListItem();

            walletItem.setItemPhoto(R.drawable.ic_wallet);
            walletItem.setItemTxt("کیف پول و تراکنش ها");
            panelItems.add(walletItem);
            shareItem.setItemPhoto(R.drawable.ic_share1);
            shareItem.setItemTxt("اشتراک گذاری");
            panelItems.add(shareItem);
            trustItem.setItemPhoto(R.drawable.ic_handshake);
            trustItem.setItemTxt("اعتماد به مشاورینو");
            panelItems.add(trustItem);
            aboutItem.setItemPhoto(R.drawable.ic_about_us);
            aboutItem.setItemTxt("درباره ما");
            panelItems.add(aboutItem);
            bookmarkItem.setItemPhoto(R.drawable.ic_bookmark);
            bookmarkItem.setItemTxt("نشان شده ها");
            panelItems.add(bookmarkItem);
            rulesItem.setItemPhoto(R.drawable.ic_law);
            rulesItem.setItemTxt("قوانین و مقررات");
            panelItems.add(rulesItem);
            // logoutItem is appended before the doctor-only entries, so it is always the seventh
            // cell. For other users it is the last cell, in rows of 3, 3 and 1; for doctors the
            // attendance and service desk cells follow it, giving three full rows of nine.
            logoutItem.setItemPhoto(R.drawable.ic_logout);
            logoutItem.setItemTxt("خروج");

            panelItems.add(logoutItem);

            // The flag defaults to false, so without a stored value the two extra entries are left
            // out.
            if (getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("is_doctor", false)) {
                attendanceItem.setItemPhoto(R.drawable.ic_calendar);
                attendanceItem.setItemTxt("مدیریت حضور");
                panelItems.add(attendanceItem);
                serviceDeskItem.setItemPhoto(R.drawable.ic_hand_shake);
                serviceDeskItem.setItemTxt("میز خدمت");
                panelItems.add(serviceDeskItem);
            }

            userPrefs = new SessionStore(getContext());

            // A missing name or phone shows as empty text, because both lookups default to "".
            binding.nameText.setText(userPrefs.prefs.getString("name", ""));
            binding.phoneText.setText(userPrefs.prefs.getString("phone", ""));

            // Writes the stored photo value to the debug log before the image load.
            Log.d("testttt", "setInf: " + getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("photo", ""));
            // Glide loads the stored photo value into the profile image and shows the logo
            // drawable while the load is in progress. requireContext throws IllegalStateException
            // if the fragment is not attached, whereas getContext would return null.
            Glide.with(requireContext()).load(getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("photo", "")).placeholder(getResources().getDrawable(R.drawable.logo)).into(binding.profileImage);

            // The adapter gets the list exactly as built above, so the doctor entries depend on
            // the flag read when this view was created.
            panelAdapter = new PanelAdapter(getContext(), panelItems, "PANEL");
            binding.panelList.setAdapter(panelAdapter);
            binding.panelList.setLayoutManager(new GridLayoutManager(getContext(), 3));

            // The toolbar title is set in code and its back button is hidden.
            binding.toolbar.titleText.setText("کاربری");
            binding.toolbar.backButton.setVisibility(View.GONE);

            // Both click handlers receive the fragment, and their behaviour is defined in the
            // listener classes.
            binding.editButton.setOnClickListener(new MainPanelNavigateClickListener(this));

            binding.logoImage.setOnClickListener(new OpenWebsiteClickListener(this));
            return;
        }
        // Reached only through a break; the message carries the full resource name of the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
