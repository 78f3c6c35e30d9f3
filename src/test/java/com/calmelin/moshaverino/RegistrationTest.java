/*
 * Robolectric tests walk the login flow into the client and counsellor register forms and into the
 * profile edit forms, then check what reached the backend and SharedPreferences. reachRegister
 * enters the phone and the OTP taken from the backend, then taps the account type in the dialog.
 * pickCity, pickFirst and pickImage fill the picker dialogs and uploads, each waiting with
 * idleUntil for its asynchronous load or dismissal. Each test instance draws a random phone, so
 * userIdByPhone finds that test's user. registered calls the API directly and then logs in, so the
 * edit tests start from an existing account.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.dialogs.ProvinceCityPickerDialog;
import app.dialogs.EducationDialog;
import app.dialogs.ExpertDialogFragment;
import app.network.api.ApiService;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 register a client, J5 register a counsellor with documents, J6 edit my profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * The toast text expected when a required field is left empty.
     */
    private static final String FILL = "لطفا فیلد های مورد نظر را کامل کنید";
    private BackendServer backend;
    /**
     * Four fixed digits plus seven zero-padded random ones; nextInt returning 42 gives
     * "09150000042". JUnit builds a new instance for each test method, so each test draws its own
     * number.
     */
    private final String phone = String.format("0915%07d", new Random().nextInt(10_000_000));

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // Storage read and write are granted before any activity is built, so every test runs with
        // them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in with a new number and picks the account type in the choose-type dialog. */
    private LoginActivity reachRegister(int typeButton, int destination) {
        // The rules checkbox is ticked before the login click, then the flow waits for the verify
        // screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_login);
        type(activity, R.id.ed_phone, phone);
        activity.<TextView>findViewById(R.id.chb_acceptrule).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loginVerifyFragment);
        // The code typed is the last OTP the backend issued for this phone.
        type(activity, R.id.ed_code, backend.lastCode(phone));
        activity.findViewById(R.id.btn_verify).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // typeButton is a view inside the account-type dialog, btn_user or btn_doctor. destination
        // is the register fragment that choice is expected to open.
        ShadowDialog.getLatestDialog().findViewById(typeButton).performClick();
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == destination);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        activity.<EditText>findViewById(id).setText(text);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first instance of the
     * class, or null. The waits use that null both to see a dialog open and to see it close.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the city picker, waits for the provinces and taps the first city of the first province. */
    private static void pickCity(FragmentActivity activity) {
        activity.findViewById(R.id.btn_select_city).performClick();
        // A non-null cityAdapter marks the province list as loaded, so expanding before that point
        // would have nothing to open.
        TestSupport.idleUntil(() -> dialog(activity, ProvinceCityPickerDialog.class) != null
                && dialog(activity, ProvinceCityPickerDialog.class).cityAdapter != null);
        ProvinceCityPickerDialog cities = dialog(activity, ProvinceCityPickerDialog.class);
        // In the expandable list's flat positions, 0 is the first province header and 1 its first
        // city once the group is expanded. The client test reads that pick back as city 1.
        cities.cityList.expandGroup(0);
        cities.cityList.performItemClick(null, 1, 0);
        TestSupport.idleUntil(() -> dialog(activity, ProvinceCityPickerDialog.class) == null);
    }

    /** Taps the first row of a list dialog's RecyclerView once it is filled. */
    private static void pickFirst(FragmentActivity activity, int button, java.util.function.Supplier<RecyclerView> list) {
        activity.findViewById(button).performClick();
        TestSupport.idleUntil(() -> list.get() != null && list.get().getAdapter().getItemCount() > 0
                && list.get().findViewHolderForAdapterPosition(0) != null);
        list.get().findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idleUntil(() -> list.get() == null);
    }

    private static RecyclerView educationList(FragmentActivity activity) {
        EducationDialog d = dialog(activity, EducationDialog.class);
        // Returns null while the dialog is absent, which lets pickFirst's final wait end on
        // dismissal.
        return d == null ? null : d.categoryList;
    }

    private static RecyclerView expertList(FragmentActivity activity) {
        ExpertDialogFragment d = dialog(activity, ExpertDialogFragment.class);
        return d == null ? null : d.expertList;
    }

    /** Clicks an image view, answers the chooser with a content Uri of `size` bytes, waits for the upload. */
    private void pickImage(LoginActivity activity, int imageView, int size) {
        // The upload count is taken before the click so the wait can tell when a new file has
        // arrived.
        int uploads = backend.state("uploads").getAsJsonArray().size();
        activity.findViewById(imageView).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Putting the view id in the Uri gives each document field its own content. The stream is
        // `size` zero bytes, so the size alone marks which pick became which stored file.
        Uri uri = Uri.parse("content://gallery.test/picked/" + imageView);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[size]));
        // The result goes to the chooser intent the activity started, as if the user had picked
        // the file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.idleUntil(() -> backend.state("uploads").getAsJsonArray().size() > uploads);
        TestSupport.idleUntil(() -> activity.findViewById(imageView).getVisibility() == View.VISIBLE);
    }

    /** The size of the uploaded file behind a URL the app sent. */
    private int uploadSize(String url) {
        for (JsonElement e : backend.state("uploads").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (url.endsWith("/" + o.get("name").getAsString())) {
                return o.getAsJsonObject("fields").get("_size").getAsInt();
            }
        }
        return -1;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
    }

    @Test
    public void clientRegistersAndLandsOnMain() {
        LoginActivity activity = reachRegister(R.id.btn_user, R.id.loginRegisterUserFragment);
        type(activity, R.id.ed_name, "سارا احمدی");
        type(activity, R.id.ed_national_code, "0012345678");
        pickCity(activity);
        // The first education option is picked; the backend later shows it as education 1.
        pickFirst(activity, R.id.btn_select_degree, () -> educationList(activity));
        // the picked option shows its title
        assertEquals("دیپلم", ((TextView) activity.findViewById(R.id.btn_select_degree)).getText().toString());
        activity.findViewById(R.id.rd_woman).performClick();
        // A 30-byte photo, traced below to the URL stored in the user's photo field.
        pickImage(activity, R.id.img_profile, 30);
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        // Registration finishes the login activity and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String id = backend.userIdByPhone(phone);
        JsonObject user = backend.user(id);
        assertEquals("سارا احمدی", user.get("full_name").getAsString());
        assertEquals("woman", user.get("gender").getAsString());
        assertEquals(1, user.get("city").getAsInt());
        assertEquals(1, user.get("education").getAsInt());
        assertEquals(30, uploadSize(user.get("photo").getAsString()));
        // A registered client gets a saved session: the state flag, id, phone, name and city name.
        assertTrue(prefs().getBoolean("user_state", false));
        assertEquals(id, prefs().getString("id", ""));
        assertEquals(phone, prefs().getString("phone", ""));
        assertEquals("سارا احمدی", prefs().getString("name", ""));
        assertEquals("تهران", prefs().getString("city", ""));
    }

    @Test
    public void emptyNameIsMarkedRedAndNotSent() {
        LoginActivity activity = reachRegister(R.id.btn_user, R.id.loginRegisterUserFragment);
        // Everything except the name is filled in, so the name field alone should be marked.
        type(activity, R.id.ed_national_code, "0012345678");
        pickCity(activity);
        pickFirst(activity, R.id.btn_select_degree, () -> educationList(activity));
        activity.findViewById(R.id.rd_man).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(() -> true);

        assertEquals(FILL, ShadowToast.getTextOfLatestToast());
        // The name field's background was created from bg_red1, the national code's was not, and
        // no user was created for the phone.
        assertEquals(R.drawable.bg_red1, shadowOf(activity.findViewById(R.id.ed_name).getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.bg_red1, shadowOf(activity.findViewById(R.id.ed_national_code).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_submit).getVisibility());
        assertNull(backend.userIdByPhone(phone));
    }

    @Test
    public void cityListServerErrorShowsRefreshThatLoadsIt() {
        LoginActivity activity = reachRegister(R.id.btn_user, R.id.loginRegisterUserFragment);
        // The backend fails the get_city action. The finally block clears that failure even if the
        // wait times out, so the refresh below is answered normally.
        backend.failing("get_city");
        try {
            activity.findViewById(R.id.btn_select_city).performClick();
            TestSupport.idleUntil(() -> dialog(activity, ProvinceCityPickerDialog.class) != null
                    && dialog(activity, ProvinceCityPickerDialog.class).refreshButton.getVisibility() == View.VISIBLE);
        } finally {
            backend.failing();
        }
        ProvinceCityPickerDialog cities = dialog(activity, ProvinceCityPickerDialog.class);
        // After the error the progress view is hidden and the refresh button is shown. Its click
        // reloads the list until an adapter exists.
        assertEquals(View.GONE, cities.progressView.getVisibility());
        cities.refreshButton.performClick();
        TestSupport.idleUntil(() -> cities.cityAdapter != null);
        assertEquals(View.VISIBLE, cities.cityList.getVisibility());
    }

    /** Fills the counsellor form with the Sheba given, picking all dialogs and uploading the two required documents. */
    private LoginActivity fillDoctorForm(String sheba) {
        LoginActivity activity = reachRegister(R.id.btn_doctor, R.id.loginRegisterDoctorFragment);
        type(activity, R.id.ed_name, "دکتر رضا نوری");
        type(activity, R.id.ed_national_code, "0098765432");
        type(activity, R.id.ed_bank_code, sheba);
        type(activity, R.id.ed_whatsup, "09121112233");
        type(activity, R.id.ed_address, "تهران، خیابان آزادی");
        type(activity, R.id.ed_collage, "دانشگاه تهران");
        pickCity(activity);
        pickFirst(activity, R.id.btn_select_degree, () -> educationList(activity));
        pickFirst(activity, R.id.btn_expert, () -> expertList(activity));
        activity.findViewById(R.id.rd_man).performClick();
        // The three documents get sizes 11, 22 and 33, so each stored URL can be traced back to
        // the field it came from.
        pickImage(activity, R.id.img_national_card, 11);
        pickImage(activity, R.id.img_degree, 22);
        pickImage(activity, R.id.img_resume, 33);
        return activity;
    }

    @Test
    public void counsellorRegistersWithDocumentsAndAwaitsReview() {
        // A 24-digit Sheba passes validation.
        LoginActivity activity = fillDoctorForm("1".repeat(24));
        activity.findViewById(R.id.btn_submit).performClick();
        // The wait needs both the new user and the review dialog, since the dialog comes after the
        // backend write.
        TestSupport.idleUntil(() -> backend.userIdByPhone(phone) != null && ShadowDialog.getLatestDialog().isShowing());

        JsonObject user = backend.user(backend.userIdByPhone(phone));
        assertEquals("doctor", user.get("type").getAsString());
        // A new counsellor is stored with doctor_status "0". cat_id holds the title of the first
        // specialty picked.
        assertEquals("0", user.get("doctor_status").getAsString());
        assertEquals("بالینی", user.get("cat_id").getAsString());
        assertEquals(11, uploadSize(user.get("natural_photo").getAsString()));
        assertEquals(22, uploadSize(user.get("education_cv").getAsString()));
        assertEquals(33, uploadSize(user.get("rezome_photo").getAsString()));
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("اطلاعات شما ثبت شده و پس از بررسی، اجازه دسترسی فراهم خواهد شد.",
                review.<TextView>findViewById(R.id.txt_title).getText().toString());
        // Closing the review dialog finishes the activity without saving a session, so user_state
        // stays false.
        review.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().getBoolean("user_state", false));
    }

    @Test
    public void shebaOf23DigitsIsRefused() {
        // The same form with one digit fewer must be refused.
        LoginActivity activity = fillDoctorForm("1".repeat(23));
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(() -> true);

        assertEquals("شماره شبا باید 24 رقم باشد", ShadowToast.getTextOfLatestToast());
        // Only the Sheba field is marked, and no user is created.
        assertEquals(R.drawable.bg_red1, shadowOf(activity.findViewById(R.id.ed_bank_code).getBackground()).getCreatedFromResId());
        assertNull(backend.userIdByPhone(phone));
    }

    /** A fresh account registered through the API the register screens use, logged in. */
    private String registered(String action, String name, String... doctorFields) throws Exception {
        // Goes through the same ApiService the register screens call, sending and then verifying
        // the OTP before registering.
        ApiService api = ApiClient.getInstance().createService();
        api.phoneOtp("send_otp", phone, "k", "").execute();
        api.phoneOtp("verify_otp", phone, "k", backend.lastCode(phone)).execute();
        // A client passes no doctor fields, so eleven nulls go in their place. The fixed arguments
        // register city 4, education 2 and gender man, which the edit tests later expect to keep.
        String[] d = doctorFields.length > 0 ? doctorFields : new String[11];
        api.register("k", action, phone, name, "0011111111", 4, 2, "man", "0",
                d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8], d[9], d[10]).execute();
        String id = backend.userIdByPhone(phone);
        // Logs in as the new user, with the doctor flag set only when the action is "doctor".
        TestSupport.login(id, name, phone, action.equals("doctor"));
        return id;
    }

    @Test
    public void clientEditsNameFromThePanel() throws Exception {
        String id = registered("norm", "علی");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        main.findViewById(R.id.mainPanelFragment2).performClick();
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainPanelFragment2);
        main.findViewById(R.id.btn_edit).performClick();
        // The form counts as loaded only once ed_name shows the registered name. City id 4 should
        // then display as its name.
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loginRegisterUserFragment2
                && main.<EditText>findViewById(R.id.ed_name).getText().toString().equals("علی"));
        assertEquals("اصفهان", main.<TextView>findViewById(R.id.btn_select_city).getText().toString());

        type(main, R.id.ed_name, "علی رضایی");
        main.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainPanelFragment2);

        JsonObject user = backend.user(id);
        assertEquals("علی رضایی", user.get("full_name").getAsString());
        // Only the name was edited, so city and education keep the values from registration, and
        // the session name follows the edit.
        assertEquals(4, user.get("city").getAsInt());
        assertEquals(2, user.get("education").getAsInt());
        assertEquals("علی رضایی", prefs().getString("name", ""));
    }

    /** Opens the counsellor's edit form, waiting until the profile fills it. */
    private static MainActivity openDoctorEdit(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // is_edit set to true opens the counsellor form in edit mode, skipping the panel's edit
        // button.
        Bundle edit = new Bundle();
        edit.putBoolean("is_edit", true);
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.loginRegisterDoctorFragment2, edit);
        // the form is filled 100 ms after the profile arrives
        TestSupport.idleUntil(() -> main.<EditText>findViewById(R.id.ed_name).getText().toString().equals(name));
        return main;
    }

    @Test
    public void counsellorEditsAddressAndAnUnchangedSaveIsRefused() throws Exception {
        // the seeded counsellor's Sheba loads whole, so saving it unchanged changes nothing
        TestSupport.login("1", "دکتر سارا احمدی", "09120000001", true);
        // The Sheba is read from the seeded counsellor first, so the test can check it loads whole
        // and survives a save with no edits.
        String sheba = backend.user("1").get("shaba").getAsString();
        MainActivity seeded = openDoctorEdit("دکتر سارا احمدی");
        assertEquals(sheba, seeded.<EditText>findViewById(R.id.ed_bank_code).getText().toString());
        seeded.findViewById(R.id.btn_submit).performClick();
        // A save with no field changed ends in the no-change toast, and the stored Sheba is left
        // as it was.
        TestSupport.idleUntil(() -> "هیچ تغییری یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sheba, backend.user("1").get("shaba").getAsString());

        // The eleven values fill the doctor parameters in ApiService.register order. Among them
        // are the national card URL, a 24-digit Sheba, the chat number, the specialty title and
        // the old address.
        String id = registered("doctor", "دکتر مینا", "0", "http://cv", "http://card", "2".repeat(24),
                "09124445566", "خانواده", "آدرس قدیم", "دانشگاه شیراز", "", "", "");
        MainActivity main = openDoctorEdit("دکتر مینا");
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals("09124445566", main.<EditText>findViewById(R.id.ed_whatsup).getText().toString());
        assertEquals("خانواده", main.<TextView>findViewById(R.id.btn_expert).getText().toString());

        type(main, R.id.ed_address, "آدرس نو");
        main.findViewById(R.id.btn_submit).performClick();
        // A changed counsellor profile returns to the home tab.
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainHomeFragment2);

        JsonObject user = backend.user(id);
        // Only the address changed; the chat number, city, education and national card URL stay as
        // registered.
        assertEquals("آدرس نو", user.get("address").getAsString());
        assertEquals("09124445566", user.get("whatsapp_phone").getAsString());
        assertEquals(4, user.get("city").getAsInt());
        assertEquals(2, user.get("education").getAsInt());
        assertEquals("http://card", user.get("natural_photo").getAsString());
    }
}
