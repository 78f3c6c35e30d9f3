/*
 * Drives a practitioner sign-up and profile-edit form. onViewCreated looks up every view, builds
 * the shared binding, attaches click listeners that each receive this fragment, and then calls
 * loadDoctorProfile. When the is_edit argument is true, a profile request keyed by the stored user
 * id runs asynchronously and its response is handed to a runnable posted 100 ms later; otherwise
 * the form is enabled at once. Picker dialogs report back through onResult and onCitySelected, and
 * image picks return through onActivityResult codes 1 to 4, each storing a URI and starting an
 * upload thread. binding is null before onViewCreated finishes and after onDestroyView, so the
 * late callbacks check it.
 */
package com.calmelin.moshaverino.Fragments.Login;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import app.utils.ToastUtil;

import app.api.ApiClient;
import app.dialogs.ProvinceCityPickerDialog;
import app.dialogs.EducationDialog;
import app.dialogs.ExpertDialogFragment;
import app.login.doctor.DoctorDialogClickListener;
import app.login.doctor.DoctorProfilePhotoPickListener;
import app.login.doctor.DoctorResumePickListener;
import app.login.doctor.DoctorNationalCardPickListener;
import app.login.doctor.DoctorProfileFillRunnable;
import app.login.doctor.DoctorRetryClickListener;
import app.login.doctor.DoctorSubmitClickListener;
import app.login.doctor.DoctorDialogDismissListener;
import app.login.doctor.OpenCityPickerClickListener;
import app.login.doctor.OpenEducationDialogClickListener;
import app.login.doctor.DoctorDegreePickListener;
import app.login.doctor.RegisterDoctorDialogListener;
import app.core.main.login.doctor.ProfileUploadRunnable;
import app.core.main.login.doctor.ResumeUploadRunnable;
import app.core.main.login.doctor.DegreeUploadRunnable;
import app.core.main.login.doctor.NationalCardUploadRunnable;
import app.model.DoctorRegistration;
import app.network.api.ResultListener;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.RegisterDoctorFormBinding;
import app.ui.binding.ToolbarBinding;

import com.google.gson.Gson;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;


import java.io.IOException;
import java.io.StringWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import androidx.fragment.app.DialogFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the listener for the city picker and for the list dialogs
 * (ResultListener), so those dialogs call straight back into its public fields and binding.
 */
