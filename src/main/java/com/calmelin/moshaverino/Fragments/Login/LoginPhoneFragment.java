/*
 * Sets up a phone-number login form inside a fragment whose layout is given to the Fragment
 * constructor. onViewCreated looks up nine views under the root, wraps them in a LoginFormBinding,
 * and attaches a submit listener to the login button. It also attaches listeners to the rules and
 * privacy texts, each with a Bundle of title and link. If any lookup returns null, it throws at
 * once, naming that view's resource. The static showLoginButton lets outside code put the button
 * back in its ready state on a fragment whose view is still alive.
 */
package com.calmelin.moshaverino.Fragments.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.fragment.app.Fragment;

import app.ui.binding.LoginFormBinding;
import app.login.doctor.LoginPrivacyLinkListener;
import app.login.doctor.LoginRulesLinkListener;
import app.login.doctor.LoginPhoneSubmitListener;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

/**
 * Phone login screen. Views are bound in onViewCreated, and the binding is released in
 * onDestroyView.
 */
public class LoginPhoneFragment extends Fragment {

    /**
     * Holds views only between onViewCreated and onDestroyView, so views from an old view
     * hierarchy are not kept.
     */
    public LoginFormBinding binding = null;

    /**
     * Passing the layout id lets Fragment's default onCreateView inflate fragment_login, and its
     * root must be a LinearLayout for the cast in onViewCreated.
     */
    public LoginPhoneFragment() {
        super(R.layout.fragment_login);
    }

    @Override
    public void onDestroyView() {
        // After this, showLoginButton throws a NullPointerException until onViewCreated binds again.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bind the layout's views, failing on the first one that is missing
        int missingId = R.id.btn_login;
        // missingId is moved ahead before each lookup, so when a check fails it still holds that
        // view's id. For example, if ed_phone is absent, control falls to the throw with missingId
        // equal to R.id.ed_phone.
        AppCompatButton btnLogin = view.findViewById(R.id.btn_login);
        if (btnLogin != null) {
            missingId = R.id.chb_acceptrule;
            AppCompatCheckBox chbAcceptRule = view.findViewById(R.id.chb_acceptrule);
            if (chbAcceptRule != null) {
                missingId = R.id.ed_phone;
                EditText edPhone = view.findViewById(R.id.ed_phone);
                if (edPhone != null) {
                    missingId = R.id.ly1;
                    RelativeLayout ly1 = view.findViewById(R.id.ly1);
                    if (ly1 != null) {
                        missingId = R.id.prg_login;
                        LottieAnimationView prgLogin = view.findViewById(R.id.prg_login);
                        if (prgLogin != null) {
                            missingId = R.id.txt1;
                            TextView txt1 = view.findViewById(R.id.txt1);
                            if (txt1 != null) {
                                missingId = R.id.txt2;
                                TextView txt2 = view.findViewById(R.id.txt2);
                                if (txt2 != null) {
                                    missingId = R.id.txt_privacy;
                                    TextView txtPrivacy = view.findViewById(R.id.txt_privacy);
                                    if (txtPrivacy != null) {
                                        missingId = R.id.txt_rules;
                                        TextView txtRules = view.findViewById(R.id.txt_rules);
                                        if (txtRules != null) {
                                            // Casts the root to LinearLayout, which throws
                                            // ClassCastException if the layout's root is another
                                            // type.
                                            binding = new LoginFormBinding((LinearLayout) view, btnLogin,
                                                    chbAcceptRule, edPhone, ly1, prgLogin, txt1, txt2,
                                                    txtPrivacy, txtRules);

                                            // Set click listener for login button
                                            binding.loginButton.setOnClickListener(new LoginPhoneSubmitListener(this));

                                            // Set click listener for rules text
                                            Bundle rulesArgs = new Bundle();
                                            // The listener gets its page title and address through
                                            // the "title" and "link" keys of this Bundle.
                                            rulesArgs.putString("title", "شرایط و قوانین");
                                            rulesArgs.putString("link", "https://portal.example/pages/rules");
                                            binding.rulesText.setOnClickListener(new LoginRulesLinkListener(this, rulesArgs));

                                            // Set click listener for privacy text
                                            Bundle privacyArgs = new Bundle();
                                            privacyArgs.putString("title", "حریم خصوصی");
                                            privacyArgs.putString("link", "https://portal.example/pages/privacy");
                                            binding.privacyText.setOnClickListener(new LoginPrivacyLinkListener(this, privacyArgs));
                                            // Returns so that success skips the throw below, which
                                            // is reached only when some view was not found.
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
        // getResourceName gives the full name of the missing id, in package:type/entry form, for
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Shows the login button again and hides the progress animation
    public static void showLoginButton(LoginPhoneFragment fragment) {
        // Requires a live binding, set in onViewCreated and not yet cleared by onDestroyView.
        // Otherwise this throws a NullPointerException.
        fragment.binding.loginButton.setVisibility(View.VISIBLE);
        fragment.binding.loadingAnimation.setVisibility(View.GONE);
        // Re-enables the button after making it visible, so the user can submit again.
        fragment.binding.loginButton.setEnabled(true);

    }
}
