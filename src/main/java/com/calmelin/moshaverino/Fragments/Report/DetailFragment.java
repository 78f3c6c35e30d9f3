/*
 * Shows one reservation's report and lets the user submit it or refer it to someone, talking to a
 * Retrofit service and wiring clicks to separate listener classes. onAttach stores the host
 * context as a CompletionListener. onViewCreated then looks up every required view, builds the
 * nested bindings, registers a back handler, starts loadReportDetail and attaches the click
 * listeners. The report request hands its response to an OrderDetailsUpdater posted after a short
 * delay. A refer result arriving through onActivityResult sends a second request and toggles the
 * submit form's refer button and its progress view. The binding field is the state shared by the
 * lifecycle methods, the handlers and the network callbacks, and onDestroyView clears it.
 */
package com.calmelin.moshaverino.Fragments.Report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;
import androidx.activity.OnBackPressedCallback;
import app.utils.ToastUtil;

import app.api.ApiClient;
import app.ui.binding.ReportInfoBinding;
import app.ui.binding.ReportDetailBinding;
import app.ui.binding.SubmitReportBinding;
import app.ui.binding.ToolbarBinding;
import app.model.Appointment;
import app.model.Order;
import app.network.api.ApiService;
import app.network.api.CompletionListener;
import app.report.detail.listeners.ReportRetryClickListener;
import app.report.detail.listeners.ExpertInfoClickListener;
import app.report.detail.listeners.OrderDetailsUpdater;
import app.report.detail.listeners.ReferDoctorsClickListener;
import app.report.detail.listeners.ReportBackClickListener;
import app.report.detail.listeners.SubmitReportClickListener;
import app.report.detail.listeners.WhatsAppClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;


import java.text.DecimalFormat;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen for one reservation. It loads the report, fills the report card, and hosts the
 * submit and refer forms. binding is null whenever no view is attached. host is cast from the
 * context in onAttach and notified once there and once in onViewCreated.
 */
public class DetailFragment extends Fragment {
    /**
     * Non-null only between a successful onViewCreated and onDestroyView. Callbacks must check
     * it before use.
     */
    public ReportDetailBinding binding = null;
    public String reportAddress;
    public String reportDate;
    public String reportTitle;
    public String referIdKey;
    public String userIdKey;
    public String referStatusKey;
    /**
     * Built in onViewCreated with the pattern 0,000, which groups digits by three and forces at
     * least four integer digits, using the default locale's separators. For example 1500000
     * formats as 1,500,000 and 250 formats as 0,250. It is null until onViewCreated has got past
     * the binding step.
     */
    public DecimalFormat priceFormat;
    public boolean refreshing = false;
    /**
     * Assigned only in onAttach, by casting the context. onViewCreated calls onSuccess on it, so
     * it has to be set before the view is created. This class never clears it, so it keeps
     * pointing at the last attached context.
     */
    public CompletionListener host;

    /**
     * Fragments are recreated through this no-argument constructor. Per-reservation data therefore
     * arrives through getArguments() under the key id, which both the report request and the refer
     * request read.
     */
    public DetailFragment() {
        // The layout id goes to the superclass constructor. onViewCreated requires btn_refresh, img45,
        // ly_report_inf, ly_submit_report, prg_info and toolbar_id in it and throws if any is
        // absent.
        super(com.calmelin.moshaverino.R.layout.fragment_detail);
    }