public class LoginRegisterDoctorFragment extends Fragment
        implements ProvinceCityPickerDialog.CitySelectListener, ResultListener {

    /**
     * Assigned only at the end of onViewCreated, once every lookup has succeeded, and cleared in
     * onDestroyView; anything that runs after a network reply or a dialog result has to expect
     * null here.
     */
    public RegisterDoctorFormBinding binding = null;

    /**
     * Both start at 0 until a picker reports back: onCitySelected stores its position in expertId,
     * and the isCity branch of onResult stores its position in selectedCityId.
     */
    public int expertId = 0, selectedCityId = 0;
    /**
     * Public so the listener and runnable classes, which all receive this fragment, can read them.
     * In this class only degreeName changes, taking the id passed to the non-city branch of
     * onResult; the rest keep the text "0" until set elsewhere.
     */
    public String cityId = "0", degreeId = "0", cityName = "0", sazmanCode = "0",degreeName = "0";
    public static final int DEFAULT_VALUE = 0;
    /**
     * onResult dismisses this dialog after a result with isCity true, so it must be assigned
     * before such a result can arrive; a null here would make that dismiss call throw.
     */
    public EducationDialog educationDialog;
    /**
     * Dismissed by onResult after a result with isCity false; the same rule holds, it must be set
     * while that dialog is showing.
     */
    public ExpertDialogFragment degreePicker;

    /**
     * The order matters, because requestStoragePermission checks index 0 and index 1 separately
     * when deciding whether to show the explanation dialog.
     */
    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * When the check is true for either storage permission, a dialog comes first, and its positive
     * button goes through RegisterDoctorDialogListener. Otherwise the permissions are requested
     * directly with code 100, which lies outside the 1 to 4 codes handled in onActivityResult.
     */
    public final void requestStoragePermission() {
        // shouldShowRequestPermissionRationale is true when the user has refused a permission
        // before and has not chosen to stop being asked, so only then is the explanation shown
        // first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), storagePermissions[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), storagePermissions[1])) {

            new AlertDialog.Builder(requireContext())
                    .setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به حافظه باید دسترسی مربوطه را به اپلیکیشن بدهید")
                    .setPositiveButton("موافقم", new RegisterDoctorDialogListener(this))
                    .setNegativeButton("لغو", DoctorDialogDismissListener.INSTANCE)
                    .create()
                    .show();

        } else {

            // Called on the fragment rather than the activity, so the permission result is
            // delivered to this fragment.
            requestPermissions(storagePermissions, 100);
        }
    }

    public LoginRegisterDoctorFragment() {
        // Passing the layout id lets Fragment inflate the view itself; onViewCreated then gets
        // that inflated root and casts it to RelativeLayout, so the layout's root must be that
        // type.
        super(R.layout.fragment_register_doctor);
    }

    /**
     * The boolean is_edit from getArguments() selects the mode. In edit mode the submit label changes, the
     * bottom containers are repositioned, the progress view is shown and the saved profile is
     * fetched. Otherwise the form opens at once.
     */
    public final void loadDoctorProfile() {
        // getArguments() must not be null here, or this call throws. A bundle without the is_edit
        // key yields false, so a missing key means create mode.
        boolean isEdit = getArguments().getBoolean("is_edit");

        if (isEdit) {

            binding.submitButton.setText("ثبت تغییرات");

            // In edit mode the submit container is pinned to the bottom of its parent and the form
            // gets a bottom margin. The form's bottom margin of 230 keeps its last fields clear of
            // the submit area, which sits 290 above the bottom edge.
            RelativeLayout.LayoutParams RelativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            FrameLayout.LayoutParams FrameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels in left, top, right, bottom order, so the same numbers give
            // different visual sizes on screens of different density.
            RelativeParams.setMargins(30, 20, 30, 290);
            FrameParams.setMargins(0, 0, 0, 230);
            binding.submitLayout.setLayoutParams(RelativeParams);
            binding.formLayout.setLayoutParams(FrameParams);
            // The progress view is shown before the request starts; onFailure hides it again, and
            // the success path leaves it to the runnable posted from onResponse.
            binding.registerProgress.setVisibility(View.VISIBLE);

            // The user id is read from the private preferences file under the key id; if it was
            // never stored, the empty string is sent to the server as is.
            SharedPreferences sharedPreference = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
            String uid = sharedPreference.getString("id", "");

            // The same key string as createUploadParams goes with the uid. The request is only
            // built here and is not sent until enqueue.
            Call<DoctorRegistration> call = ApiClient.getInstance().createService().getDoctorInfo("YOUR_API_KEY", uid);
            // enqueue sends the request off the main thread, and Retrofit on Android delivers
            // onResponse or onFailure back on the main thread. That is why the views can be
            // touched directly inside them.
            call.enqueue(new ProfileCallback() {
                @Override
                public void onFailure(Call<DoctorRegistration> call, Throwable t) {
                    // The view can be destroyed before the call fails, since onDestroyView clears binding. In
                    // that case the failure is dropped without touching any view.
                    if (binding != null) {
                        // On failure the error layout is shown in place of the progress view; its
                        // retry button was given DoctorRetryClickListener in onViewCreated.
                        binding.errorState.contentLayout.setVisibility(View.VISIBLE);
                        binding.registerProgress.setVisibility(View.GONE);
                        Log.d("test995", "onFailure: " + t.getMessage());
                    }
                }

                // Unlike onFailure, this method does not check binding before working; the view
                // work is left to DoctorProfileFillRunnable.
                @Override
                public void onResponse(Call<DoctorRegistration> call, Response<DoctorRegistration> response) {
                    // Serialize the body for logging; a missing body is written as JSON null
                    Log.d("TAG", "onResponse: " + new Gson().toJson(response.body()));

                    // Inside this anonymous class, this is the ProfileCallback, not the fragment;
                    // the runnable reaches the fragment through the outer field. new Handler()
                    // binds to the current thread's looper, the main thread here, so the fill runs
                    // on the UI thread 100 ms after the reply. The response is passed as is,
                    // including an error response with a null body.
                    new Handler().postDelayed(new DoctorProfileFillRunnable(this, response), 100);

                }
            });

        } else {
            // Create mode has nothing to load, so the submit button is given full opacity,
            // enabled, and the scroll view holding the form is shown right away.
            binding.submitButton.setAlpha(1f);
            binding.submitButton.setEnabled(true);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // Cleared before the superclass call so that any later network or dialog callback finds
        // null and skips its view work instead of touching views that are gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResult(String id, String text, int position, boolean isCity) {
        DialogFragment dialog = null;
        // When the view is gone nothing happens, not even the dismiss, so the dialog stays until
        // it closes some other way.
        if (binding != null) {
            if (isCity) {

                binding.selectDegreeButton.setText(text);
                // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night-mode bits. Night
                // mode gets bg_green2 and day or undefined gets bg_green1, marking the button as
                // filled in.
                int nightModeFlags = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green2);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    default:
                        binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green1);
                        break;
                }

                // Only the position in the list is kept for this branch; the id argument is not
                // stored.
                selectedCityId = position;
                dialog = educationDialog;
            } else {

                binding.expertButton.setText(text);
                int nightModeFlags = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        binding.expertButton.setBackgroundResource(R.drawable.bg_green2);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    default:
                        binding.expertButton.setBackgroundResource(R.drawable.bg_green1);
                        break;
                }

                // Here it is the id, not the position, that is kept, and it goes into degreeName.
                degreeName = id;
                dialog = degreePicker;
            }
            // dialog was set in whichever branch ran, so it is the educationDialog or degreePicker
            // field at that moment.
            dialog.dismiss();
        }
    }

    @Override
    public void onCitySelected(int pos, String name) {
        binding.selectCityButton.setText(name);
        // Uses the same night-mode test as onResult, so the selected city button gets the same
        // green as the other filled-in pickers.
        int nightModeFlags = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                binding.selectCityButton.setBackgroundResource(R.drawable.bg_green2);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            default:
                binding.selectCityButton.setBackgroundResource(R.drawable.bg_green1);
                break;
        }

        // The picker's position is stored in expertId, not in selectedCityId or cityId.
        expertId = pos;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds every view of the layout; the id of the first missing view is reported
        int missingId = R.id.btn_expert;
        // Each lookup is nested inside the success of the one before. missingId is always moved to
        // the next id just before that view is searched for, so on any failure it names the view
        // that came back null.
        AppCompatButton btnExpert = view.findViewById(R.id.btn_expert);
        if (btnExpert != null) {
            missingId = R.id.btn_select_city;
            AppCompatButton btnSelectCity = view.findViewById(R.id.btn_select_city);
            if (btnSelectCity != null) {
                missingId = R.id.btn_select_degree;
                AppCompatButton btnSelectDegree = view.findViewById(R.id.btn_select_degree);
                if (btnSelectDegree != null) {
                    missingId = R.id.btn_submit;
                    AppCompatButton btnSubmit = view.findViewById(R.id.btn_submit);
                    if (btnSubmit != null) {
                        missingId = R.id.ed_address;
                        EditText edAddress = view.findViewById(R.id.ed_address);
                        if (edAddress != null) {
                            missingId = R.id.ed_bank_code;
                            EditText edBankCode = view.findViewById(R.id.ed_bank_code);
                            if (edBankCode != null) {
                                missingId = R.id.ed_collage;
                                EditText edCollage = view.findViewById(R.id.ed_collage);
                                if (edCollage != null) {
                                    missingId = R.id.ed_elmi_history;
                                    EditText edElmiHistory = view.findViewById(R.id.ed_elmi_history);
                                    if (edElmiHistory != null) {
                                        missingId = R.id.ed_name;
                                        EditText edName = view.findViewById(R.id.ed_name);
                                        if (edName != null) {
                                            missingId = R.id.ed_national_code;
                                            EditText edNationalCode = view.findViewById(R.id.ed_national_code);
                                            if (edNationalCode != null) {
                                                missingId = R.id.ed_sazman_code;
                                                EditText edSazmanCode = view.findViewById(R.id.ed_sazman_code);
                                                if (edSazmanCode != null) {
                                                    missingId = R.id.ed_super_vision;
                                                    EditText edSuperVision = view.findViewById(R.id.ed_super_vision);
                                                    if (edSuperVision != null) {
                                                        missingId = R.id.ed_whatsup;
                                                        EditText edWhatsup = view.findViewById(R.id.ed_whatsup);
                                                        if (edWhatsup != null) {
                                                            missingId = R.id.img_degree;
                                                            RoundedImageView imgDegree = view.findViewById(R.id.img_degree);
                                                            if (imgDegree != null) {
                                                                missingId = R.id.img_national_card;
                                                                RoundedImageView imgNationalCard = view.findViewById(R.id.img_national_card);
                                                                if (imgNationalCard != null) {
                                                                    missingId = R.id.img_profile;
                                                                    RoundedImageView imgProfile = view.findViewById(R.id.img_profile);
                                                                    if (imgProfile != null) {
                                                                        missingId = R.id.img_resume;
                                                                        RoundedImageView imgResume = view.findViewById(R.id.img_resume);
                                                                        if (imgResume != null) {
                                                                            missingId = R.id.ly1;
                                                                            RelativeLayout ly1 = view.findViewById(R.id.ly1);
                                                                            if (ly1 != null) {
                                                                                missingId = R.id.ly2;
                                                                                RelativeLayout ly2 = view.findViewById(R.id.ly2);
                                                                                if (ly2 != null) {
                                                                                    missingId = R.id.ly3;
                                                                                    RelativeLayout ly3 = view.findViewById(R.id.ly3);
                                                                                    if (ly3 != null) {
                                                                                        missingId = R.id.ly4;
                                                                                        RelativeLayout ly4 = view.findViewById(R.id.ly4);
                                                                                        if (ly4 != null) {
                                                                                            missingId = R.id.ly5;
                                                                                            LinearLayout ly5 = view.findViewById(R.id.ly5);
                                                                                            if (ly5 != null) {
                                                                                                missingId = R.id.ly6;
                                                                                                RelativeLayout ly6 = view.findViewById(R.id.ly6);
                                                                                                if (ly6 != null) {
                                                                                                    missingId = R.id.net_err;
                                                                                                    View netErr = view.findViewById(R.id.net_err);
                                                                                                    if (netErr != null) {
                                                                                                        // The included error layout is wrapped in its own
                                                                                                        // binding, which is why the rest of the code reaches
                                                                                                        // its parts as binding.errorState.
                                                                                                        ErrorStateBinding bindNetErr = ErrorStateBinding.bind(netErr);
                                                                                                        missingId = R.id.prg_degree;
                                                                                                        LottieAnimationView prgDegree = view.findViewById(R.id.prg_degree);
                                                                                                        if (prgDegree != null) {
                                                                                                            missingId = R.id.prg_img;
                                                                                                            LottieAnimationView prgImg = view.findViewById(R.id.prg_img);
                                                                                                            if (prgImg != null) {
                                                                                                                missingId = R.id.prg_national_card;
                                                                                                                LottieAnimationView prgNationalCard = view.findViewById(R.id.prg_national_card);
                                                                                                                if (prgNationalCard != null) {
                                                                                                                    missingId = R.id.prg_reg;
                                                                                                                    LottieAnimationView prgReg = view.findViewById(R.id.prg_reg);
                                                                                                                    if (prgReg != null) {
                                                                                                                        missingId = R.id.prg_resume;
                                                                                                                        LottieAnimationView prgResume = view.findViewById(R.id.prg_resume);
                                                                                                                        if (prgResume != null) {
                                                                                                                            missingId = R.id.prg_submit;
                                                                                                                            LottieAnimationView prgSubmit = view.findViewById(R.id.prg_submit);
                                                                                                                            if (prgSubmit != null) {
                                                                                                                                missingId = R.id.rd_man;
                                                                                                                                RadioButton rdMan = view.findViewById(R.id.rd_man);
                                                                                                                                if (rdMan != null) {
                                                                                                                                    missingId = R.id.rd_woman;
                                                                                                                                    RadioButton rdWoman = view.findViewById(R.id.rd_woman);
                                                                                                                                    if (rdWoman != null) {
                                                                                                                                        missingId = R.id.rdg_sex;
                                                                                                                                        RadioGroup rdgSex = view.findViewById(R.id.rdg_sex);
                                                                                                                                        if (rdgSex != null) {
                                                                                                                                            missingId = R.id.scroll;
                                                                                                                                            NestedScrollView scroll = view.findViewById(R.id.scroll);
                                                                                                                                            if (scroll != null) {
                                                                                                                                                missingId = R.id.toolbar_id;
                                                                                                                                                View toolbarId = view.findViewById(R.id.toolbar_id);
                                                                                                                                                if (toolbarId != null) {
                                                                                                                                                    // The toolbar include is wrapped the same way; its
                                                                                                                                                    // title and back button are used right after the
                                                                                                                                                    // binding is built.
                                                                                                                                                    ToolbarBinding bindToolbarId = ToolbarBinding.bind(toolbarId);
                                                                                                                                                    missingId = R.id.txt_ir;
                                                                                                                                                    TextView txtIr = view.findViewById(R.id.txt_ir);
                                                                                                                                                    if (txtIr != null) {
                                                                                                                                                        // Reached only when all the lookups have succeeded.
                                                                                                                                                        // The arguments are positional, so their order must
                                                                                                                                                        // match the RegisterDoctorFormBinding constructor
                                                                                                                                                        // exactly; two views of the same type in swapped
                                                                                                                                                        // places would compile but bind wrongly.
                                                                                                                                                        binding = new RegisterDoctorFormBinding((RelativeLayout) view, btnExpert, btnSelectCity, btnSelectDegree, btnSubmit, edAddress, edBankCode, edCollage, edElmiHistory, edName, edNationalCode, edSazmanCode, edSuperVision, edWhatsup, imgDegree, imgNationalCard, imgProfile, imgResume, ly1, ly2, ly3, ly4, ly5, ly6, bindNetErr, prgDegree, prgImg, prgNationalCard, prgReg, prgResume, prgSubmit, rdMan, rdWoman, rdgSex, scroll, bindToolbarId, txtIr);


                                                                                                                                                        // Same argument rule as loadDoctorProfile: the
                                                                                                                                                        // bundle must exist, and a missing is_edit key gives
                                                                                                                                                        // the create-mode title.
                                                                                                                                                        if (getArguments().getBoolean("is_edit")) {
                                                                                                                                                            binding.toolbar.titleText.setText("ویرایش اطلاعات");
                                                                                                                                                        } else {
                                                                                                                                                            binding.toolbar.titleText.setText("عضویت درمانگر");
                                                                                                                                                        }
                                                                                                                                                        // The back button is hidden in both modes.
                                                                                                                                                        binding.toolbar.backButton.setVisibility(View.GONE);


                                                                                                                                                        // Every listener gets this fragment, so each one
                                                                                                                                                        // works on its public fields and binding rather than
                                                                                                                                                        // on copies of them.
                                                                                                                                                        binding.selectCityButton.setOnClickListener(new OpenCityPickerClickListener(this));

                                                                                                                                                        // The image pickers return through onActivityResult,
                                                                                                                                                        // where request codes 1 to 4 stand for profile,
                                                                                                                                                        // resume, degree and national card, in that order.
                                                                                                                                                        binding.profileImage.setOnClickListener(new DoctorProfilePhotoPickListener(this));

                                                                                                                                                        binding.selectDegreeButton.setOnClickListener(new OpenEducationDialogClickListener(this));

                                                                                                                                                        binding.expertButton.setOnClickListener(new DoctorDialogClickListener(this));


                                                                                                                                                        // Submit is wired even in edit mode before the
                                                                                                                                                        // profile has loaded; its state in that mode is left
                                                                                                                                                        // to the layout and the fill runnable.
                                                                                                                                                        binding.submitButton.setOnClickListener(new DoctorSubmitClickListener(this));

                                                                                                                                                        binding.nationalCardImage.setOnClickListener(new DoctorNationalCardPickListener(this));

                                                                                                                                                        binding.degreeImage.setOnClickListener(new DoctorDegreePickListener(this));

                                                                                                                                                        binding.resumeImage.setOnClickListener(new DoctorResumePickListener(this));

                                                                                                                                                        // Must come after binding is assigned, since
                                                                                                                                                        // loadDoctorProfile uses it straight away, for
                                                                                                                                                        // example to change the submit label.
                                                                                                                                                        loadDoctorProfile();

                                                                                                                                                        // Attached after the request is enqueued. The
                                                                                                                                                        // callbacks run on this same main thread, so none
                                                                                                                                                        // can fire before this line; retry is wired before
                                                                                                                                                        // the error view can appear.
                                                                                                                                                        binding.errorState.retryButton.setOnClickListener(new DoctorRetryClickListener(this));

                                                                                                                                                        // Returning here keeps the successful path clear of
                                                                                                                                                        // the NullPointerException thrown after the nested
                                                                                                                                                        // blocks.
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null. At that point missingId holds the id
        // of the first missing view, so the message names it by resource name. Views after it are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Each is assigned in onActivityResult just before the matching upload runnable is built with
     * this fragment; they stay null until the first pick of that kind.
     */
    public Uri profileImageUri, degreeImageUri, nationalCardUri, resumeUri;
    public static RequestBody createTextRequestBody(final String text) {
        // OkHttp uses UTF-8 for a text body when the media type names no charset, so text in any
        // script is sent as UTF-8 bytes.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * The picked image as the multipart file part of uploadPhoto, read through the content
     * resolver (type from the resolver, image/jpeg when it has none).
     */
    public static MultipartBody.Part createImagePart(Context context, Uri uri) throws IOException {
        // Resolvers often leave the type unknown for some content, in which case the upload is
        // labelled as JPEG whatever its real format.
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        // openInputStream throws FileNotFoundException, an IOException, when the URI cannot be
        // opened; this method passes it on to the caller.
        InputStream in = context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The whole file is copied into memory in 8 KB chunks before the part is built. read
            // returns -1 at end of stream, which ends the loop; a non-empty buffer never yields 0.
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            // The stream is closed in finally, so it is released even when a read fails; the
            // exception still reaches the caller.
            in.close();
        }
        // The form field is always named file and the file name is always photo, whatever was
        // picked; the real content type travels in the part body.
        return MultipartBody.Part.createFormData("file", "photo",
                RequestBody.create(MediaType.parse(type), out.toByteArray()));
    }

    /**
     * The fields sent with every uploadPhoto call.
     */
    public static Map<String, RequestBody> createUploadParams() {
        // A new map on each call, so callers can add their own fields without touching others'
        // maps.
        Map<String, RequestBody> params = new HashMap<>();
        // The only field, mikhay, carries the same key string used for getDoctorInfo.
        params.put("mikhay", createTextRequestBody("YOUR_API_KEY"));
        return params;
    }

    /**
     * Type 1 and type 2 replace the given message with fixed text, a general error and a server
     * connection error; any other type shows message unchanged. For example, showErrorMessage(2,
     * "x") shows the connection text, while showErrorMessage(0, "x") shows x.
     */
    public final void showErrorMessage(int type, String message) {
        switch (type) {
            case 1:
                message = "مشکلی پیش آمد";
                break;
            case 2:
                message = "خطا در برقراری ارتباط با سرور";
                break;
        }
        ToastUtil.showToast(message, getContext());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch either assigns thread or returns, so thread is always set once the chain
        // falls through to start.
        Thread thread;
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // getData() can itself be null even when data is not; that value is stored as it
                // is and the upload runnable gets it.
                profileImageUri = data.getData();
            } else {
                // A RESULT_OK with no Intent is reported to the user and nothing is uploaded; the
                // previous profile URI stays as it was.
                ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.", getContext());
                return;
            }
            try {

                // Only building the runnable and thread sits in this try, so a failure while
                // constructing ProfileUploadRunnable shows a toast and skips the upload.
                thread = new Thread(new ProfileUploadRunnable(this));
            } catch (Exception e) {
                ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());
                return;
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Code 2 stores resumeUri before ResumeUploadRunnable is built, following the same
                // steps as the profile branch.
                resumeUri = data.getData();
            } else {
                ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.", getContext());
                return;
            }
            try {

                thread = new Thread(new ResumeUploadRunnable(this));
            } catch (Exception e) {
                ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());
                return;
            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                // Code 3 stores degreeImageUri before DegreeUploadRunnable is built.
                degreeImageUri = data.getData();
            } else {
                ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.", getContext());
                return;
            }
            try {

                thread = new Thread(new DegreeUploadRunnable(this));
            } catch (Exception e) {
                ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());
                return;
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                // Code 4 stores nationalCardUri before NationalCardUploadRunnable is built.
                nationalCardUri = data.getData();
            } else {
                ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.", getContext());
                return;
            }
            try {

                thread = new Thread(new NationalCardUploadRunnable(this));
            } catch (Exception e) {
                ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());
                return;
            }
        } else {
            // Cancelled picks and unknown codes end here, with no toast.
            return;
        }
        try {
            // The upload runs on a new background thread, so it must not touch views directly.
            // Exceptions thrown inside run() are not caught by this try, which only covers
            // start().
            thread.start();
        } catch (Exception e) {
            ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد", getContext());
        }
    }

    /**
     * The profile request's callback (loadDoctorProfile); outer is the form it fills.
     */
    public abstract class ProfileCallback implements Callback<DoctorRegistration> {
        /**
         * Holds the enclosing fragment explicitly, so code given the callback, such as
         * DoctorProfileFillRunnable, can reach the form's binding and fields.
         */
        public final LoginRegisterDoctorFragment outer = LoginRegisterDoctorFragment.this;
    }
}
