/*
 * Robolectric tests drive MainActivity's panel and support tabs against an in-process backend,
 * then check the navigation destination, toasts, started intents and the JSON state the backend
 * kept. Most tests call openMain, which logs in through TestSupport before building the activity,
 * clicks a bottom tab and waits for the nav controller to land on it. clickPanelItem and
 * confirmLatestDialog wrap the clicks that most tests repeat. TestSupport.idleUntil is the wait
 * between each click and the check that depends on work the click started.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3, J30-J36: the panel (in-app pages, schedule, share, website, log out) and support (ticket, my tickets, dial). */
@RunWith(RobolectricTestRunner.class)
public class PanelSupportTest {

    /**
     * Keys of a schedule record, in the same order as the day rows on the schedule screen: the
     * first test saves row 0 into saturday and row 1 into sunday, and the loop at the end indexes
     * the remaining keys by row number.
     */
    private static final String[] DAYS = {"saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday"};

    /**
     * Assigned before each test; the tests read it to see what the app wrote, such as schedules,
     * tickets and config.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /**
     * The tab id serves both as the id of the view to click and as the nav destination to wait
     * for. That is why callers pass destination ids such as mainPanelFragment2.
     */
    private MainActivity openMain(String userId, String name, String phone, boolean doctor, int tab) {
        TestSupport.login(userId, name, phone, doctor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Navigation does not finish inside performClick, so the method waits for the destination
        // before handing the activity back.
        TestSupport.idleUntil(() -> currentDestination(main) == tab);
        return main;
    }

    /**
     * Every wait on screen changes goes through this lookup on nav_host_fragment, comparing
     * against the same ids the tests click.
     */
    private static int currentDestination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * RecyclerView binds only rows near the visible area, so the grid scrolls first and waits
     * until a holder exists at that position. The looper is then idled so that any work the click
     * posts runs before the caller asserts.
     */
    private static void clickPanelItem(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rc_panel);
        grid.scrollToPosition(position);
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails if the newest dialog is not showing, then presses its yes button. Both the schedule
     * save and log out pass through this confirm step.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the most recent toast's text, so the checks read it right after the action that
     * should raise it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the first record for the user whose free_type is money, or null when there is none.
     */
    private JsonObject moneySchedule(String userId) {
        for (JsonElement e : backend.state("schedules").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsString().equals(userId) && s.get("free_type").getAsString().equals("money")) return s;
        }
        return null;
    }

    /** Opens "مدیریت حضور", taps the given (day row, slot) cells, saves and waits until back on the panel. */
    private void saveSlots(MainActivity main, int[][] cells) {
        // Panel grid position 7 opens the schedule screen.
        clickPanelItem(main, 7);
        TestSupport.idleUntil(() -> currentDestination(main) == R.id.panelTimeFragment);
        RecyclerView days = main.findViewById(R.id.rv_time);
        // Waiting for row 1 to bind means the first two day rows exist before any cell is clicked.
        TestSupport.idleUntil(() -> days.getAdapter() != null && days.findViewHolderForAdapterPosition(1) != null);
        for (int[] cell : cells) {
            // cell[0] picks the day row and cell[1] a slot in that row's inner list. For example,
            // {1, 2} taps Sunday's third slot, which the first test reads back as "10-11".
            RecyclerView boxes = days.findViewHolderForAdapterPosition(cell[0]).itemView.findViewById(R.id.rv_time_box);
            TestSupport.idleUntil(() -> boxes.findViewHolderForAdapterPosition(cell[1]) != null);
            boxes.findViewHolderForAdapterPosition(cell[1]).itemView.performClick();
        }
        // Saving asks for confirmation, then returns to the panel and shows the success toast.
        main.findViewById(R.id.btn_time).performClick();
        confirmLatestDialog();
        TestSupport.idleUntil(() -> currentDestination(main) == R.id.mainPanelFragment2);
        assertEquals("عملیات با موفقیت انجام شد", toast());
    }

    @Test
    public void counsellorSavesWeeklyScheduleAndAChangeOnOneDayLeavesTheOthers() {
        // pending counsellor 4 has no paid schedule in the seed; nobody books with it
        MainActivity main = openMain("4", "حسن موسوی", "09120000005", true, R.id.mainPanelFragment2);
        // Saturday 8-9, Sunday 10-11
        saveSlots(main, new int[][] {{0, 0}, {1, 2}});
        // The first save tapped {0,0} and {1,2}, giving saturday "8-9" and sunday "10-11".
        JsonObject saved = moneySchedule("4");
        assertEquals("8-9", saved.get("saturday").getAsString());
        assertEquals("10-11", saved.get("sunday").getAsString());
        // reload: the saved slots come back selected; then Saturday also takes 10-11 (Sunday's slot)
        saveSlots(main, new int[][] {{0, 2}});
        saved = moneySchedule("4");
        assertEquals("8-9,10-11", saved.get("saturday").getAsString());
        assertEquals("10-11", saved.get("sunday").getAsString());
        // The days from Monday on were never touched and must hold empty strings. Each day's name
        // is passed as the message for its failed assert.
        for (int d = 2; d < 7; d++) assertEquals(DAYS[d], "", saved.get(DAYS[d]).getAsString());
    }

