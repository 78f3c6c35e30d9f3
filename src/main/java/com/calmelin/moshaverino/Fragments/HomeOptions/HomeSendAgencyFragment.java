/*
 * Collects an agency application form: the user picks a city and an education level through
 * dialogs, and picks resume, degree and national card images, each of which starts its own upload
 * thread as soon as it is chosen. onViewCreated finds every required view, wraps them in a
 * SendAgencyFormBinding and attaches listener objects, each constructed with this fragment. The
 * city and degree dialogs report back through onCitySelected and onResult, which store the chosen
 * id and recolor the matching button. The binding exists only between onViewCreated and
 * onDestroyView, and both dialog callbacks check it for null before touching views.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import app.utils.ToastUtil;

import app.ui.binding.SendAgencyFormBinding;
import app.ui.binding.ToolbarBinding;
import app.dialogs.ProvinceCityPickerDialog;
import app.dialogs.EducationDialog;
import app.home.listeners.DismissDialogListener;
import app.home.listeners.SendAgencyEducationDialogClick;
import app.home.listeners.PickNationalCardImageClick;
import app.home.listeners.PickDegreeImageClick;
import app.home.listeners.PickResumeImageClick;
import app.home.listeners.SendAgencyStoragePermissionListener;
import app.home.listeners.SendAgencyCityPickerListener;
import app.home.listeners.SendAgencyBackListener;
import app.home.listeners.SendAgencySubmitListener;
import app.home.listeners.UploadResumeImage;
import app.home.listeners.UploadDegreeImage;
import app.home.listeners.UploadNationalCardImage;
import app.network.api.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout's root must be a RelativeLayout, because onViewCreated casts the inflated view to
 * one when it builds the binding.
 */
public class HomeSendAgencyFragment extends Fragment implements ProvinceCityPickerDialog.CitySelectListener, ResultListener {

    /**
     * Null before onViewCreated and after onDestroyView. onResult and onCitySelected test it, so a
     * dialog callback that arrives late does not touch released views.
     */
    public SendAgencyFormBinding binding = null;
    /**
     * Set by onCitySelected from the id the picker reports, and left at 0 until a city is chosen.
     */
    public int selectedCityId = 0;
    /**
     * Set by onResult from the id the education dialog reports, and left at 0 until a degree is
     * chosen.
     */
    public int selectedDegreeId = 0;
    /**
     * Each image's content Uri is stored here from the picker result just before its upload thread
     * starts. It stays null until then.
     */
    public Uri resumeUri , degreeUri, nationalCardUri;
    public final static int INITIAL_VALUE = 0;
    public String cityId = "0";
    public String degreeId = "0";
    public String nationalCode = "0";
    public String phoneNumber = "0";
    /**
     * The education dialog that onResult dismisses once a degree is picked. It must be set before
     * that callback arrives, because onResult calls dismiss on it without a null check.
     */
    public EducationDialog progressHelper;
    /**
     * Both entries are checked for a rationale by requestStoragePermission and are then requested
     * together under code 100.
     */
    public String[] storagePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public HomeSendAgencyFragment() {
        super(R.layout.fragment_send_agency);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on, for example on the back stack.
        binding = null;
    }

