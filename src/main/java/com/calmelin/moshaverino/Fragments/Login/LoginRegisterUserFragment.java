/*
 * Shows a form where a user registers or edits a profile. Once the view exists, it binds the
 * layout's widgets into one form binding and hooks up the city, degree, photo and submit buttons
 * to helper listeners that receive this fragment. The "is_edit" argument picks the mode. Edit mode
 * changes the layout, shows progress and requests the stored profile through a callback. Register
 * mode enables the form at once. The city and degree pickers report back through the two listener
 * interfaces, and a photo pick with request code 1 saves its URI and starts an upload task on a
 * new thread.
 */
package com.calmelin.moshaverino.Fragments.Login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.Fragment;
import app.utils.ToastUtil;

import app.api.ApiClient;
import app.dialogs.ProvinceCityPickerDialog;
import app.dialogs.EducationDialog;
import app.login.doctor.UserPhotoUploadTask;
import app.login.doctor.ShowUserEducationDialogListener;
import app.login.doctor.ShowUserCityPickerListener;
import app.login.doctor.UserPhotoPickClickListener;
import app.login.doctor.UserProfileCallback;
import app.login.doctor.UserSubmitListener;
import app.network.api.ApiService;
import app.network.api.ResultListener;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.RegisterUserFormBinding;
import app.ui.binding.ToolbarBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements both picker listener interfaces so the city and education dialogs can report choices
 * straight to this fragment.
 */
public class LoginRegisterUserFragment extends Fragment  implements ProvinceCityPickerDialog.CitySelectListener,ResultListener{
    /**
     * Set in onViewCreated and cleared in onDestroyView, so null means no view exists; both picker
     * callbacks check it before touching widgets.
     */
    public RegisterUserFormBinding binding = null;
    public static final int DEFAULT_STATE = 0 ;
    public Uri imageUri;
    /**
     * Stays 0 until onCitySelected records a choice.
     */
    public int cityIndex = 0 ;
    /**
     * Stays 0 until onResult records a chosen degree.
     */
    public int degreeIndex = 0 ;
    public String userId = "0" ;
    public String[] storagePermissions = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * onResult dismisses this dialog after a choice, so it must be assigned before that callback
     * runs.
     */
    public EducationDialog loadingController ;

    @Override
    public void onDestroyView() {
        // Cleared before super so a picker callback that arrives after the view is gone skips all
        // widget updates.
        binding = null;
        super.onDestroyView();

    }
    /**
     * States 1 and 2 replace the message with fixed text; any other state, such as 0, shows
     * errorMessage unchanged.
     */
    public static void showErrorMessage(LoginRegisterUserFragment fragment,int state , String errorMessage) {
        String msg = errorMessage;
        switch (state){
            case 1 : msg = "مشکلی پیش آمد";
                break;
            case 2 : msg = "خطا در برقراری ارتباط با سرور";
                break;
        }
        ToastUtil.showToast(msg,fragment.getContext());

    }