    @Test
    public void ticketIsSentAndListedInMyTickets() {
        MainActivity main = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainSupportFragment2);
        // nanoTime makes the title unique, so the contains check and the first row of the list can
        // only match this ticket.
        String title = "تیکت " + System.nanoTime();
        EditText edTitle = main.findViewById(R.id.ed_title);
        EditText edExplain = main.findViewById(R.id.ed_explain);
        edTitle.setText(title);
        edExplain.setText("متن پیام");
        main.findViewById(R.id.btn_submit).performClick();
        TestSupport.idleUntil(() -> ShadowToast.showedToast("پیام شما با موفقیت ثبت شد"));
        // A successful send empties the title field.
        assertEquals("", edTitle.getText().toString());
        assertTrue(backend.state("tickets").toString().contains(title));

        main.findViewById(R.id.btn_my_ticket).performClick();
        TestSupport.idleUntil(() -> currentDestination(main) == R.id.myTicketFragment);
        RecyclerView list = main.findViewById(R.id.main_recycler);
        // The ticket just sent is expected in row 0 of the list.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title);
        assertEquals(title, first.getText().toString());
    }

    @Test
    public void emptyTicketIsRefused() {
        MainActivity main = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainSupportFragment2);
        // Only the title is filled in, so the explanation is empty. The ticket count taken here
        // must not change.
        int before = backend.state("tickets").getAsJsonArray().size();
        ((EditText) main.findViewById(R.id.ed_title)).setText("عنوان");
        main.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("لطفا فیلد های مورد نظر را کامل کنید", toast());
        // The submit button stays visible after a refused send.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(before, backend.state("tickets").getAsJsonArray().size());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        MainActivity main = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainPanelFragment2);
        assertEquals("مینا حسینی", ((TextView) main.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("09120000002", ((TextView) main.findViewById(R.id.txt_phone)).getText().toString());
        // Panel position 6 is log out, and it goes through the confirm dialog.
        clickPanelItem(main, 6);
        confirmLatestDialog();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        // The fallback values are true and null, so these checks pass only if log out actually
        // wrote false and empty strings.
        assertFalse(prefs.getBoolean("user_state", true));
        assertEquals("", prefs.getString("id", null));
        assertEquals("", prefs.getString("phone", null));
    }

    /**
     * Skips openMain because it must first see the home tab finish loading, shown by ly_special
     * becoming visible.
     */
    @Test
    public void shareSendsTheServersDownloadLinkWithNoUpdateOffered() {
        // the server's version is the app's: the home reply offers no update, and its url is the link
        TestSupport.login("5", "مینا حسینی", "09120000002", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> main.findViewById(R.id.ly_special).getVisibility() == View.VISIBLE);
        // No dialog has appeared after the home reply, so no update was offered.
        assertNull(ShadowDialog.getLatestDialog());
        main.findViewById(R.id.mainPanelFragment2).performClick();
        TestSupport.idleUntil(() -> currentDestination(main) == R.id.mainPanelFragment2);
        // Panel position 1 starts a chooser wrapping an ACTION_SEND. Its text must equal the url
        // from the backend's config.
        clickPanelItem(main, 1);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(backend.state("config").getAsJsonObject().get("url").getAsString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportDialsAndCounsellorSharesOnWhatsApp() {
        MainActivity client = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainSupportFragment2);
        // A client's support tab hides the chat-share button.
        assertEquals(View.GONE, client.findViewById(R.id.btn_whatsup).getVisibility());
        client.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(client).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000000000", dial.getDataString());

        // A second activity is built in the same test, this time logged in as a counsellor
        // account, whose support tab shows that button.
        MainActivity doctor = openMain("1", "دکتر سارا احمدی", "09120000001", true, R.id.mainSupportFragment2);
        doctor.findViewById(R.id.btn_whatsup).performClick();
        Intent share = shadowOf(doctor).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void panelPagesOpenInTheAppAndBackReturns() {
        MainActivity main = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainPanelFragment2);
        // Each row holds the grid position, the expected page title and the path that ends the URL
        // the WebView loads.
        String[][] pages = {{"2", "اعتماد به رهنما", "trust"}, {"3", "درباره ما", "about-us"}, {"5", "قوانین و مقررات", "rules"}};
        for (String[] page : pages) {
            clickPanelItem(main, Integer.parseInt(page[0]));
            TestSupport.idleUntil(() -> currentDestination(main) == R.id.homeWebFragment2);
            // The page's own view is reached through the NavHost's primary navigation fragment.
            View web = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
            assertEquals(page[1], ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
            assertEquals("https://counsel.example/pages/" + page[2],
                    shadowOf((WebView) web.findViewById(R.id.web_context)).getLastLoadedUrl());
            // Back must return to the panel before the next row, since clickPanelItem looks up
            // rc_panel in the current screen.
            web.findViewById(R.id.btn_back).performClick();
            TestSupport.idleUntil(() -> currentDestination(main) == R.id.mainPanelFragment2);
        }
    }

    @Test
    public void websiteOpens() {
        MainActivity main = openMain("5", "مینا حسینی", "09120000002", false, R.id.mainPanelFragment2);
        // The logo image opens the website through an ACTION_VIEW intent.
        main.findViewById(R.id.img_calmelin).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://studio.example/", view.getDataString());
    }
}
