/*
 * Drives the one-time-code step of login: it binds the pin entry screen, blocks resending for
 * sixty seconds, listens for an incoming SMS once RECEIVE_SMS and READ_SMS are granted, and sends
 * the entered code through ApiClient. The verify reply picks the next step: a user id of "0" opens
 * a dialog to choose an account type, a doctor whose doctor status is "0" gets a waiting notice,
 * and any other account is saved to "shared_pref" before MainActivity starts and this activity
 * finishes. The binding field is shared by the timer, the network callbacks and the static button
 * helpers; onDestroyView clears it, so every asynchronous callback checks it for null first.
 */
package com.calmelin.moshaverino.Fragments.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.dialogs.DialogHolder;
import app.dialogs.LoginDoctorClickListener;
import app.dialogs.LoginUserClickListener;
import app.dialogs.PermissionDialog;
import app.login.doctor.LoginVerifyBackCallback;
import app.login.doctor.LoginVerifyBackListener;
import app.login.doctor.LoginVerifyCodeListener;
import app.login.doctor.LoginVerifyHolder;
import app.login.doctor.LoginVerifyResendListener;
import app.model.Order;
import app.ui.binding.PinVerifyBinding;
import app.sms.SmsListener;
import app.utils.ToastUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.R;
import com.chaos.view.PinView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The fragment's arguments must hold the phone number under "phone"; verifyOtp sends it to the
 * server and passes it on to the choose-type dialog.
 */
public class LoginVerifyFragment extends Fragment {

    /**
     * Non-null only from a completed onViewCreated until onDestroyView; the timer and network
     * callbacks test it so they never reach the views of a destroyed layout.
     */
    public PinVerifyBinding binding = null;
    /**
     * Created in onViewCreated, and its activity is then used by onStart, onStop and the
     * permission result, which rely on the fragment lifecycle running onViewCreated before
     * onStart.
     */
    public SmsListener smsHelper;
    /** The running resend countdown; null once it has finished. */
    public CountDownTimer resendTimer;

    /**
     * Passing the layout id lets the base Fragment inflate fragment_verify itself, so no
     * onCreateView override is needed.
     */
    public LoginVerifyFragment() {
        super(R.layout.fragment_verify);
    }
    /**
     * Disables resend and runs a 60-second countdown that ticks each second and stores itself in
     * resendTimer, which showVerifyButton reads to keep resend disabled while it runs.
     */
    public final void startResendTimer() {
        binding.resendButton.setEnabled(false); // غیرفعال‌کردن دکمه در ابتدای زمان‌سنجی

        int remainingTime = 60000; // 60 ثانیه به میلی‌ثانیه
        CountDownTimer countDownTimer = new CountDownTimer(remainingTime, 1000) { // تکرار هر 1 ثانیه
            @Override
            public void onTick(long millisUntilFinished) {
                // تبدیل زمان باقی‌مانده به ثانیه
                if (binding != null) {
                    // Integer division truncates, so a tick with 59500 ms left shows 59.
                    long secondsRemaining = millisUntilFinished / 1000;
                    binding.resendButton.setText(secondsRemaining + " ثانیه تا درخواست مجدد");
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field first lets a later verify reply re-enable resend through
                // showVerifyButton even if the view is already gone.
                resendTimer = null;
                // Same null guard as onTick; the timer is cancelled when the view goes.
                if (binding != null) {
                    binding.resendButton.setEnabled(true); // فعال‌کردن مجدد دکمه
                    binding.resendButton.setText("درخواست مجدد"); // تنظیم متن نهایی
                }
            }
        };
        // Stored so onDestroyView can cancel it and showVerifyButton can tell whether the
        // countdown is still running.
        resendTimer = countDownTimer;
        countDownTimer.start(); // شروع Countdown
    }

    // Binds the views of the layout; throws if a required view is missing
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Holds the last looked-up id, so after a break out of the labelled block it names the
        // view that was missing.
        int id;
        // Each of the eight lookups breaks out on null; reaching the binding line means all of
        // them were found.
        bindViews:
        {
            id = R.id.btn_send_again;
            AppCompatButton resendButton = (AppCompatButton) view.findViewById(id);
            if (resendButton == null) break bindViews;
            id = R.id.btn_verify;
            AppCompatButton verifyButton = (AppCompatButton) view.findViewById(id);
            if (verifyButton == null) break bindViews;
            id = R.id.ed_code;
            PinView pinView = (PinView) view.findViewById(id);
            if (pinView == null) break bindViews;
            id = R.id.ly1;
            RelativeLayout layout1 = (RelativeLayout) view.findViewById(id);
            if (layout1 == null) break bindViews;
            id = R.id.ly2;
            RelativeLayout layout2 = (RelativeLayout) view.findViewById(id);
            if (layout2 == null) break bindViews;
            id = R.id.prg_send_again;
            LottieAnimationView loadingAnimation = (LottieAnimationView) view.findViewById(id);
            if (loadingAnimation == null) break bindViews;
            id = R.id.prg_verify;
            LottieAnimationView successAnimation = (LottieAnimationView) view.findViewById(id);
            if (successAnimation == null) break bindViews;
            id = R.id.txt_change_phone;
            TextView txtChangePhone = (TextView) view.findViewById(id);
            if (txtChangePhone == null) break bindViews;

            // The root view is cast to LinearLayout, so the layout's root must be that type or a
            // ClassCastException follows.
            binding = new PinVerifyBinding((LinearLayout) view, resendButton, verifyButton, pinView, layout1, layout2,
                    loadingAnimation, successAnimation, txtChangePhone);

            binding.changePhoneText.setOnClickListener(new LoginVerifyBackListener(this));
            // The helper receives the host activity here; registering the SMS receiver waits for
            // onStart or the permission result.
            smsHelper = new SmsListener(getActivity(), new LoginVerifyHolder(this));


            binding.verifyButton.setOnClickListener(new LoginVerifyCodeListener(this));

            // The countdown starts with the screen, so resend stays disabled for the first 60
            // seconds each time the view is created.
            startResendTimer();

            binding.resendButton.setOnClickListener(new LoginVerifyResendListener(this));
            return;
        }
        // Reached only through a break; getResourceName gives the full resource name of the
        // missing view for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Request code 12 is the SMS permission request; listen for the code once both are granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both entries must be granted, in the order requested with code 12 in onStart.
        if (requestCode == 12 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            smsHelper.register();
        }
    }