    @Override
    public void onResult(String resultText, String resultFullText, int index, boolean isEdit) {
        if (binding != null) {
            binding.selectDegreeButton.setText(resultFullText);
            // The mask keeps only the night-mode bits, so only UI_MODE_NIGHT_YES gets bg_green2,
            // while "no" and "undefined" both fall to the default.
            int nightModeFlags =
                    getContext().getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green2);
                    break;

                default:
                    binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green1);
                    break;
            }
            degreeIndex = index ;
            loadingController.dismiss();
        }
    }

    @Override
    public void onCitySelected(int index, String cityName) {
        if (binding != null) {
            binding.selectCityButton.setText(cityName);
            int nightModeFlags =
                    getContext().getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    binding.selectCityButton.setBackgroundResource(R.drawable.bg_green2);
                    break;

                default:
                    binding.selectCityButton.setBackgroundResource(R.drawable.bg_green1);
                    break;
            }
            cityIndex = index ;

        }
    }
    public LoginRegisterUserFragment() {
        // Passing the layout id lets the Fragment inflate it itself; onViewCreated then receives
        // that root.
        super(R.layout.fragment_register_user);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Look up every view of the layout; a missing one ends in the exception below
        int id;
        // Each lookup stores its id before searching, so a break leaves the missing view's id in
        // id. For example, a missing ly5 makes the exception below name ly5.
        missingId:
        {
            id = R.id.btn_select_city;
            AppCompatButton btnSelectCity = (AppCompatButton) view.findViewById(id);
            if (btnSelectCity == null) {
                break missingId;
            }
            id = R.id.btn_select_degree;
            AppCompatButton btnSelectDegree = (AppCompatButton) view.findViewById(id);
            if (btnSelectDegree == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = (AppCompatButton) view.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.ed_name;
            EditText edName = (EditText) view.findViewById(id);
            if (edName == null) {
                break missingId;
            }
            id = R.id.ed_national_code;
            EditText edNationalCode = (EditText) view.findViewById(id);
            if (edNationalCode == null) {
                break missingId;
            }
            id = R.id.img_profile;
            RoundedImageView imgProfile = (RoundedImageView) view.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }
            id = R.id.ly1;
            RelativeLayout ly1 = (RelativeLayout) view.findViewById(id);
            if (ly1 == null) {
                break missingId;
            }
            id = R.id.ly5;
            LinearLayout ly5 = (LinearLayout) view.findViewById(id);
            if (ly5 == null) {
                break missingId;
            }
            id = R.id.ly6;
            RelativeLayout ly6 = (RelativeLayout) view.findViewById(id);
            if (ly6 == null) {
                break missingId;
            }
            id = R.id.net_err;
            View netErrView = view.findViewById(id);
            if (netErrView == null) {
                break missingId;
            }
            // The error-state and toolbar sections are included views, so they are wrapped in
            // their own bindings rather than cast.
            ErrorStateBinding netErr = ErrorStateBinding.bind(netErrView);
            id = R.id.prg_img;
            LottieAnimationView prgImg = (LottieAnimationView) view.findViewById(id);
            if (prgImg == null) {
                break missingId;
            }
            id = R.id.prg_reg;
            LottieAnimationView prgReg = (LottieAnimationView) view.findViewById(id);
            if (prgReg == null) {
                break missingId;
            }
            id = R.id.prg_submit;
            LottieAnimationView prgSubmit = (LottieAnimationView) view.findViewById(id);
            if (prgSubmit == null) {
                break missingId;
            }
            id = R.id.rd_man;
            RadioButton rdMan = (RadioButton) view.findViewById(id);
            if (rdMan == null) {
                break missingId;
            }
            id = R.id.rd_woman;
            RadioButton rdWoman = (RadioButton) view.findViewById(id);
            if (rdWoman == null) {
                break missingId;
            }
            id = R.id.rdg_sex;
            RadioGroup rdgSex = (RadioGroup) view.findViewById(id);
            if (rdgSex == null) {
                break missingId;
            }
            id = R.id.scroll;
            NestedScrollView scroll = (NestedScrollView) view.findViewById(id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.toolbar_id;
            View toolbarView = view.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // The root view is cast to RelativeLayout, so the layout's root must be one, or a
            // ClassCastException follows.
            binding = new RegisterUserFormBinding((RelativeLayout) view, btnSelectCity, btnSelectDegree, btnSubmit,
                    edName, edNationalCode, imgProfile, ly1, ly5, ly6, netErr, prgImg, prgReg, prgSubmit,
                    rdMan, rdWoman, rdgSex, scroll, toolbar);

            // getArguments() must not be null here; an absent "is_edit" key reads as false, giving
            // register mode.
            if (getArguments().getBoolean("is_edit")) {
                binding.toolbar.titleText.setText("ویرایش اطلاعات");
            } else {
                binding.toolbar.titleText.setText("عضویت کاربر");

            }
            binding.toolbar.backButton.setVisibility(View.GONE);
            binding.selectCityButton.setOnClickListener(new ShowUserCityPickerListener(this));
            binding.profileImage.setOnClickListener(new UserPhotoPickClickListener(this));
            binding.selectDegreeButton.setOnClickListener(new ShowUserEducationDialogListener(this));
            binding.submitButton.setOnClickListener(new UserSubmitListener(this));
            if (getArguments().getBoolean("is_edit")) {
                binding.submitButton.setText("ثبت تغییرات");

                // Edit mode pins the footer to the bottom and gives the form a 230 px bottom
                // margin so the footer does not cover its end; setMargins takes pixels, not dp.
                RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The form's parent must accept FrameLayout params, or the layout pass fails with
                // a ClassCastException.
                FrameLayout.LayoutParams formParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                footerParams.setMargins(30, 20, 30, 260);
                formParams.setMargins(0, 0, 0, 230);

                binding.footerLayout.setLayoutParams(footerParams);
                binding.formLayout.setLayoutParams(formParams);
                // The progress view is shown here and not hidden in this method.
                binding.registerProgress.setVisibility(View.VISIBLE);
                // Load the stored profile of the current user for editing
                ApiService apiService = ApiClient.getInstance().createService();
                // The user id comes from the "id" entry of "shared_pref", or "" when absent.
                apiService.getNormInfo("YOUR_API_KEY",
                        getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", "")).enqueue(new UserProfileCallback(this));

            } else {
                // In register mode the form is usable at once; edit mode leaves these views as the
                // layout defines them.
                binding.submitButton.setAlpha(1f);
                binding.submitButton.setEnabled(true);
                binding.scrollView.setVisibility(View.VISIBLE);
            }
            // Returning here means the throw below runs only when a lookup broke out of the block.
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 with RESULT_OK are handled; a cancelled pick is ignored
        // with no message.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.", getContext());
                return;
            }

            // Set before the thread starts, so Thread.start guarantees the task sees this value.
            imageUri = data.getData();
            try {
                // The upload runs off the main thread, so this method returns right after starting
                // it.
                Thread t = new Thread(new UserPhotoUploadTask(this));
                t.start();

            }catch (Exception e){
                ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());

            }

        }

    }
}
