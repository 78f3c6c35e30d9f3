/*
 * Exercises the home grid options of MainActivity under Robolectric against the backend: store,
 * workshops, videos, journal links, poll and the agency form. Each test logs in, as a newly
 * created client or as user "5", builds MainActivity, taps a grid item by position (1 workshops, 2
 * store, 5 videos, 6 poll, 7 journals, 8 agency) and drives the screen that opens, its dialogs and
 * the intents it starts. Assertions read the UI (toasts, texts, visibility, fragment fields) and
 * the backend's state. Waits go through TestSupport.idleUntil, and row() advances 200 ms and
 * scrolls on each poll.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ProvinceCityPickerDialog;
import app.dialogs.EducationDialog;
import app.dialogs.PaymentDialog;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Activitys.TransactionActivity;
import com.calmelin.moshaverino.Activitys.VideoPlayActivity;
import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;
import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.HomeOptions.HomeStoreFragment;
import com.github.mikephil.charting.data.PieData;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J19-J24: the home options (store, workshops, videos, articles, poll, agency request). */
@RunWith(RobolectricTestRunner.class)
public class HomeOptionsTest {

    private BackendServer backend;
    /**
     * Set by openHomeOption; current(), payDialog() and dialog() read it, so they work only after
     * a home option was opened.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** A new client at the stand-in (purchases and answers are per user), logged in. */
    private String freshClient() {
        // The phone is read back from the new user's record so the login matches what the backend
        // stored.
        String id = TestSupport.newClient("مینا");
        TestSupport.login(id, "مینا", backend.user(id).get("phone").getAsString(), false);
        return id;
    }

    /** Opens the main screen and taps the home grid item at position. */
    private Fragment openHomeOption(int position) {
        // A new activity per call, built after the login so it starts logged in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rc_main);
        // The grid's adapter must exist and hold the item before the row is looked up.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() > position);
        row(grid, position).itemView.performClick();
        TestSupport.idleUntil(() -> true);
        return current();
    }

