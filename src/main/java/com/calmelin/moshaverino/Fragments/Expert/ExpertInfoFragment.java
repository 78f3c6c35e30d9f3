/*
 * Shows one expert's profile. onViewCreated gathers every view into an ExpertInfoBinding, reads
 * the name, doctor_id and type arguments and the stored user id, then calls loadExpertInfo.
 * loadExpertInfo themes the four consultation option layouts for night or day mode, shows the
 * progress animation and requests the doctor page. A failed request reveals the error layout, and
 * any reply is handed to a delayed runnable. Clicks on the options, reserve, bookmark, retry,
 * comments and back buttons go to listener classes that receive the fragment itself. binding is
 * shared by all of this and is nulled in onDestroyView, so late network callbacks must check it.
 */
package com.calmelin.moshaverino.Fragments.Expert;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CommentAdapter;
import app.api.ApiClient;
import app.dialogs.OpenTimePickerDialog;
import app.dialogs.PaymentDialog;
import app.model.DoctorDetail;
import app.ui.binding.ExpertInfoBinding;
import app.ui.binding.ErrorStateBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import app.utils.ToastUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.google.android.material.imageview.ShapeableImageView;


import me.grantland.widget.AutofitTextView;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks one expert's details and shows them. Holds the booking, bookmark and comment actions, and
 * receives open-time-picker and payment callbacks.
 */
public class ExpertInfoFragment extends Fragment implements OpenTimePickerDialog.OpenTimePickerListener, PaymentDialog.PaymentCallback {
    /**
     * Holds every view of the screen. It is null before onViewCreated and again after
     * onDestroyView, and late callbacks use that to tell whether the view is gone.
     */
    public ExpertInfoBinding binding=null;

    public CommentAdapter commentAdapter;

    /**
     * These request parameters are filled in onViewCreated and read by each loadExpertInfo call.
     */
    public String doctorId;
    public String expertType;
    public String apiKey;
    public String userId;
    /**
     * Status flags. loadExpertInfo resets all three to false before each request.
     */
    public boolean isLoading=false;
    public boolean hasNetError=false;
    public boolean hasServerError=false;
    public PaymentDialog paymentDialog;
    /**
     * Both counts are kept as text and start as "0".
     */
    public String ratingCount="0";
    public String commentCount="0";

    public boolean isDataLoaded;