    @Override
    public void onStart() {
        // Starts true so that below Android 6.0, where these permissions come with installation,
        // the receiver is registered at once.
        boolean isGranted = true;
        super.onStart();
        Activity activity = smsHelper.activity;
        // On Android 6.0+ the SMS permissions must be requested before listening for the code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(activity, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED)) {
            // Request code 12 must match the code checked in onRequestPermissionsResult, or the
            // grant result is ignored.
            requestPermissions(new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS"}, 12);
            // Once the request is sent, registration is left to onRequestPermissionsResult.
            isGranted = false;
        }
        if (isGranted)
            smsHelper.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop whether or not onStart registered; after a denied request nothing was
        // registered and the call ends in the catch.
        try {
            smsHelper.activity.unregisterReceiver(smsHelper.receiver);
        } catch (IllegalArgumentException e) {
            // the receiver was not registered
        }
    }

    /**
     * Sends the pin text and the "phone" argument to phoneOtp with the action "verify_otp" and
     * routes the Order reply; it needs the view bound and the argument present.
     */
    public final void verifyOtp() {
        // Both buttons are disabled while the request runs, which blocks a second submission. Both
        // callbacks restore them through showVerifyButton, resend once its countdown is over.
        binding.verifyButton.setVisibility(View.INVISIBLE);
        // The success animation takes the verify button's place while the request runs;
        // showVerifyButton swaps them back.
        binding.successAnimation.setVisibility(View.VISIBLE);
        binding.verifyButton.setEnabled(false);
        binding.resendButton.setEnabled(false);

        Call<Order> call = ApiClient.getInstance().createService().phoneOtp("verify_otp", getArguments().getString("phone"), "YOUR_API_KEY", binding.pinView.getText().toString());

        call.enqueue(new VerifyCallback() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                // The response can arrive after onDestroyView has set binding to null; in that case
                // nothing is touched.
                if (binding != null) {
                    // Buttons are restored before routing, so they are usable again even when a
                    // dialog opens or the activity is about to finish.
                    showVerifyButton(LoginVerifyFragment.this);
                    // This default stands when isSuccessful() is false, and showMessage turns type 1
                    // into its generic error text.
                    int type = 1;
                    String message = "";

                    if (response.isSuccessful()) {
                        // Trace: status "ok" with user id "0" opens the choose-type dialog and
                        // returns before any toast; "ok" for a doctor with doctor status "0" shows
                        // the waiting notice and returns; any other "ok" account is saved and ends
                        // with a type 3 toast; any other status gives the incorrect-code message
                        // as type 3.
                        if (response.body().getStatus().equals("ok")){
                            // Carries only the phone number forward to the choose-type listener.
                            Bundle b = new Bundle();
                            b.putString("phone", getArguments().getString("phone"));

                            if (response.body().getUser().getUserId().equals("0")){

                                Context context = getContext();
                                DialogHolder holder = new DialogHolder(context);
                                // Here this is the anonymous VerifyCallback, not the fragment; the
                                // listener keeps it with the bundle, and the fragment is reached
                                // through the callback's outer field.
                                DialogHolder.DialogListener dialogListener = new ChooseTypeListener(this, b);

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                View dialogView = LayoutInflater.from(holder.context)
                                        .inflate(R.layout.dialog_choose_type, null);
                                builder.setView(dialogView);
                                // Not cancelable, so the dialog can only be left through its
                                // doctor or user button.
                                builder.setCancelable(false);
                                // The dialog is stored in the holder that both button listeners
                                // receive.
                                holder.dialog = builder.create();
                                Button btnDoctor = (AppCompatButton) dialogView.findViewById(R.id.btn_doctor);
                                Button btnUser = (AppCompatButton) dialogView.findViewById(R.id.btn_user);
                                btnDoctor.setOnClickListener(new LoginDoctorClickListener(holder, dialogListener));
                                btnUser.setOnClickListener(new LoginUserClickListener(holder, dialogListener));
                                // dark background in night mode
                                int nightMode = holder.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                                // Any value other than UI_MODE_NIGHT_YES gets the light background.
                                boolean isNight = nightMode == Configuration.UI_MODE_NIGHT_YES;
                                holder.dialog.getWindow().setBackgroundDrawableResource(isNight
                                        ? R.drawable.bg_black1
                                        : R.drawable.bg_white1);
                                // Shown last, after its background and listeners are set.
                                holder.dialog.show();
                                // Returning skips showMessage, so this path shows no toast.
                                return;

                            } else {

                                Log.d("err_doctor", "onResponse: "+response.body().getUser().getType() );
                                // Only the exact type "doctor" enters here; every other type is
                                // saved as a regular user in the else branch.
                                if (response.body().getUser().getType().equals("doctor")) {

                                    if (response.body().getUser().getDoctorStatus().equals("0")) {
                                        PermissionDialog permissionDialog = new PermissionDialog(getContext());
                                        // This is again the VerifyCallback; the return skips the
                                        // toast, as the dialog carries its own notice.
                                        permissionDialog.showPermissionDialog(new LoginVerifyBackCallback(this), "اطلاعات شما ثبت شده و پس از بررسی، اجازه دسترسی فراهم خواهد شد.");
                                        return;
                                    } else {

                                        Context context = getContext();
                                        SharedPreferences preferences = null;
                                        if (context != null) {
                                            preferences = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                                        }
                                        String name = response.body().getUser().getName();
                                        String phone = response.body().getUser().getPhone();
                                        String city = response.body().getUser().getCity();
                                        String id = response.body().getUser().getUserId();
                                        String photo = response.body().getUser().getPhoto();
                                        // Always true in this branch, since it is entered only for
                                        // type "doctor".
                                        boolean is_doctor = response.body().getUser().getType().equals("doctor");

                                        SharedPreferences.Editor editor = preferences.edit();
                                        // The same seven keys are written in the user branch, so
                                        // both account kinds leave the same profile shape in
                                        // "shared_pref".
                                        editor.putBoolean("user_state", true);
                                        editor.putString("city", city);
                                        editor.putString("name", name);
                                        editor.putString("id", id);
                                        editor.putString("photo", photo);
                                        editor.putString("phone", phone);
                                        editor.putBoolean("is_doctor", is_doctor);
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk later, so MainActivity already reads the
                                        // new values.
                                        editor.apply();
                                        startActivity(new Intent(getActivity(), MainActivity.class));
                                        // Finishing the host activity keeps the back button from
                                        // returning to this screen; the method then goes on to the
                                        // success toast.
                                        requireActivity().finish();
                                        Log.d("test456", "onResponse: " + response.body().getUser().getPhoto());
                                        // showMessage leaves type 3 unchanged, so the text set
                                        // here is shown as given.
                                        type = 3;
                                        message = "با موفقیت وارد شدید";
                                    }
                                } else {

                                    Context context = getContext();
                                    SharedPreferences preferences = null;
                                    if (context != null) {
                                        preferences = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                                    }
                                    String name = response.body().getUser().getName();
                                    String phone = response.body().getUser().getPhone();
                                    String city = response.body().getUser().getCity();
                                    String id = response.body().getUser().getUserId();
                                    String photo = response.body().getUser().getPhoto();
                                    // Always false here, because this branch is reached only when
                                    // the type is not "doctor".
                                    boolean is_doctor = response.body().getUser().getType().equals("doctor");

                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("user_state", true);
                                    editor.putString("city", city);
                                    editor.putString("name", name);
                                    editor.putString("id", id);
                                    editor.putString("photo", photo);
                                    editor.putString("phone", phone);
                                    editor.putBoolean("is_doctor", is_doctor);
                                    editor.apply();
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    requireActivity().finish();
                                    Log.d("test456", "onResponse: " + response.body().getUser().getPhoto());
                                    type = 3;
                                    message = "با موفقیت وارد شدید";
                                }
                            }




                        }
                        else {
                            // Type 3 keeps this text; type 1 would replace it with the generic
                            // error.
                            type = 3;
                            message = "کد وارد شده صحیح نمی باشد";
                        }
                    }
                    // Reached for a saved sign-in, a wrong code and an unsuccessful HTTP reply;
                    // both dialog paths returned earlier.
                    showMessage(LoginVerifyFragment.this, type, message);
                }
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                if (binding != null) {
                    showVerifyButton(LoginVerifyFragment.this);
                    // Type 2 ignores the empty message and shows the connection-error text
                    // instead.
                    showMessage(LoginVerifyFragment.this, 2, "");
                }
            }
        });
    }
    // Types 1 and 2 replace the message with a generic error text
    public static void showMessage(LoginVerifyFragment fragment, int type, String message) {
        // Any other type, such as the 3 that verifyOtp uses, shows message unchanged; for example
        // type 3 with "x" shows "x", type 1 with "x" shows the generic text.
        switch (type) {
            case 1:
                message = "مشکلی پیش آمد";
                break;
            case 2:
                message = "خطا در برقراری ارتباط با سرور";
                break;
        }

        ToastUtil.showToast(message, fragment.getContext());
    }

    /**
     * Ends a resend-in-progress state: the resend button comes back in place of the loading
     * animation, both buttons are enabled and the verify button returns to full opacity. It needs
     * a non-null binding.
     */
    public static void showResendButton(LoginVerifyFragment fragment) {
        fragment.binding.resendButton.setVisibility(View.VISIBLE);
        fragment.binding.loadingAnimation.setVisibility(View.GONE);
        fragment.binding.resendButton.setEnabled(true);
        fragment.binding.verifyButton.setEnabled(true);
        fragment.binding.verifyButton.setAlpha(1.0f);

    }

    /**
     * Reverses verifyOtp's waiting state; resend is enabled only when resendTimer is null, so a
     * reply 20 seconds into the countdown leaves it disabled until onFinish. It needs a non-null
     * binding, which both callbacks check before calling.
     */
    public static void showVerifyButton(LoginVerifyFragment fragment) {
        fragment.binding.verifyButton.setVisibility(View.VISIBLE);
        fragment.binding.successAnimation.setVisibility(View.GONE);
        fragment.binding.verifyButton.setEnabled(true);
        fragment.binding.resendButton.setEnabled(fragment.resendTimer == null);
    }


    @Override
    public void onDestroyView() {
        // A cancelled timer calls neither onTick nor onFinish, so resendTimer keeps the cancelled
        // instance until startResendTimer replaces it.
        if (resendTimer != null) resendTimer.cancel();
        // Cleared before super so that pending network callbacks see the view is gone and skip
        // their work.
        binding = null;
        super.onDestroyView();
    }

    // The verify reply's callback, named so that its listeners can reach the fragment
    public abstract class VerifyCallback implements Callback<Order> {
        /**
         * Holds the enclosing fragment so code that has only the callback, such as
         * ChooseTypeListener, can still reach it.
         */
        public final LoginVerifyFragment outer = LoginVerifyFragment.this;
    }

    // The choose-type dialog's listener: the verify callback and the {phone} arguments
    public static final class ChooseTypeListener implements DialogHolder.DialogListener {
        public final VerifyCallback callback;
        /**
         * The bundle built in verifyOtp, holding only "phone".
         */
        public final Bundle args;

        /**
         * Stores both values as given, with no checks.
         */
        public ChooseTypeListener(VerifyCallback callback, Bundle args) {
            this.callback = callback;
            this.args = args;
        }
    }
}