    /**
     * The fragment that the nav host shows as its primary navigation fragment.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * scrollToPosition is repeated on each poll until a holder for the position is bound, so rows
     * below the first screen can be reached.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Waits for a PaymentDialog among the activity's fragments and returns the first one found.
     */
    private PaymentDialog payDialog() {
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentDialog));
        return (PaymentDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentDialog).findFirst().get();
    }

    /** Pay in the open payment dialog and confirm. */
    private void payAndConfirm(PaymentDialog pay) {
        pay.payButton.performClick();
        // The confirmation is a plain Dialog, not a fragment, so it is taken as the latest dialog
        // shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
    }

    @Test
    public void freeProductIsBoughtThenShownAsBoughtAndRefused() {
        String id = freshClient();
        View store = openHomeOption(2).getView();
        RecyclerView list = store.findViewById(R.id.main_recycler);
        // Row 1 of the store list is the free product.
        View row = row(list, 1).itemView;
        assertEquals("مجانی", ((TextView) row.findViewById(R.id.txt_price)).getText().toString());
        row.findViewById(R.id.btn_buy).performClick();
        payAndConfirm(payDialog());
        TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("محصول شما با موفقیت خریداری شد."));
        // Searches the serialized purchases for this client's id.
        assertTrue(backend.state("purchases").toString().contains("\"user_id\":\"" + id + "\""));
        TestSupport.idleUntil(() -> price(row(list, 1)).contains("خریداری شده"));
        // A second buy is refused with a toast.
        row(list, 1).itemView.findViewById(R.id.btn_buy).performClick();
        assertEquals("این محصول قبلا خریداری شده است", ShadowToast.getTextOfLatestToast());
        // Category tab 1 narrows the list to a single product.
        row(store.findViewById(R.id.rv_cat), 1).itemView.performClick();
        TestSupport.idleUntil(() -> ((TextView) row(list, 0).itemView.findViewById(R.id.txt_name)).getText()
                .toString().equals("مدیتیشن برای خواب"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void shippedProductNeedsAnAddressAndEnoughWallet() {
        String id = freshClient();
        RecyclerView list = openHomeOption(2).getView().findViewById(R.id.main_recycler);
        // Row 0 is a product that needs shipping, so its dialog shows the address input.
        row(list, 0).itemView.findViewById(R.id.btn_buy).performClick();
        PaymentDialog pay = payDialog();
        assertEquals(View.VISIBLE, pay.addressInput.getVisibility());
        // Paying with an empty address is refused with a toast and no confirmation.
        pay.payButton.performClick();
        assertEquals("لطفا در کادر بالا آدرسی را وارد کنید", ShadowToast.getTextOfLatestToast());
        pay.addressInput.setText("تهران، خیابان آزادی");
        payAndConfirm(pay);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("متاسفانه مبلغ قابل پرداخت"));
        // Without funds the dialog stays open.
        assertTrue(pay.isAdded());
        // Counts occurrences of this client's id as parts minus one: no match gives one part, so 0
        // purchases.
        assertEquals(0, backend.state("purchases").toString().split("\"user_id\":\"" + id + "\"").length - 1);
    }

    @Test
    public void nextPaymentDialogShowsTheBalanceLessTheLastPurchase() {
        String id = freshClient();
        // After the 250,000 credit, buying row 0 leaves 130,000, so that product costs 120,000.
        backend.credit(id, 250000);
        RecyclerView list = openHomeOption(2).getView().findViewById(R.id.main_recycler);
        row(list, 0).itemView.findViewById(R.id.btn_buy).performClick();
        PaymentDialog first = payDialog();
        assertEquals("250,000 تومان", first.walletText.getText().toString());
        first.addressInput.setText("تهران");
        payAndConfirm(first);
        TestSupport.idleUntil(() -> price(row(list, 0)).contains("خریداری شده"));
        row(list, 1).itemView.findViewById(R.id.btn_buy).performClick();
        // Waits for a new dialog instance so the first one's text is not read again.
        TestSupport.idleUntil(() -> payDialog() != first);
        assertEquals("130,000 تومان", payDialog().walletText.getText().toString());
    }

    @Test
    public void paymentDialogFormatsTheWalletStoredByTheWalletScreen() {
        String id = freshClient();
        RecyclerView list = openHomeOption(2).getView().findViewById(R.id.main_recycler);
        // Lets the store list load before the credit is made.
        row(list, 0);
        backend.credit(id, 250000);
        TransactionActivity wallet = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // The wallet screen stores the raw digits under "wallet" in "shared_pref"; the payment
        // dialog must show them formatted as 250,000.
        TestSupport.idleUntil(() -> wallet.getSharedPreferences("shared_pref", 0).getString("wallet", "").equals("250000"));
        row(list, 0).itemView.findViewById(R.id.btn_buy).performClick();
        assertEquals("250,000 تومان", payDialog().walletText.getText().toString());
    }

    @Test
    public void categoryTappedWhileTheListUpdatesPicksNothing() {
        freshClient();
        HomeStoreFragment store = (HomeStoreFragment) openHomeOption(2);
        RecyclerView categories = store.getView().findViewById(R.id.rv_cat);
        View tab = row(categories, 1).itemView;
        // notifyDataSetChanged is called with no layout pass before the click, and the tap on the
        // old tab view must leave sortOrder unchanged.
        String order = store.sortOrder;
        categories.getAdapter().notifyDataSetChanged();
        tab.performClick();
        assertEquals(order, store.sortOrder);
    }

    @Test
    public void workshopSeatIsBoughtWithACreditedWallet() {
        String id = freshClient();
        // The seat costs the whole 200,000, so the wallet ends at "0".
        backend.credit(id, 200000);
        RecyclerView list = openHomeOption(1).getView().findViewById(R.id.main_recycler);
        row(list, 0).itemView.findViewById(R.id.btn_buy).performClick();
        PaymentDialog pay = payDialog();
        assertEquals("200,000 تومان", pay.walletText.getText().toString());
        payAndConfirm(pay);
        TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("کارگاه مورد نظر با موفقیت خریداری شد."));
        assertEquals("0", backend.user(id).get("wallet").getAsString());
        TestSupport.idleUntil(() -> price(row(list, 0)).contains("خریداری شده"));
        row(list, 0).itemView.findViewById(R.id.btn_buy).performClick();
        assertEquals("این کارگاه قبلا خریداری شده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workshopErrorReplyShowsTheErrorPanel() {
        freshClient();
        try {
            // The workshop list request fails, so the error panel shows and the spinner is gone.
            backend.failing("give_workshop");
            View workshops = openHomeOption(1).getView();
            TestSupport.idleUntil(() -> workshops.findViewById(R.id.ly_net_error).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, workshops.findViewById(R.id.main_progress).getVisibility());
        } finally {
            backend.failing();
        }
    }

    @Test
    public void videoRowPlaysItsUrl() {
        TestSupport.login("5", "کاربر", "09120000002", false);
        RecyclerView list = openHomeOption(5).getView().findViewById(R.id.main_recycler);
        row(list, 0).itemView.performClick();
        // The video row starts VideoPlayActivity with the media URL built on the backend's base
        // URL.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "uploads/media1.mp4", play.getStringExtra("url"));
        // Only create() runs, so playback progress is stepped by hand below.
        ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class, play).create();
        VideoPlayActivity video = screen.get();
        assertEquals("اضطراب چیست؟", ((TextView) video.findViewById(R.id.txt_title)).getText().toString());
        // Running one task at a time stops at the first state past IDLE, so the BUFFERING state
        // and the visible spinner can be seen before idle() moves the player to READY.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (video.player.getPlaybackState() == Player.STATE_IDLE) looper.runOneTask();
        assertEquals(Player.STATE_BUFFERING, video.player.getPlaybackState());
        assertEquals(View.VISIBLE, video.progressAnimation.getVisibility());
        looper.idle();
        assertEquals(Player.STATE_READY, video.player.getPlaybackState());
        assertEquals(View.GONE, video.progressAnimation.getVisibility());
        // Destroying the activity must release the player, which brings its state back to IDLE.
        screen.destroy();
        assertEquals(Player.STATE_IDLE, video.player.getPlaybackState()); // released
    }

    @Test
    public void journalLinksOpenInABrowser() {
        TestSupport.login("5", "کاربر", "09120000002", false);
        RecyclerView list = openHomeOption(7).getView().findViewById(R.id.rc_main);
        // The expected link of each row, in row order; each tap must start an ACTION_VIEW intent
        // with that link.
        String[] urls = {"https://www.sid.ir/fa/journal/", "https://www.noormags.ir/", "https://www.magiran.com/",
                "https://www.sciencedirect.com/", "https://www.sid.ir/fa/journal/SearchPaperlight.aspx?str=APA"};
        for (int i = 0; i < urls.length; i++) {
            row(list, i).itemView.performClick();
            Intent browse = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals(urls[i], browse.getDataString());
        }
    }

    @Test
    public void pollAnswerNeedsAChoiceAndChangesTheTotals() {
        String id = freshClient();
        HomeChartFragment poll = (HomeChartFragment) openHomeOption(6);
        // chartData stays null until the poll results arrive.
        TestSupport.idleUntil(() -> poll.chartData != null);
        // Entry index 3 is the fourth option, the one radio button rb4 picks.
        float before = poll.chartData.getDataSet().getEntryForIndex(3).getValue();
        View submit = poll.getView().findViewById(R.id.btn_submit);
        // Submitting with no choice is refused with a toast.
        submit.performClick();
        assertEquals("هیچ موردی انتخاب نشده است", ShadowToast.getTextOfLatestToast());
        ((RadioButton) poll.getView().findViewById(R.id.rb4)).setChecked(true);
        submit.performClick();
        // The submit button is disabled once the answer is stored.
        TestSupport.idleUntil(() -> !submit.isEnabled());
        assertEquals("نظر شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        // The chosen slice grows by exactly one vote, and the chart keeps five slices.
        assertEquals(before + 1, poll.chartData.getDataSet().getEntryForIndex(3).getValue(), 0f);
        assertEquals(5, poll.chartData.getEntryCount());
    }

    @Test
    public void pollShownAgainAfterGoingBackHasFiveSlices() {
        // Going to another destination and back rebuilds the chart; it must still have five
        // slices, not more.
        freshClient();
        HomeChartFragment poll = (HomeChartFragment) openHomeOption(6);
        TestSupport.idleUntil(() -> poll.chartData != null);
        PieData first = poll.chartData;
        NavController nav = NavHostFragment.findNavController(poll);
        nav.navigate(R.id.homeMediaFragment2);
        TestSupport.idleUntil(() -> true);
        nav.popBackStack();
        TestSupport.idleUntil(() -> poll.chartData != first);
        assertEquals(5, poll.chartData.getEntryCount());
    }

    @Test
    public void agencyRequestIsRefusedWithoutACardThenSentWithItsDocuments() {
        TestSupport.login("5", "کاربر", "09120000002", false);
        HomeSendAgencyFragment agency = (HomeSendAgencyFragment) openHomeOption(8);
        View v = agency.getView();
        ((EditText) v.findViewById(R.id.ed_name)).setText("نماینده آزمون");
        ((EditText) v.findViewById(R.id.ed_phone)).setText("09350000241");
        ((EditText) v.findViewById(R.id.ed_explain)).setText("دفتر در شیراز");
        v.findViewById(R.id.btn_select_city).performClick();
        ProvinceCityPickerDialog cities = dialog(ProvinceCityPickerDialog.class);
        TestSupport.idleUntil(() -> cities.cityAdapter != null);
        // With only group 2 expanded, flat positions 0 to 2 are groups 0 to 2 and position 3 is
        // the first city of group 2, the city sent as "6" below.
        cities.cityList.expandGroup(2);
        cities.cityList.performItemClick(null, 3, 0);
        v.findViewById(R.id.btn_select_degree).performClick();
        EducationDialog degrees = dialog(EducationDialog.class);
        // Degree row 1 is sent as education "2".
        row(degrees.categoryList, 1).itemView.performClick();
        // Storage permissions are granted so each image tap opens the chooser.
        shadowOf(main.getApplication()).grantPermissions(agency.storagePermissions);
        pick(v, R.id.img_resume, "resume");
        pick(v, R.id.img_degree, "degree");
        // Waits until degreeId and nationalCode are no longer "0", which the test takes as both
        // uploads done.
        TestSupport.idleUntil(() -> !agency.degreeId.equals("0") && !agency.nationalCode.equals("0"));
        // The count before submitting, so the new request is found at this index.
        int sent = backend.state("agency").getAsJsonArray().size();
        v.findViewById(R.id.btn_submit).performClick();
        // Without the card image the request is refused with a toast and nothing is sent.
        assertEquals("لطفا فیلد های مورد نظر را کامل کنید", ShadowToast.getTextOfLatestToast());
        pick(v, R.id.img_national_card, "card");
        // phoneNumber leaves "0" once the card upload is done.
        TestSupport.idleUntil(() -> !agency.phoneNumber.equals("0"));
        v.findViewById(R.id.btn_submit).performClick();
        // Exactly one new request must appear.
        TestSupport.idleUntil(() -> backend.state("agency").getAsJsonArray().size() == sent + 1);
        JsonObject sentRequest = backend.state("agency").getAsJsonArray().get(sent).getAsJsonObject();
        assertEquals("09350000241", sentRequest.get("phone").getAsString());
        assertEquals("نماینده آزمون", sentRequest.get("full_name").getAsString());
        assertEquals("6", sentRequest.get("city").getAsString());
        assertEquals("2", sentRequest.get("education").getAsString());
        assertEquals("دفتر در شیراز", sentRequest.get("description").getAsString());
        // Each uploaded file is downloaded again and must hold the text given to pick.
        assertEquals("resume", download(sentRequest.get("rezome_photo").getAsString()));
        assertEquals("degree", download(sentRequest.get("education_cv").getAsString()));
        assertEquals("card", download(sentRequest.get("natural_photo").getAsString()));
        // the form's personal data stays out of the device log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("09350000241")));
        // After sending, the app leaves the agency screen and shows the success toast.
        TestSupport.idleUntil(() -> !(current() instanceof HomeSendAgencyFragment));
        assertEquals("درخواست شما با موفقیت ارسال شد", ShadowToast.getTextOfLatestToast());
    }

    private String price(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.txt_price)).getText().toString();
    }

    /**
     * Waits for a fragment of this type and returns the first match.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Taps an image, answers the gallery picker with a picked file holding text, waits for the upload. */
    private void pick(View screen, int image, String content) {
        screen.findViewById(image).performClick();
        // The image tap must start a chooser for a result, captured here.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://gallery.test/picked/" + content);
        // The content resolver returns this text for the picked Uri, so the upload reads known
        // bytes.
        shadowOf(main.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        // Answers the chooser with RESULT_OK and the picked Uri, as a gallery would.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private String download(String url) {
        // Reads the whole body as UTF-8; an IOException becomes an AssertionError so the test
        // fails.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