    public ExpertInfoFragment() {
        super(R.layout.fragment_expert_info);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {


        /////  info section ///////////

        ImageButton btnBack = findRequiredView(v, R.id.btn_back);
        ImageButton btnBookmark = findRequiredView(v, R.id.btn_bookmark);
        ImageButton btnShare = findRequiredView(v, R.id.btn_share);
        AppCompatButton btnSubmit = findRequiredView(v, R.id.btn_submit);
        ImageView img1 = findRequiredView(v, R.id.img1);
        ImageView img10 = findRequiredView(v, R.id.img10);
        ImageView img2 = findRequiredView(v, R.id.img2);
        ImageView img3 = findRequiredView(v, R.id.img3);
        ImageView img4 = findRequiredView(v, R.id.img4);
        ImageView img5 = findRequiredView(v, R.id.img5);
        ImageView img6 = findRequiredView(v, R.id.img6);
        ShapeableImageView imgProf = findRequiredView(v, R.id.img_prof);
        LinearLayout ly1 = findRequiredView(v, R.id.ly1);
        RelativeLayout ly2 = findRequiredView(v, R.id.ly2);
        RelativeLayout ly7 = findRequiredView(v, R.id.ly7);
        LinearLayout lyCall = findRequiredView(v, R.id.ly_call);
        LinearLayout lyComment = findRequiredView(v, R.id.ly_comment);
        RelativeLayout lyCommentMore = findRequiredView(v, R.id.ly_comment_more);
        NestedScrollView lyDoctorInfo = findRequiredView(v, R.id.ly_doctor_info);
        LinearLayout lyPresent = findRequiredView(v, R.id.ly_present);
        LinearLayout lyReserve = findRequiredView(v, R.id.ly_reserve);
        LinearLayout lyVideoCall = findRequiredView(v, R.id.ly_video_call);
        View netErrView = findRequiredView(v, R.id.net_err);
        ErrorStateBinding netErr = ErrorStateBinding.bind(netErrView);
        LottieAnimationView prgBookmark = findRequiredView(v, R.id.prg_bookmark);
        LottieAnimationView prgInfo = findRequiredView(v, R.id.prg_info);
        LottieAnimationView prgSubmit = findRequiredView(v, R.id.prg_submit);
        RatingBar rating = findRequiredView(v, R.id.rating);
        RecyclerView rvComment = findRequiredView(v, R.id.rv_comment);
        RelativeLayout toolbarId = findRequiredView(v, R.id.toolbar_id);
        TextView txtAddress = findRequiredView(v, R.id.txt_address);
        AutofitTextView txtCall = findRequiredView(v, R.id.txt_call);
        AutofitTextView txtCat = findRequiredView(v, R.id.txt_cat);
        AutofitTextView txtCity = findRequiredView(v, R.id.txt_city);
        TextView txtCollage = findRequiredView(v, R.id.txt_collage);
        AutofitTextView txtCount = findRequiredView(v, R.id.txt_count);
        TextView txtEducationTitle = findRequiredView(v, R.id.txt_education_title);
        TextView txtHonors = findRequiredView(v, R.id.txt_honors);
        TextView txtNumberNezam = findRequiredView(v, R.id.txt_number_nezam);
        AutofitTextView txtPresent = findRequiredView(v, R.id.txt_present);
        AutofitTextView txtPrice = findRequiredView(v, R.id.txt_price);
        TextView txtSuperVision = findRequiredView(v, R.id.txt_super_vision);
        AutofitTextView txtTime = findRequiredView(v, R.id.txt_time);
        TextView txtTitle = findRequiredView(v, R.id.txt_title);
        AutofitTextView txtVideoCall = findRequiredView(v, R.id.txt_video_call);
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) v;
        binding = new ExpertInfoBinding(rootLayout, btnBack, btnBookmark,
                btnShare, btnSubmit, img1, img10, img2,
                img3, img4, img5, img6, imgProf,
                ly1, ly2, ly7, lyCall,
                lyComment, lyCommentMore, lyDoctorInfo, lyPresent,
                lyReserve, lyVideoCall, netErr, prgBookmark, prgInfo,
                prgSubmit, rating, rvComment, toolbarId, txtAddress,
                txtCall, txtCat, txtCity, txtCollage, txtCount,
                txtEducationTitle, txtHonors, txtNumberNezam, txtPresent, txtPrice,
                txtSuperVision, txtTime, txtTitle, txtVideoCall);

        // تنظیم هدر

        txtTitle.setText(getArguments().getString("name"));

        // تنظیم کلیک برای آیکون بک
        binding.backButton.setOnClickListener(new app.expert.action.BackClickListener(this));

        apiKey = "YOUR_API_KEY";
        // userId falls back to an empty string when no id has been stored, and that empty value is
        // still sent with the request.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("id", "");
        // getArguments() returns null when the fragment was created without arguments, so the
        // navigation call must supply name, doctor_id and type or these lines throw.
        doctorId = getArguments().getString("doctor_id");
        expertType = getArguments().getString("type");

        commentAdapter = new CommentAdapter(getContext());
        // Comments scroll sideways in a horizontal, non-reversed linear layout.
        binding.commentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        binding.commentList.setAdapter(commentAdapter);
        loadExpertInfo();



        binding.errorState.retryButton.setOnClickListener(new app.expert.action.RetryClickListener(this));
        binding.voiceCallLayout.setOnClickListener(new app.expert.action.VoiceCallSelectListener(this));
        binding.videoCallLayout.setOnClickListener(new app.expert.action.VideoCallSelectListener(this));
        binding.inPersonLayout.setOnClickListener(new app.expert.action.InPersonSelectListener(this));
        binding.lyReserve.setOnClickListener(new app.expert.action.ReserveClickListener(this));
        binding.reserveButton.setOnClickListener(new app.expert.action.BookRequestClickListener(this));
        binding.bookmarkImage.setOnClickListener(new app.expert.action.BookmarkClickListener(this));

        // The comment listener receives a new, empty Bundle; anything it carries must be added by
        // that listener.
        Bundle bundle = new Bundle();
        binding.commentMoreLayout.setOnClickListener(new app.expert.action.CommentButtonListener(this, bundle));

    }

