/*
 * Robolectric tests drive the booking and wallet screens end to end against a BackendServer taken
 * from TestSupport in setUp. Helpers log in a client, read its balance from the backend, navigate
 * MainActivity's graph to counsellor 1, and pick voice plus the first open slot before the payment
 * dialog opens. The tests assert on toast text, view visibility, the balance the backend keeps and
 * the Intent started for a top-up. Endpoint failures are switched on by name, and every test that
 * does so clears them in a finally block, so a timed-out wait cannot leave them on.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.OpenTimePickerDialog;
import app.dialogs.PaymentDialog;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Activitys.TransactionActivity;
import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.Fragments.PanelOption.PanelTransationFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16-J18: book a session with counsellor 1, pay from the wallet, see the wallet and top it up. */
@RunWith(RobolectricTestRunner.class)
public class BookingWalletTest {

    /**
     * Both messages must match the app's toast text exactly, including the newline and the space
     * after it.
     */
    private static final String BOOKED = "نوبت شما با موفقیت رزرو شد.\n برای اطلاع از وضعیت نوبت رزرو شده به صفحه گزارشات مراجعه کنید";
    private static final String NOT_ENOUGH = "متاسفانه مبلغ قابل پرداخت از موجودی کیف پول شما بیشتر می باشد\n"
            + " لطفا جهت شارژ کیف پول خود بر روی دکمه کیف پول کلیک کنید";

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** A new client (wallet 0) registered through the stand-in, logged in; returns its id. */
    private String freshClient() {
        String id = TestSupport.newClient("Client");
        // The phone number is read back from the backend, so the login matches the record just
        // registered.
        TestSupport.login(id, "Client", backend.user(id).get("phone").getAsString(), false);
        return id;
    }

    private long wallet(String id) {
        // The backend keeps the wallet as a string in the unit backend.credit uses. For example,
        // crediting 250000 and then paying 100000 leaves 150000.
        return Long.parseLong(backend.user(id).get("wallet").getAsString());
    }