    /**
     * Static, so objects that only hold a fragment can report errors through it. Id 1 and id 2
     * replace the given message with fixed texts; any other id, such as 0, shows the message as
     * passed. The toast gets fragment.getContext(), which is null once the fragment is detached.
     */
    public static void showError(HomeSendAgencyFragment fragment, int id, String message) {
        if (id == 1) {
            message = "مشکلی پیش آمد";
        } else if (id == 2) {
            message = "خطا در برقراری ارتباط با سرور";
        }
        ToastUtil.showToast(message, fragment.getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 2, 3 and 4 pair with resumeUri, degreeUri and nationalCardUri and with the
        // matching upload task. Any result other than RESULT_OK is ignored without a message.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing result Intent means no image came back. The Uri keeps its old value
                // and no upload starts.
                if (data == null) {
                    ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.",getContext());
                    return;
                }
                // The Uri is stored first because the upload task is given only this fragment.
                resumeUri = data.getData();
                // The catch covers only building the task and starting the thread. An exception
                // thrown later inside the task's run happens on the new thread and is not caught
                // here.
                try {
                    new Thread(new UploadResumeImage(this)).start();
                } catch (Exception e) {
                    ToastUtil.showToast("مشکلی در عکس انتخاب شده وجود دارد",getContext());
                }
            }
        } else
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.",getContext());
                    return;
                }
                degreeUri = data.getData();
                try {
                    new Thread(new UploadDegreeImage(this)).start();
                } catch (Exception e) {
                    ToastUtil.showToast("مشکلی در عکس انتخاب شده وجود دارد",getContext());
                }
            }
        } else
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    ToastUtil.showToast("مشکلی در انتخاب عکس پیش آمد.",getContext());
                    return;
                }
                nationalCardUri = data.getData();
                try {
                    new Thread(new UploadNationalCardImage(this)).start();
                } catch (Exception e) {
                    ToastUtil.showToast("مشکلی در عکس انتخابی وجود دارد",getContext());
                }
            }
        }

    }

    @Override
    public void onResult(String key, String title, int id, boolean checkData) {
        // When the view is gone, the whole block is skipped, so progressHelper is not dismissed
        // either.
        if (binding != null) {
            binding.selectDegreeButton.setText(title);
            // Masking uiMode with UI_MODE_NIGHT_MASK leaves only the night bits. Only
            // UI_MODE_NIGHT_YES picks bg_green2; NIGHT_NO and NIGHT_UNDEFINED fall through to
            // bg_green1. getContext must be non-null at this point.
            switch (getContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES: {
                    binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green2);
                    break;
                }
                default: {
                    binding.selectDegreeButton.setBackgroundResource(R.drawable.bg_green1);
                }
            }

            selectedDegreeId = id;
            progressHelper.dismiss();
        }
    }

    /**
     * shouldShowRequestPermissionRationale returns true only after the user has denied a
     * permission without choosing not to be asked again. A first-time request therefore skips the
     * dialog.
     */
    public final void requestStoragePermission(){
        // If either check returns true, the explanation dialog is shown and the positive button is
        // handled by SendAgencyStoragePermissionListener. Otherwise the array goes straight to
        // requestPermissions with code 100.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), storagePermissions[0]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), storagePermissions[1])) {
            new AlertDialog.Builder(requireContext())
                    .setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به حافظه باید دسترسی مربوطه را به اپلیکیشن بدهید")
                    .setPositiveButton("موافقم", new SendAgencyStoragePermissionListener(this))
                    .setNegativeButton("لغو", DismissDialogListener.INSTANCE)
                    .create()
                    .show();
        } else {
            // Calling the fragment's own requestPermissions sends the outcome to this fragment's
            // onRequestPermissionsResult with code 100.
            requestPermissions(storagePermissions, 100);
        }
    }

    @Override
    public void onCitySelected(int id, String name) {
        if (binding != null) {
            binding.selectCityButton.setText(name);
            // Same night-mode coloring as in onResult, applied here to the city button.
            switch (getContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES: {
                    binding.selectCityButton.setBackgroundResource(R.drawable.bg_green2);
                    break;
                }
                default: {
                    binding.selectCityButton.setBackgroundResource(R.drawable.bg_green1);
                }
            }
            // Written only while the binding exists, so a city picked after onDestroyView is not
            // recorded.
            selectedCityId = id;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // id always holds the resource id of the view looked up last. When a lookup returns null,
        // the exception at the end names that view. For example, if btn_submit is missing, the
        // city and degree lookups have succeeded and id is R.id.btn_submit.
        int id = R.id.btn_select_city;
        AppCompatButton btnSelectCity = view.findViewById(R.id.btn_select_city);
        if (btnSelectCity != null) {
            id = R.id.btn_select_degree;
            AppCompatButton btnSelectDegree = view.findViewById(R.id.btn_select_degree);
            if (btnSelectDegree != null) {
                id = R.id.btn_submit;
                AppCompatButton btnSubmit = view.findViewById(R.id.btn_submit);
                if (btnSubmit != null) {
                    id = R.id.ed_explain;
                    EditText edExplain = view.findViewById(R.id.ed_explain);
                    if (edExplain != null) {
                        id = R.id.ed_name;
                        EditText edName = view.findViewById(R.id.ed_name);
                        if (edName != null) {
                            id = R.id.ed_phone;
                            EditText edPhone = view.findViewById(R.id.ed_phone);
                            if (edPhone != null) {
                                id = R.id.img_degree;
                                RoundedImageView imgDegree = view.findViewById(R.id.img_degree);
                                if (imgDegree != null) {
                                    id = R.id.img_national_card;
                                    RoundedImageView imgNationalCard = view.findViewById(R.id.img_national_card);
                                    if (imgNationalCard != null) {
                                        id = R.id.img_resume;
                                        RoundedImageView imgResume = view.findViewById(R.id.img_resume);
                                        if (imgResume != null) {
                                            id = R.id.ly2;
                                            RelativeLayout ly2 = view.findViewById(R.id.ly2);
                                            if (ly2 != null) {
                                                id = R.id.ly3;
                                                RelativeLayout ly3 = view.findViewById(R.id.ly3);
                                                if (ly3 != null) {
                                                    id = R.id.ly4;
                                                    RelativeLayout ly4 = view.findViewById(R.id.ly4);
                                                    if (ly4 != null) {
                                                        id = R.id.prg_degree;
                                                        LottieAnimationView prgDegree = view.findViewById(R.id.prg_degree);
                                                        if (prgDegree != null) {
                                                            id = R.id.prg_national_card;
                                                            LottieAnimationView prgNationalCard = view.findViewById(R.id.prg_national_card);
                                                            if (prgNationalCard != null) {
                                                                id = R.id.prg_resume;
                                                                LottieAnimationView prgResume = view.findViewById(R.id.prg_resume);
                                                                if (prgResume != null) {
                                                                    id = R.id.prg_submit;
                                                                    LottieAnimationView prgSubmit = view.findViewById(R.id.prg_submit);
                                                                    if (prgSubmit != null) {
                                                                        id = R.id.toolbar_id;
                                                                        ToolbarBinding toolbarBinding;
                                                                        View viewToolbar = view.findViewById(R.id.toolbar_id);
                                                                        if (viewToolbar != null) {
                                                                            // The toolbar view gets its own ToolbarBinding,
                                                                            // which is built first because the form binding
                                                                            // takes it as an argument.
                                                                            toolbarBinding = ToolbarBinding.bind(viewToolbar);
                                                                            binding = new SendAgencyFormBinding((RelativeLayout) view, btnSelectCity,
                                                                                    btnSelectDegree, btnSubmit, edExplain, edName,
                                                                                    edPhone, imgDegree, imgNationalCard,
                                                                                    imgResume, ly2, ly3, ly4,
                                                                                    prgDegree, prgNationalCard, prgResume, prgSubmit, toolbarBinding);

                                                                            toolbarBinding.titleText.setText("اعطای نمایندگی");
                                                                            // Listeners are attached only after binding is
                                                                            // assigned, so any of them that reads the binding
                                                                            // through the fragment finds it set.
                                                                            binding.toolbar.backButton.setOnClickListener(new SendAgencyBackListener(this));
                                                                            binding.nationalCardImage.setOnClickListener(new PickNationalCardImageClick(this));
                                                                            binding.degreeImage.setOnClickListener(new PickDegreeImageClick(this));
                                                                            binding.resumeImage.setOnClickListener(new PickResumeImageClick(this));
                                                                            binding.selectDegreeButton.setOnClickListener(new SendAgencyEducationDialogClick(this));
                                                                            binding.selectCityButton.setOnClickListener(new SendAgencyCityPickerListener(this));
                                                                            binding.submitButton.setOnClickListener(new SendAgencySubmitListener(this));
                                                                            // Returning here skips the throw. Reaching the throw
                                                                            // means one of the lookups above returned null.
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
        // getResourceName turns the saved id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    /**
     * Wraps a plain string as a text/plain request part, in the form createUploadParams uses.
     */
    public static RequestBody createTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * The fields sent with every uploadPhoto call.
     */
    public static Map<String, RequestBody> createUploadParams() {
        // A new map is built on each call, so a caller can add its own parts without changing the
        // map another upload uses.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("mikhay", createTextBody("API_KEY_PLACEHOLDER"));
        return params;
    }
}
