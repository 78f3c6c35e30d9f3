/*
 * Drives LoginActivity under Robolectric through its phone, verify and registration screens and
 * the web pages linked from the phone screen. Helpers build on each other: sendPhone fills the
 * phone and rules checkbox and presses login, reachVerify waits for the verify screen and returns
 * the code the server recorded for that phone, verify types and submits a code, and assertLoggedIn
 * checks that MainActivity was started and the login was stored. Each click is followed by running
 * the main looper so navigation, dialogs and toasts have happened before anything is read. One
 * test builds a raw SMS PDU and broadcasts it to check the code is read from the message.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;

import backend.BackendServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2 log in by phone and SMS code, J3 web pages from the login screen, J9 pending counsellor at login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer backend;
    private LoginActivity activity;

    @Before
    public void launch() {
        // A fresh backend and activity are made before each test.
        backend = TestSupport.backend();
        // SMS permissions are granted before the activity is built, so it already holds them when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECEIVE_SMS", "android.permission.READ_SMS");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int destination() {
        // Reads the current destination of the login nav graph, which the tests compare to screen
        // ids.
        return Navigation.findNavController(activity, R.id.nav_host_login).getCurrentDestination().getId();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Running the looper after the click lets posted navigation and toasts finish before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendPhone(String phone, boolean accept) {
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((CompoundButton) activity.findViewById(R.id.chb_acceptrule)).setChecked(accept);
        click(R.id.btn_login);
    }

    /** Sends the phone, reaches the verify screen and returns the code the stand-in texted. */
    private String reachVerify(String phone) {
        sendPhone(phone, true);
        TestSupport.idleUntil(() -> destination() == R.id.loginVerifyFragment);
        // lastCode returns null for a phone the server never texted, as the bad-phone test relies
        // on.
        return backend.lastCode(phone);
    }

    private void verify(String code) {
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        click(R.id.btn_verify);
    }

    private void assertLoggedIn(String id, boolean doctor) {
        // The verify call answers asynchronously, so the test waits for the activity to finish
        // before reading the started intent.
        TestSupport.idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("با موفقیت وارد شدید", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("user_state", false));
        assertEquals(id, prefs.getString("id", ""));
        // The default is the opposite of the expected value, so a missing key fails the check.
        assertEquals(doctor, prefs.getBoolean("is_doctor", !doctor));
    }

    @Test
    public void existingClientLogsInWithTheTextedCode() {
        String code = reachVerify("09120000002");
        verify(code);
        assertLoggedIn("5", false);
        assertEquals("09120000002", activity.getSharedPreferences("shared_pref", 0).getString("phone", ""));
    }

    @Test
    public void wrongCodeIsRefusedAndChangeNumberGoesBack() {
        String code = reachVerify("09124440001");
        // A three-digit code is refused by the length check before any server call.
        verify("123");
        assertEquals("کد وارد شده باید 4 کاراکتر داشته باشد", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the real one: 2222 if the texted code is 1111,
        // otherwise 1111.
        verify(code.equals("1111") ? "2222" : "1111");
        TestSupport.idleUntil(() -> "کد وارد شده صحیح نمی باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.btn_send_again).isEnabled()); // the countdown still runs
        assertEquals(R.id.loginVerifyFragment, destination());
        assertFalse(activity.isFinishing());
        click(R.id.txt_change_phone);
        assertEquals(R.id.loginPhoneFragment, destination());
    }

    @Test
    public void resendAfterTheCountdownTextsANewCodeThatLogsIn() {
        reachVerify("09120000002");
        TextView resend = activity.findViewById(R.id.btn_send_again);
        assertFalse(resend.isEnabled());
        // Idling 61 seconds runs past the resend countdown, which re-enables the button and
        // changes its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("درخواست مجدد", resend.getText().toString());
        click(R.id.btn_send_again);
        TestSupport.idleUntil(() -> "کد مجددا ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(resend.isEnabled());
        assertTrue(resend.isShown() && activity.findViewById(R.id.btn_verify).isShown());
        // After the resend, lastCode returns the newer code, and that code must log in.
        verify(backend.lastCode("09120000002"));
        assertLoggedIn("5", false);
    }

    @Test
    public void badPhoneOrUntickedRulesAreRefusedWithoutACall() {
        // A seven-digit number fails the phone check, so no code is recorded for it.
        sendPhone("0912444", true);
        assertEquals("شماره تلفن نا معتبر است", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCode("0912444"));
        // A valid number with the rules box unticked is refused the same way, leaving the screen
        // unchanged.
        sendPhone("09124440002", false);
        assertEquals("لطفا قوانین و مقررات را پذیرفته و مجددا بر روی کلید بزنید", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCode("09124440002"));
        assertEquals(R.id.loginPhoneFragment, destination());
    }

    /** A new number gets the choose-type dialog; each button reaches its registration screen. */
    private void chooseTypeFor(String phone, int button, int registration) {
        // A number the server does not know gets the choose-type dialog after a correct code.
        verify(reachVerify(phone));
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_login);
        assertEquals(registration, destination());
        // The registration screen receives the verified phone as its "phone" navigation argument.
        assertEquals(phone, nav.getCurrentBackStackEntry().getArguments().getString("phone"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newNumberChoosesUserRegistration() {
        chooseTypeFor("09124440003", R.id.btn_user, R.id.loginRegisterUserFragment);
    }

    @Test
    public void newNumberChoosesCounsellorRegistration() {
        chooseTypeFor("09124440004", R.id.btn_doctor, R.id.loginRegisterDoctorFragment);
    }

    @Test
    public void pendingCounsellorGetsTheReviewNoticeAndGoesBack() {
        // This number belongs to a counsellor still waiting for approval, so a correct code leads
        // to the review notice instead of a login.
        verify(reachVerify("09120000005"));
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("اطلاعات شما ثبت شده و پس از بررسی، اجازه دسترسی فراهم خواهد شد.",
                ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginPhoneFragment, destination());
        assertFalse(activity.isFinishing());
        // user_state stays false, showing that the pending counsellor was not logged in.
        assertFalse(activity.getSharedPreferences("shared_pref", 0).getBoolean("user_state", false));
    }

    /** An SMS-DELIVER PDU from the given sender with a UCS-2 body, as the radio hands it over. */
    private static byte[] deliverPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not octets: "3000" gives 4.
        pdu.write(sender.length());
        pdu.write(0x81); // national number
        // An odd number of digits is padded with F so the last octet is filled.
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair of digits is written with its two halves swapped, e.g. "30" becomes the
            // byte 0x03 and "00" stays 0x00.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        pdu.writeBytes(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x00, 0x00}); // time stamp
        // The UCS-2 body is encoded as UTF-16BE, and its length byte counts octets, so a
        // 22-character body is written as 44.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }

    @Test
    public void textedCodeIsReadFromTheSmsAndLogsIn() {
        // This number belongs to counsellor 1, which assertLoggedIn checks after the SMS login.
        String code = reachVerify("09120000001");
        // the system's SMS dispatcher holds BROADCAST_SMS and sends to holders of RECEIVE_SMS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BROADCAST_SMS");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The "pdus" and "format" extras are what the platform reads to decode received messages;
        // "3gpp" selects the GSM PDU layout built above.
        sms.putExtra("pdus", new Object[] {deliverPdu("3000", "Moshaverino code: " + code)});
        sms.putExtra("format", "3gpp");
        // The broadcast requires RECEIVE_SMS, so only receivers holding it get the message.
        RuntimeEnvironment.getApplication().sendBroadcast(sms, "android.permission.RECEIVE_SMS");
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedIn("1", true);
        // The code is filled into the code field from the SMS body, and that alone completes the
        // login.
        assertEquals(code, ((EditText) activity.findViewById(R.id.ed_code)).getText().toString());
    }

    @Test
    public void rulesAndPrivacyLinksOpenTheirPage() {
        // The rules link opens the web screen with the rules title and page.
        click(R.id.txt_rules);
        assertEquals(R.id.homeWebFragment, destination());
        assertEquals("شرایط و قوانین", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("https://portal.example/pages/rules",
                shadowOf((WebView) activity.findViewById(R.id.web_context)).getLastLoadedUrl());
        // Back returns from the web screen to the phone screen, where the privacy link can be
        // tried the same way.
        click(R.id.btn_back);
        assertEquals(R.id.loginPhoneFragment, destination());
        click(R.id.txt_privacy);
        assertEquals("حریم خصوصی", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("https://portal.example/pages/privacy",
                shadowOf((WebView) activity.findViewById(R.id.web_context)).getLastLoadedUrl());
    }
}