    /** Home -> categories ("money") -> category list -> counsellor 1's profile, with the app's arguments. */
    private ExpertInfoFragment openCounsellor(MainActivity[] out) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is handed back through out[0], because the return value is the fragment.
        out[0] = main;
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle type = new Bundle();
        type.putString("type", "money");
        nav.navigate(R.id.action_mainHomeFragment2_to_expertsFragment, type);
        Bundle cat = new Bundle();
        cat.putString("cat_name", "بالینی");
        cat.putString("type", "money");
        nav.navigate(R.id.action_expertsFragment_to_expertListFragment, cat);
        Bundle doctor = new Bundle();
        doctor.putString("doctor_id", "1");
        doctor.putString("name", "دکتر سارا احمدی");
        // The same type value goes to all three destinations along the path.
        doctor.putString("type", "money");
        nav.navigate(R.id.action_expertListFragment_to_expertInfoFragment, doctor);
        // Waits until the profile is actually the primary fragment, instead of assuming navigate
        // has already finished.
        TestSupport.idleUntil(() -> current(main) instanceof ExpertInfoFragment);
        return (ExpertInfoFragment) current(main);
    }

    private static Fragment current(FragmentActivity activity) {
        // The nav host's child manager holds the destinations, and its primary navigation fragment
        // is the one on top.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T> T dialog(FragmentActivity activity, Class<T> type) {
        // Scans the activity's own manager, where the dialogs are found. The first instance of the
        // type wins, and null means none is showing.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Picks voice, then the first open time in the day/time picker. */
    private void pickVoiceAndTime(MainActivity main, ExpertInfoFragment info) {
        info.getView().findViewById(R.id.ly_call).performClick();
        // Voice is selected first; then reserve opens the picker.
        info.getView().findViewById(R.id.ly_reserve).performClick();
        // Waits for timeAdapter too, since the picker can only be read and clicked once that is
        // set.
        TestSupport.idleUntil(() -> dialog(main, OpenTimePickerDialog.class) != null
                && dialog(main, OpenTimePickerDialog.class).timeAdapter != null);
        OpenTimePickerDialog picker = dialog(main, OpenTimePickerDialog.class);
        assertEquals("رزرو نوبت", picker.titleText.getText().toString());
        // The expected day and time are captured before the click, because the dialog is gone
        // afterwards.
        String day = picker.timeAdapter.days.get(0).getName(), time = picker.timeAdapter.days.get(0).getChild().get(0);
        picker.timeList.expandGroup(0);
        // The group is expanded first so that its first child has a flat list position to click.
        picker.timeList.performItemClick(null, picker.timeList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        TestSupport.idleUntil(() -> dialog(main, OpenTimePickerDialog.class) == null);
        // After the picker closes, txt_time shows the day and time joined by the literal separator
        // word.
        assertEquals(day + " ساعت " + time, ((TextView) info.getView().findViewById(R.id.txt_time)).getText().toString());
    }

    /** Picks voice and the first open time, then asks to book. */
    private PaymentDialog chooseVoiceAndTime(MainActivity main, ExpertInfoFragment info) {
        pickVoiceAndTime(main, info);
        info.getView().findViewById(R.id.btn_submit).performClick();
        // Waits for getView as well, because the callers read views from it right away.
        TestSupport.idleUntil(() -> dialog(main, PaymentDialog.class) != null && dialog(main, PaymentDialog.class).getView() != null);
        return dialog(main, PaymentDialog.class);
    }

    /** Pay button, then "yes" in the confirm dialog; waits for the reply's toast. */
    private void payAndConfirm(PaymentDialog pay) {
        // Resetting first makes the wait below catch this payment's toast, not an older one.
        ShadowToast.reset();
        pay.getView().findViewById(R.id.btn_pay).performClick();
        // The confirmation is a plain Dialog, found as the latest one Robolectric recorded.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("آیا از مبلغ پرداختی اطمینان دارید؟", ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());
        confirm.findViewById(R.id.yes).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void bookVoiceSessionPaidFromTheWallet() throws Exception {
        String client = freshClient();
        // A balance of 250000 against a price of 100000, so the payment goes through.
        backend.credit(client, 250000);
        MainActivity[] main = new MainActivity[1];
        ExpertInfoFragment info = openCounsellor(main);
        PaymentDialog pay = chooseVoiceAndTime(main[0], info);
        // Both amounts are shown grouped in thousands and followed by a currency word.
        assertEquals("250,000 تومان", pay.walletText.getText().toString());
        assertEquals("100,000 تومان", pay.priceText.getText().toString());

        payAndConfirm(pay);
        assertEquals(BOOKED, ShadowToast.getTextOfLatestToast());
        // 250000 − 100000 = 150000 is the balance left on the backend.
        assertEquals(150000, wallet(client));
        // the back stack pops up to the categories, inclusive: back on home
        NavController nav = Navigation.findNavController(main[0], R.id.nav_host_fragment);
        TestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.mainHomeFragment2);
    }

    @Test
    public void emptyWalletIsRefusedAndTheDialogStays() throws Exception {
        String client = freshClient();
        MainActivity[] main = new MainActivity[1];
        ExpertInfoFragment info = openCounsellor(main);
        PaymentDialog pay = chooseVoiceAndTime(main[0], info);
        // A new client's wallet is 0, below the 100000 price, so payment is refused.
        payAndConfirm(pay);
        assertEquals(NOT_ENOUGH, ShadowToast.getTextOfLatestToast());
        // The dialog stays added and nothing is taken from the wallet.
        assertTrue(pay.isAdded());
        assertEquals(0, wallet(client));
    }

    @Test
    public void bookingNeedsAModeAndATime() {
        // Logs in with a fixed id instead of registering a new client.
        TestSupport.login("5", "client", "09120000002", false);
        MainActivity[] main = new MainActivity[1];
        ExpertInfoFragment info = openCounsellor(main);
        info.getView().findViewById(R.id.btn_submit).performClick();
        // The toast is read right after the click without waiting, so this check runs
        // synchronously. With no mode chosen, the mode message comes first.
        assertEquals("لطفا شیوه ی ملاقات با درمانگر را مشخص کنید", ShadowToast.getTextOfLatestToast());
        info.getView().findViewById(R.id.ly_video_call).performClick();
        info.getView().findViewById(R.id.btn_submit).performClick();
        // Once video is chosen, the missing time gives the second message, and no payment dialog
        // opens.
        assertEquals("روز و زمان نوبت را مشخص کنید", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(main[0], PaymentDialog.class));
    }

    @Test
    public void aServerErrorOnBookingGivesTheBookButtonBack() {
        TestSupport.login("5", "client", "09120000002", false);
        MainActivity[] main = new MainActivity[1];
        ExpertInfoFragment info = openCounsellor(main);
        pickVoiceAndTime(main[0], info);
        // check_new_turns fails only for this click, and the finally block clears it even if the
        // wait times out.
        backend.failing("check_new_turns");
        try {
            ShadowToast.reset();
            info.getView().findViewById(R.id.btn_submit).performClick();
            TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            backend.failing();
        }
        assertEquals("مشکلی پیش آمد", ShadowToast.getTextOfLatestToast());
        // After the failure the submit button is visible again, so the user can retry.
        assertEquals(View.VISIBLE, info.getView().findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void walletScreenListsTheTransactions() throws Exception {
        String client = freshClient();
        backend.credit(client, 50000);
        // 50000 + 20000 = 70000 in total.
        backend.credit(client, 20000);
        TransactionActivity wallet = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.main_recycler);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The screen shows ten times the backend figure, 700,000 rials, while shared_pref keeps
        // the raw 70000.
        assertEquals("700,000 ریال", ((TextView) wallet.findViewById(R.id.txt_wallet)).getText().toString());
        assertEquals("70000", wallet.getSharedPreferences("shared_pref", 0).getString("wallet", ""));
        list.measure(0, 0);
        // Measuring and laying out the list makes its rows exist as child views that can be read.
        list.layout(0, 0, 1000, 2000);
        // Row 0 shows 200,000 rials, ten times the later 20000 credit, so that credit comes first.
        assertEquals("200,000 ریال", ((TextView) list.getChildAt(0).findViewById(R.id.txt_price)).getText().toString());
        assertEquals("شارژ کیف پول", ((TextView) list.getChildAt(0).findViewById(R.id.txt_description)).getText().toString());
    }

    @Test
    public void walletErrorRepliesShowTheErrorPanelThenTheFooterRetry() {
        String client = freshClient();
        // Eleven credits give enough rows that scrolling to the end asks for a further page.
        for (int i = 0; i < 11; i++) backend.credit(client, 1000);
        try {
            backend.failing("get_wallet_page");
            TransactionActivity wallet = Robolectric.buildActivity(TransactionActivity.class).setup().get();
            PanelTransationFragment panel = new PanelTransationFragment();
            // The panel page is hosted in a bare FragmentActivity, since no navigation reaches it.
            Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content, panel).commitNow();
            // Both screens must show their error panel, and the progress views must be gone.
            TestSupport.idleUntil(() -> wallet.errorLayout.getVisibility() == View.VISIBLE
                    && panel.errorLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, wallet.progressView.getVisibility());
            assertEquals(View.GONE, panel.progressView.getVisibility());
            // Clearing the failure before retrying lets both lists load all 11 rows.
            backend.failing();
            wallet.retryButton.performClick();
            panel.refreshButton.performClick();
            TestSupport.idleUntil(() -> wallet.transactionAdapter.getItemCount() == 11 && panel.adapter.getItemCount() == 11);
            // Failing again before the scroll makes the next-page request fail, so each adapter
            // switches to its footer retry.
            backend.failing("get_wallet_page");
            for (RecyclerView list : new RecyclerView[] {wallet.recyclerView, panel.recyclerView}) {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 800);
                // Scrolling far past the end of the short 800-pixel layout reaches the last row.
                list.scrollBy(0, 100000);
            }
            TestSupport.idleUntil(() -> wallet.transactionAdapter.showRetry && panel.adapter.showRetry);
        } finally {
            backend.failing();
        }
    }

    @Test
    public void topUpAmountMustBeInRangeAndOpensThePaymentPage() throws Exception {
        String client = freshClient();
        TransactionActivity wallet = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        EditText amount = wallet.findViewById(R.id.ED_price);
        // 50000 is below the 100000 minimum, so a toast appears and no browser starts.
        amount.setText("50000");
        wallet.findViewById(R.id.btn_increase).performClick();
        assertEquals("قیمت وارد شده باید بین 100000 تا 30000000 باشد.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        amount.setText("1500000");
        // The field regroups its digits as it is set, so 1500000 reads back as 1,500,000.
        assertEquals("1,500,000", amount.getText().toString());
        wallet.findViewById(R.id.btn_increase).performClick();
        Intent browser = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link carries the client id and p=150000, one tenth of the 1,500,000 typed, matching
        // the tenfold display seen earlier.
        assertEquals("https://app.payments.example/api/payment?source=0&action=begin&ur_id=" + client + "&p=150000",
                browser.getDataString());
        // The wallet screen finishes once the browser Intent is started.
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void blankOrLettersAmountIsRefusedWithoutACrash() {
        freshClient();
        TransactionActivity wallet = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        EditText amount = wallet.findViewById(R.id.ED_price);
        // Spaces alone count as no amount and give the enter-price message.
        amount.setText("   ");
        wallet.findViewById(R.id.btn_increase).performClick();
        assertEquals("قیمت را وارد کنید", ShadowToast.getTextOfLatestToast());
        // Letters are refused with the range message rather than a crash, and no browser starts.
        amount.setText("1500abc");
        wallet.findViewById(R.id.btn_increase).performClick();
        assertEquals("قیمت وارد شده باید بین 100000 تا 30000000 باشد.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    /** The panel's wallet page, which no navigation reaches, shown over the wallet screen. */
    private PanelTransationFragment panelWallet(String amount) {
        freshClient();
        TransactionActivity host = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        PanelTransationFragment panel = new PanelTransationFragment();
        // The panel is added over the wallet screen's content, and the amount is typed and
        // submitted at once, so each test only asserts the outcome.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        panel.priceEdit.setText(amount);
        panel.increaseButton.performClick();
        return panel;
    }

    @Test
    public void panelWalletBlankAmountAsksForIt() {
        panelWallet("   ");
        assertEquals("قیمت را وارد کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelWalletAmountTooLongForAnIntGetsTheRangeMessage() {
        // Eleven digits exceed int range (2147483647). The panel answers with its own bounds, a
        // tenth of the wallet screen's.
        panelWallet("99999999999");
        assertEquals("قیمت وارد شده باید بین 10000 تا 3000000 باشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelWalletAmountInThousandsOpensThePaymentPage() {
        PanelTransationFragment panel = panelWallet("15000");
        // The panel groups 15000 as 15,000 but sends it unchanged as p=15000, with no division by
        // ten.
        assertEquals("15,000", panel.priceEdit.getText().toString());
        Intent browser = shadowOf(panel.requireActivity()).getNextStartedActivity();
        assertNotNull(browser);
        assertTrue(browser.getDataString().endsWith("&p=15000"));
    }
}
