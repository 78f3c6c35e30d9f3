/*
 * Builds the support screen once its layout is inflated. onViewCreated looks up each required view
 * in a fixed order and wraps them in a MainSupportBinding. It then sets the toolbar title, hides
 * the back button and gives each button a click listener that receives this fragment. The WhatsApp
 * button stays visible only when the stored is_doctor preference is true. showErrorToast is a
 * static helper that turns an error code or a message into a toast using the fragment's context.
 */
package com.calmelin.moshaverino.Fragments.Main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import app.utils.ToastUtil;

import com.calmelin.moshaverino.R;
import app.ui.binding.MainSupportBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.main.DialPhoneClickListener;
import app.ui.main.MainSubmitListener;
import app.ui.main.ShareWhatsappClickListener;
import app.ui.main.TicketNavigateClickListener;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Support screen with call, ticket, submit and WhatsApp buttons. Its views are looked up and bound
 * by hand in onViewCreated.
 */
public class MainSupportFragment extends Fragment {

    /**
     * Assigned in onViewCreated once every view is found and cleared in onDestroyView, so code
     * reading it outside the view's lifetime sees null.
     */
    public MainSupportBinding binding = null;

    /**
     * Passing the layout id lets the default Fragment onCreateView inflate fragment_main_support,
     * which is the view onViewCreated then receives.
     */
    public MainSupportFragment() {
        super(R.layout.fragment_main_support);
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding before the view is torn down stops the fragment from holding the
        // destroyed view hierarchy while it lives on without a view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views by hand and fails with the id of the first missing one
        int id = R.id.btn_call;
        // id is moved forward before each lookup, so a null result makes the chain fall through
        // with id naming that view. If btn_submit is missing, for example, id equals
        // R.id.btn_submit at the throw.
        AppCompatButton btnCall = (AppCompatButton) view.findViewById(R.id.btn_call);
        if (btnCall != null) {
            id = R.id.btn_my_ticket;
            AppCompatButton btnMyTicket = (AppCompatButton) view.findViewById(R.id.btn_my_ticket);
            if (btnMyTicket != null) {
                id = R.id.btn_submit;
                AppCompatButton btnSubmit = (AppCompatButton) view.findViewById(R.id.btn_submit);
                if (btnSubmit != null) {
                    id = R.id.btn_whatsup;
                    AppCompatButton btnWhatsup = (AppCompatButton) view.findViewById(R.id.btn_whatsup);
                    if (btnWhatsup != null) {
                        id = R.id.ed_explain;
                        EditText edExplain = (EditText) view.findViewById(R.id.ed_explain);
                        if (edExplain != null) {
                            id = R.id.ed_title;
                            EditText edTitle = (EditText) view.findViewById(R.id.ed_title);
                            if (edTitle != null) {
                                id = R.id.ly1;
                                RelativeLayout ly1 = (RelativeLayout) view.findViewById(R.id.ly1);
                                if (ly1 != null) {
                                    id = R.id.prg_submit;
                                    LottieAnimationView prgSubmit = (LottieAnimationView) view.findViewById(R.id.prg_submit);
                                    if (prgSubmit != null) {
                                        id = R.id.toolbar_id;
                                        View toolbarView = view.findViewById(R.id.toolbar_id);
                                        if (toolbarView != null) {
                                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                            // The root view is cast to LinearLayout, so the
                                            // layout's root element must be one or this throws
                                            // ClassCastException.
                                            binding = new MainSupportBinding((LinearLayout) view, btnCall, btnMyTicket,
                                                    btnSubmit, btnWhatsup, edExplain, edTitle, ly1, prgSubmit, toolbar);

                                            binding.toolbarId.titleText.setText("پشتیبانی");
                                            binding.toolbarId.backButton.setVisibility(View.GONE);

                                            binding.btnWhatsup.setOnClickListener(new ShareWhatsappClickListener(this));
                                            // Read with a default of false, so a missing is_doctor
                                            // entry hides the WhatsApp button just as an explicit
                                            // false does. The button keeps its listener either
                                            // way.
                                            SharedPreferences preferences = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                                            boolean isDoctor = preferences.getBoolean("is_doctor", false);
                                            if (!isDoctor){
                                                binding.btnWhatsup.setVisibility(View.GONE);
                                            }
                                            binding.submitButton.setOnClickListener(new MainSubmitListener(this));
                                            binding.btnMyTicket.setOnClickListener(new TicketNavigateClickListener(this));
                                            binding.btnCall.setOnClickListener(new DialPhoneClickListener(this));
                                            // Returning here is the only way past the throw below.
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
        // getResourceName gives the full package-qualified name of the missing id, so the
        // exception message points at the exact view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Codes 1 and 2 replace errorMsg with fixed texts, and any other code, such as 0, shows
     * errorMsg unchanged.
     */
    public static void showErrorToast(MainSupportFragment fragment, int errorCode, String errorMsg) {
        String message = errorMsg;
        switch (errorCode) {
            case 1:
                message = "مشکلی پیش آمد";
                break;
            case 2:
                message = "خطا در برقراری ارتباط با سرور";
                break;
        }
        ToastUtil.showToast(message, fragment.getContext());

    }

}