    // Finds a view the layout must contain; a missing one is reported by its resource name.
    private static <T extends View> T findRequiredView(View root, int id) {
        // root.findViewById searches root and its descendants. The generic return type lets each
        // call site receive its declared view type without a cast.
        T found = root.findViewById(id);
        if (found == null) {
            // getResourceName turns the numeric id into its full resource name, so the exception
            // says which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * Needs binding, userId, doctorId and expertType to be set, so it only works once
     * onViewCreated has run and before onDestroyView.
     */
    public final void loadExpertInfo() {
        hasServerError = false;
        hasNetError = false;
        isLoading = false;
        // Masking uiMode keeps only the night bits. If those bits equal UI_MODE_NIGHT_YES, the
        // black backgrounds are used; UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED selects the
        // white ones.
        int nightModeFlags = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = nightModeFlags != Configuration.UI_MODE_NIGHT_NO && nightModeFlags == Configuration.UI_MODE_NIGHT_YES; // بررسی دو حالت دار

        if (isDarkMode) {
            binding.voiceCallLayout.setBackgroundResource(R.drawable.bg_black1);
            binding.lyReserve.setBackgroundResource(R.drawable.bg_black1);
            binding.videoCallLayout.setBackgroundResource(R.drawable.bg_black1);
            binding.inPersonLayout.setBackgroundResource(R.drawable.bg_black1);

            // Dark Mode
        } else {
            binding.voiceCallLayout.setBackgroundResource(R.drawable.bg_white1);
            binding.lyReserve.setBackgroundResource(R.drawable.bg_white1);
            binding.videoCallLayout.setBackgroundResource(R.drawable.bg_white1);
            binding.inPersonLayout.setBackgroundResource(R.drawable.bg_white1);
            // Light Mode
        }

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);

        // Logs the id read again from preferences, not the userId field, together with the
        // doctor_id argument.
        Log.d("test8585","setServer: "+ sharedPreferences.getString("id",""  ) + "  "  + getArguments().getString("doctor_id"));

        // The progress animation stays visible until something hides it; in this method only the
        // failure path does so directly.
        binding.prgInfo.setVisibility(View.VISIBLE);
        ApiClient.getInstance()
                .createService()
                .getDoctorPage(apiKey, userId,doctorId,expertType).enqueue(new ExpertInfoCallback(this) {
                    @Override
                    public void onFailure(Call<DoctorDetail> call, Throwable t) {
                        // binding is nulled in onDestroyView(), and a reply can arrive after that. Without
                        // this check the failure path would throw NullPointerException.
                        if(binding!=null) {
                            binding.prgInfo.setVisibility(View.GONE);
                            binding.errorState.contentLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(Call<DoctorDetail> call, Response<DoctorDetail> response) {
                        // Every reply, whatever isSuccessful() reports, goes to the runnable after a
                        // 200 ms delay. The response handling lives there.
                        new Handler().postDelayed(new app.expert.action.ExpertInfoResponseRunnable(this, response), 200);
                    }

                });

    }

    @Override
    public void onDestroyView() {
        // Drops all view references before the super call, so later callbacks can see that the
        // view is gone.
        binding=null;
        // marks the lifecycle callback as handled
        super.onDestroyView();
    }

    /**
     * Codes 1 and 2 replace the passed text with fixed messages: code 1 gives a generic problem
     * message and code 2 a server connection failure. Any other code, for example 0, shows the
     * given error string unchanged.
     */
    public final void showErrorToast(int errorCode,String error) {
        switch (errorCode){
            case 1:error="مشکلی پیش آمد";break;
            case 2:error="خطا در برقراری ارتباط با سرور";break;
        }
        ToastUtil.showToast(error,getContext());
    }

    @Override
    public void onResult(String doctorId) {
        // Reads binding, so this must not run after onDestroyView() has nulled it.
        NavController navController = Navigation.findNavController(binding.reserveButton);
        // pops up to the experts list (inclusive) using the enter/exit animations
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.expertsFragment, true)
                .setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit)
                .setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build();
        navController.navigate(0,new Bundle(),options);
    }

}