    /**
     * Handles the result of an activity started with request code 85. Only RESULT_OK with a
     * non-null intent sends a refer; any other code or result does nothing after the super call.
     * The intent's refer_id extra, the stored user id and the fragment's id argument are passed to
     * setReferer, and binding is used right away, so this needs a live view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (requestCode == 85 && resultCode == Activity.RESULT_OK && dataIntent != null) {
            // The progress view takes the place of the refer button while the request runs, so the
            // button cannot be pressed again in the meantime. Both callbacks put the pair back
            // before reporting the outcome.
            binding.lySubmitReport.prgRefer.setVisibility(View.VISIBLE);
            binding.lySubmitReport.btnRefer.setVisibility(View.GONE);
            ApiService service = ApiClient.getInstance().createService();
            // The user id is read from the private preferences file shared_pref under the key id,
            // and defaults to an empty string when it is absent. requireNonNull throws
            // NullPointerException if the fragment has no context. getArguments() is dereferenced
            // directly, so the fragment must be created with an arguments bundle that holds id.
            service.setReferer("YOUR_API_KEY",
                    Objects.requireNonNull(getContext()).getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                    dataIntent.getStringExtra("refer_id"), getArguments().getString("id")).enqueue(new Callback<Order>() {
                // Retrofit on Android delivers callbacks on the main thread, so the views can be
                // changed directly here.
                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    // onDestroyView sets binding to null. A response that arrives after that must not touch
                    // views, so every UI update sits behind this check.
                    if (binding != null) {
                        // The progress view and the button are restored before the outcome is
                        // checked, so both the success path and the error path end with the button
                        // visible again.
                        binding.lySubmitReport.prgRefer.setVisibility(View.GONE);
                        binding.lySubmitReport.btnRefer.setVisibility(View.VISIBLE);
                        // Success needs both an HTTP 2xx code and a body whose status equals ok. A
                        // 2xx response with any other status falls to the generic message of code
                        // 1, as does any non-2xx response.
                        if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                            // The button is dimmed to half opacity and disabled. A disabled button
                            // delivers no clicks, so the ReferDoctorsClickListener attached to it
                            // in onViewCreated stops firing after a successful refer.
                            binding.lySubmitReport.btnRefer.setAlpha(0.5f);
                            binding.lySubmitReport.btnRefer.setEnabled(false);
                            // Code 3 has no case in showError, so the text given here is shown
                            // unchanged.
                            showError(3, "با موفقیت ارجاع شد");
                        } else
                            showError(1, "");
                    }
                }

                @Override
                public void onFailure(Call<Order> call, Throwable throwable) {
                    if (binding != null) {
                        binding.lySubmitReport.prgRefer.setVisibility(View.GONE);
                        binding.lySubmitReport.btnRefer.setVisibility(View.VISIBLE);
                        // A transport-level failure, such as no connection or a response that
                        // cannot be converted, maps to code 2. A response that arrived but was not
                        // ok maps to code 1 instead.
                        showError(2, "");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing binding here is what the network callbacks test before touching views. binding
        // is set to null before the super call.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Starts the report request for the fragment's id argument and the stored user id. It
     * dereferences binding at once, so it may only run while the view exists. onViewCreated calls
     * it after building the bindings, and ReportRetryClickListener is also given the fragment.
     */
    public final void loadReportDetail() {
        // The progress view is shown before the request goes out. In this class only onFailure
        // hides it again; onResponse leaves it to the posted runnable.
        binding.prgInfo.setVisibility(View.VISIBLE);
        ApiService service = ApiClient.getInstance().createService();
        // Uses the same preference lookup and argument lookup as onActivityResult, so it has the
        // same need for an attached context and an arguments bundle holding id.
        service.getReportPage("YOUR_API_KEY",
                Objects.requireNonNull(getContext()).getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                getArguments().getString("id")).enqueue(new ReportCallback(this) {
                    // Inside these methods, this is the anonymous ReportCallback and not the
                    // fragment. The fragment is reached through its detailFragment field.
                    @Override
                    public void onResponse(Call<Appointment> call, Response<Appointment> response) {
                        // The response is not handled inline; it is wrapped in an
                        // OrderDetailsUpdater that runs 200 milliseconds later. new Handler() with
                        // no argument binds to the calling thread's Looper, which for Retrofit's
                        // Android callbacks is the main thread, so the runnable runs there too.
                        new Handler().postDelayed(new OrderDetailsUpdater(this, response), 200);
                    }

                    @Override
                    public void onFailure(Call<Appointment> call, Throwable throwable) {
                        // On failure only the progress view is hidden, and no message is shown.
                        // The null check covers a response that arrives after onDestroyView has cleared
                        // binding.
                        if (binding != null) {
                            binding.prgInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Codes 1 and 2 show fixed messages and ignore content. Any other code shows content as given;
     * onActivityResult passes 3 with its own text. hint is replaced in every branch, so its
     * initial empty value is never shown.
     */
    public final void showError(int what, String content) {
        String hint = "";
        // what is compared only against 1 and 2. Every other value, including 0, negatives and 3,
        // takes the default branch.
        switch (what) {
            case 1:
                hint = "مشکلی پیش آمد";
                break;
            case 2:
                hint = "خطا در برقراری ارتباط با سرور";
                break;
            default:
                // In the default branch an empty content gives an empty message. onActivityResult
                // passes empty content only with codes 1 and 2, where content is ignored.
                hint = content;
        }
        // The message is shown as a toast on getContext().
        ToastUtil.showToast(hint, getContext());
    }

    /**
     * Builds the view bindings by hand. Each required view is looked up in a fixed order, and the
     * chain of null checks stops at the first one that is absent. By the time any throw runs, id
     * holds the resource id of the view that was not found. Most lookups set it beforehand, while
     * the ly_submit_report, prg_info and toolbar_id lookups set it in their failure branch. Only
     * when every lookup succeeds does the method assign binding, notify the host, register the
     * back handler, start loading, attach the listeners and return.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts as btn_refresh, the first lookup, so a missing refresh button is already named
        // correctly when the root-level throw reports it.
        int id = com.calmelin.moshaverino.R.id.btn_refresh;
        ImageButton btnRefresh = view.findViewById(com.calmelin.moshaverino.R.id.btn_refresh);
        // The labeled block lets a failure deep in the chain break straight to the final throw,
        // which resolves id through the root view's resources. A missing child inside
        // ly_report_inf or inside ly_submit_report falls out of the chain to that container's own
        // throw instead.
        missingView:
        {
            if (btnRefresh != null) {
                id = com.calmelin.moshaverino.R.id.img45;
                ImageView img45 = view.findViewById(com.calmelin.moshaverino.R.id.img45);
                if (img45 != null) {
                    id = com.calmelin.moshaverino.R.id.ly_report_inf;
                    View viewLyReportInf = view.findViewById(com.calmelin.moshaverino.R.id.ly_report_inf);
                    if (viewLyReportInf != null) {
                        // From here on the lookups are scoped to ly_report_inf, so these ids only
                        // need to be found among that container's descendants.
                        id = com.calmelin.moshaverino.R.id.btn_action;
                        AppCompatButton btnAction = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.btn_action);
                        if (btnAction != null) {
                            id = com.calmelin.moshaverino.R.id.btn_refer;
                            AppCompatButton btnRefer = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.btn_refer);
                            if (btnRefer != null) {
                                id = com.calmelin.moshaverino.R.id.img10;
                                ImageView img10 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img10);
                                if (img10 != null) {
                                    id = com.calmelin.moshaverino.R.id.img3;
                                    ImageView img3 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img3);
                                    if (img3 != null) {
                                        id = com.calmelin.moshaverino.R.id.img4;
                                        ImageView img4 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img4);
                                        if (img4 != null) {
                                            id = com.calmelin.moshaverino.R.id.img5;
                                            ImageView img5 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img5);
                                            if (img5 != null) {
                                                id = com.calmelin.moshaverino.R.id.img6;
                                                ImageView img6 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img6);
                                                if (img6 != null) {
                                                    id = com.calmelin.moshaverino.R.id.img7;
                                                    ImageView img7 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img7);
                                                    if (img7 != null) {
                                                        id = com.calmelin.moshaverino.R.id.img8;
                                                        ImageView img8 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img8);
                                                        if (img8 != null) {
                                                            id = com.calmelin.moshaverino.R.id.img9;
                                                            ImageView img9 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img9);
                                                            if (img9 != null) {
                                                                id = com.calmelin.moshaverino.R.id.img_prof;
                                                                RoundedImageView imgProf = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.img_prof);
                                                                if (imgProf != null) {
                                                                    id = com.calmelin.moshaverino.R.id.ly_address;
                                                                    RelativeLayout lyAddress = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_address);
                                                                    if (lyAddress != null) {
                                                                        id = com.calmelin.moshaverino.R.id.ly_comment;
                                                                        RelativeLayout lyComment = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_comment);
                                                                        if (lyComment != null) {
                                                                            id = com.calmelin.moshaverino.R.id.ly_date;
                                                                            RelativeLayout lyDate = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_date);
                                                                            if (lyDate != null) {
                                                                                id = com.calmelin.moshaverino.R.id.ly_price;
                                                                                RelativeLayout lyPrice = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_price);
                                                                                if (lyPrice != null) {
                                                                                    id = com.calmelin.moshaverino.R.id.ly_refer;
                                                                                    RelativeLayout lyRefer = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_refer);
                                                                                    if (lyRefer != null) {
                                                                                        // This is the same object as viewLyReportInf. The
                                                                                        // cast throws ClassCastException, before any later
                                                                                        // lookup runs, if ly_report_inf is not a
                                                                                        // LinearLayout.
                                                                                        LinearLayout lyReportInfo = (LinearLayout) viewLyReportInf;
                                                                                        id = com.calmelin.moshaverino.R.id.ly_status;
                                                                                        RelativeLayout lyStatus = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_status);
                                                                                        if (lyStatus != null) {
                                                                                            id = com.calmelin.moshaverino.R.id.ly_visit;
                                                                                            RelativeLayout lyVisit = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.ly_visit);
                                                                                            if (lyVisit != null) {
                                                                                                id = com.calmelin.moshaverino.R.id.txt_address;
                                                                                                AutofitTextView txtAddress = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_address);
                                                                                                if (txtAddress != null) {
                                                                                                    id = com.calmelin.moshaverino.R.id.txt_alert;
                                                                                                    TextView txtAlert = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_alert);
                                                                                                    if (txtAlert != null) {
                                                                                                        id = com.calmelin.moshaverino.R.id.txt_date;
                                                                                                        AutofitTextView txtDate = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_date);
                                                                                                        if (txtDate != null) {
                                                                                                            id = com.calmelin.moshaverino.R.id.txt_doctor_comment;
                                                                                                            TextView txtDoctorComment = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_doctor_comment);
                                                                                                            if (txtDoctorComment != null) {
                                                                                                                id = com.calmelin.moshaverino.R.id.txt_price;
                                                                                                                AutofitTextView txtPrice = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_price);
                                                                                                                if (txtPrice != null) {
                                                                                                                    id = com.calmelin.moshaverino.R.id.txt_refer;
                                                                                                                    AutofitTextView txtRefer = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_refer);
                                                                                                                    if (txtRefer != null) {
                                                                                                                        id = com.calmelin.moshaverino.R.id.txt_referring;
                                                                                                                        AutofitTextView txtReferring = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_referring);
                                                                                                                        if (txtReferring != null) {
                                                                                                                            id = com.calmelin.moshaverino.R.id.txt_status;
                                                                                                                            AutofitTextView txtStatus = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_status);
                                                                                                                            if (txtStatus != null) {
                                                                                                                                id = com.calmelin.moshaverino.R.id.txt_title1;
                                                                                                                                AutofitTextView txtTitle1 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_title1);
                                                                                                                                if (txtTitle1 != null) {
                                                                                                                                    id = com.calmelin.moshaverino.R.id.txt_title2;
                                                                                                                                    AutofitTextView txtTitle2 = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_title2);
                                                                                                                                    if (txtTitle2 != null) {
                                                                                                                                        id = com.calmelin.moshaverino.R.id.txt_visit_type;
                                                                                                                                        AutofitTextView txtVisitType = viewLyReportInf.findViewById(com.calmelin.moshaverino.R.id.txt_visit_type);
                                                                                                                                        if (txtVisitType != null) {
                                                                                                                                            // Built as soon as every child of ly_report_inf has
                                                                                                                                            // been found. It stays a local until binding is
                                                                                                                                            // assigned, so a later failure discards it together
                                                                                                                                            // with everything else built so far.
                                                                                                                                            ReportInfoBinding lyReportInf = new ReportInfoBinding((LinearLayout) viewLyReportInf, btnAction, btnRefer, img10, img3, img4, img5, img6, img7, img8, img9, imgProf, lyAddress, lyComment, lyDate, lyPrice, lyRefer, lyReportInfo, lyStatus, lyVisit, txtAddress, txtAlert, txtDate, txtDoctorComment, txtPrice, txtRefer, txtReferring, txtStatus, txtTitle1, txtTitle2, txtVisitType);
                                                                                                                                            // ly_submit_report is looked up from the root view,
                                                                                                                                            // not from ly_report_inf. id is not set before this
                                                                                                                                            // lookup; its failure branch sets it instead.
                                                                                                                                            View viewLySubmitReport = view.findViewById(com.calmelin.moshaverino.R.id.ly_submit_report);
                                                                                                                                            if (viewLySubmitReport != null) {
                                                                                                                                                id = com.calmelin.moshaverino.R.id.btn_end;
                                                                                                                                                AppCompatButton btnEnd = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.btn_end);
                                                                                                                                                if (btnEnd != null) {
                                                                                                                                                    // btn_refer also exists inside ly_report_inf. This
                                                                                                                                                    // lookup is scoped to ly_submit_report, so formReferButton
                                                                                                                                                    // is a different button. It is the one onActivityResult toggles
                                                                                                                                                    // through binding.lySubmitReport.btnRefer.
                                                                                                                                                    id = com.calmelin.moshaverino.R.id.btn_refer;
                                                                                                                                                    AppCompatButton formReferButton = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.btn_refer);
                                                                                                                                                    if (formReferButton != null) {
                                                                                                                                                        id = com.calmelin.moshaverino.R.id.ed_explain;
                                                                                                                                                        EditText edExplain = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.ed_explain);
                                                                                                                                                        if (edExplain != null) {
                                                                                                                                                            id = com.calmelin.moshaverino.R.id.ly1;
                                                                                                                                                            RelativeLayout ly1 = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.ly1);
                                                                                                                                                            if (ly1 != null) {
                                                                                                                                                                id = com.calmelin.moshaverino.R.id.ly2;
                                                                                                                                                                RelativeLayout ly2 = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.ly2);
                                                                                                                                                                if (ly2 != null) {
                                                                                                                                                                    // The same view object as viewLySubmitReport, cast
                                                                                                                                                                    // for SubmitReportBinding. It throws
                                                                                                                                                                    // ClassCastException if the container is not a
                                                                                                                                                                    // LinearLayout.
                                                                                                                                                                    LinearLayout lySubmitReport = (LinearLayout) viewLySubmitReport;
                                                                                                                                                                    id = com.calmelin.moshaverino.R.id.prg_end;
                                                                                                                                                                    LottieAnimationView prgEnd = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.prg_end);
                                                                                                                                                                    if (prgEnd != null) {
                                                                                                                                                                        id = com.calmelin.moshaverino.R.id.prg_refer;
                                                                                                                                                                        LottieAnimationView prgRefer = viewLySubmitReport.findViewById(com.calmelin.moshaverino.R.id.prg_refer);
                                                                                                                                                                        if (prgRefer != null) {
                                                                                                                                                                            // The submit form binding receives the container
                                                                                                                                                                            // twice, once as its root and once as the
                                                                                                                                                                            // lySubmitReport field, in the same way that
                                                                                                                                                                            // ReportInfoBinding receives ly_report_inf twice.
                                                                                                                                                                            SubmitReportBinding lySubmitReportBinding = new SubmitReportBinding((LinearLayout) viewLySubmitReport, btnEnd, formReferButton, edExplain, ly1, ly2, lySubmitReport, prgEnd, prgRefer);
                                                                                                                                                                            // prg_info and toolbar_id are looked up from the
                                                                                                                                                                            // root view. Neither lookup sets id beforehand, so
                                                                                                                                                                            // their failure branches set it and break to the
                                                                                                                                                                            // root-level throw.
                                                                                                                                                                            LottieAnimationView prgInfo = view.findViewById(com.calmelin.moshaverino.R.id.prg_info);
                                                                                                                                                                            if (prgInfo != null) {
                                                                                                                                                                                View toolbarId = view.findViewById(com.calmelin.moshaverino.R.id.toolbar_id);
                                                                                                                                                                                if (toolbarId != null) {
                                                                                                                                                                                    // The toolbar's own children are not checked here;
                                                                                                                                                                                    // that is left to ToolbarBinding.bind.
                                                                                                                                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarId);
                                                                                                                                                                                    // binding is only assigned after every required view
                                                                                                                                                                                    // is found. Any missing view therefore leaves
                                                                                                                                                                                    // binding null, and the exception propagates out of
                                                                                                                                                                                    // onViewCreated.
                                                                                                                                                                                    binding = new ReportDetailBinding((RelativeLayout) view, btnRefresh, img45, lyReportInf, lySubmitReportBinding, prgInfo, toolbar);
                                                                                                                                                                                    // This is the second onSuccess call for the same
                                                                                                                                                                                    // host, after the one in onAttach. host is only assigned in
                                                                                                                                                                                    // onAttach, so if onAttach has not run first this line throws
                                                                                                                                                                                    // NullPointerException.
                                                                                                                                                                                    host.onSuccess();
                                                                                                                                                                                    // Created after binding is set and before
                                                                                                                                                                                    // loadReportDetail starts, so it already exists by
                                                                                                                                                                                    // the time any report response can be handled.
                                                                                                                                                                                    priceFormat = new DecimalFormat("0,000");
                                                                                                                                                                                    // The callback is enabled from the start. Because it
                                                                                                                                                                                    // is registered against the view lifecycle owner,
                                                                                                                                                                                    // the dispatcher only routes back presses to it
                                                                                                                                                                                    // while that lifecycle is started and drops it once
                                                                                                                                                                                    // the view is destroyed. A new callback is added
                                                                                                                                                                                    // each time the view is created.
                                                                                                                                                                                    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                                                                                                                                                                                        @Override
                                                                                                                                                                                        public void handleOnBackPressed() {
                                                                                                                                                                                            // The keyboard is hidden first in both branches,
                                                                                                                                                                                            // using the explain input's window token. Flags 0
                                                                                                                                                                                            // hides it whether it was shown implicitly or
                                                                                                                                                                                            // explicitly.
                                                                                                                                                                                            InputMethodManager imm = (InputMethodManager) DetailFragment.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                                                                                                                                            imm.hideSoftInputFromWindow(DetailFragment.this.binding.lySubmitReport.explainInput.getWindowToken(), 0);
                                                                                                                                                                                            // Back closes the submit form first, otherwise leaves the screen
                                                                                                                                                                                            if (DetailFragment.this.binding.lySubmitReport.panelLayout.getVisibility() == View.VISIBLE) {
                                                                                                                                                                                                // Closing the submit form brings back the report
                                                                                                                                                                                                // info layout. The callback stays enabled, so the
                                                                                                                                                                                                // next back press, with the form now hidden,
                                                                                                                                                                                                // navigates up.
                                                                                                                                                                                                DetailFragment.this.binding.lySubmitReport.panelLayout.setVisibility(View.GONE);
                                                                                                                                                                                                DetailFragment.this.binding.report.reportInfoLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                                            } else
                                                                                                                                                                                                Navigation.findNavController(DetailFragment.this.binding.rootView).navigateUp();
                                                                                                                                                                                        }
                                                                                                                                                                                    };
                                                                                                                                                                                    // requireActivity throws IllegalStateException if
                                                                                                                                                                                    // the fragment is not attached. Passing the view
                                                                                                                                                                                    // lifecycle owner ties the callback to this view
                                                                                                                                                                                    // instance rather than to the fragment as a whole.
                                                                                                                                                                                    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
                                                                                                                                                                                    binding.toolbar.titleText.setText("جزئیات رزرو");
                                                                                                                                                                                    // Each listener is given the fragment itself, so it
                                                                                                                                                                                    // has access to binding and to the public fields and
                                                                                                                                                                                    // methods of this class.
                                                                                                                                                                                    binding.toolbar.backButton.setOnClickListener(new ReportBackClickListener(this));
                                                                                                                                                                                    // The load starts only after binding and priceFormat
                                                                                                                                                                                    // are set, because loadReportDetail dereferences
                                                                                                                                                                                    // binding immediately. The listeners below are
                                                                                                                                                                                    // attached in the same main-thread pass, before any
                                                                                                                                                                                    // Retrofit callback can run.
                                                                                                                                                                                    loadReportDetail();
                                                                                                                                                                                    binding.refreshButton.setOnClickListener(new ReportRetryClickListener(this));
                                                                                                                                                                                    binding.report.buttonAction.setOnClickListener(new WhatsAppClickListener(this));
                                                                                                                                                                                    binding.lySubmitReport.endButton.setOnClickListener(new SubmitReportClickListener(this));
                                                                                                                                                                                    binding.report.referLayout.setOnClickListener(new ExpertInfoClickListener(this));
                                                                                                                                                                                    binding.lySubmitReport.btnRefer.setOnClickListener(new ReferDoctorsClickListener(this));
                                                                                                                                                                                    // Returning here is the only way out of this method
                                                                                                                                                                                    // without an exception. Every other path ends in one
                                                                                                                                                                                    // of the three throws.
                                                                                                                                                                                    return;
                                                                                                                                                                                }
                                                                                                                                                                                // Reached only when toolbar_id is missing. The break
                                                                                                                                                                                // skips the submit-form throw and reports the
                                                                                                                                                                                // failure through the root view.
                                                                                                                                                                                id = com.calmelin.moshaverino.R.id.toolbar_id;
                                                                                                                                                                                break missingView;
                                                                                                                                                                            }
                                                                                                                                                                            // Reached only when prg_info is missing; by then
                                                                                                                                                                            // both container bindings have been built and are
                                                                                                                                                                            // discarded.
                                                                                                                                                                            id = com.calmelin.moshaverino.R.id.prg_info;
                                                                                                                                                                            break missingView;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Reached when a child of ly_submit_report is
                                                                                                                                                // missing. id was set just before that child's
                                                                                                                                                // lookup, so the message names it.
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewLySubmitReport.getResources().getResourceName(id)));
                                                                                                                                            }
                                                                                                                                            // Reached when ly_submit_report itself is missing.
                                                                                                                                            // The break skips the ly_report_inf throw and lands
                                                                                                                                            // on the root-level one.
                                                                                                                                            id = com.calmelin.moshaverino.R.id.ly_submit_report;
                                                                                                                                            break missingView;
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
                        // Reached when a child of ly_report_inf is missing, before anything inside
                        // ly_submit_report has been looked up.
                        throw new NullPointerException("Missing required view with ID: ".concat(viewLyReportInf.getResources().getResourceName(id)));
                    }
                }
            }
        }
        // Reached for a missing btn_refresh, img45, ly_report_inf, ly_submit_report, prg_info or
        // toolbar_id. getResourceName turns id into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The fragment lifecycle calls this before onCreateView and onViewCreated, which is what lets
     * onViewCreated use host without assigning it itself.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the context does not implement
        // CompletionListener. onSuccess fires right away here and fires again in onViewCreated once the
        // bindings exist.
        host = (CompletionListener) context;
        host.onSuccess();
    }

    /**
     * The get_report_page callback; the runnable that fills the card reaches the fragment through it.
     */
    public abstract static class ReportCallback implements Callback<Appointment> {
        /**
         * Final and set once in the constructor. The callback, and any runnable it is handed to,
         * therefore keep a strong reference to the fragment until the request completes and the
         * posted runnable has run.
         */
        public final DetailFragment detailFragment;

        /**
         * Subclasses must pass the fragment that issued the request; loadReportDetail passes
         * itself.
         */
        public ReportCallback(DetailFragment detailFragment) {
            this.detailFragment = detailFragment;
        }
    }
}
