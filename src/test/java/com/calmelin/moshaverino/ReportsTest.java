/*
 * Robolectric tests of the Reports tab and a session's detail screen in MainActivity, run against
 * the BackendServer that TestSupport starts. setUp registers a fresh client. book() then reserves
 * a paid session through direct form posts and reads its id back from the server's stored turns,
 * so each test starts from server data rather than from the UI. openReports, row and openDetail
 * build on each other: log in, open the tab, find and scroll to a row, then open its detail. Every
 * wait goes through TestSupport.idleUntil, because replies arrive as posts on the main looper.
 * Effects on the server are checked by reading fresh copies of its stored turns.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReportAdapter;
import app.model.Appointment;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J26-J29: reports, a session's detail and WhatsApp call, ending a session, referring it. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Id of the counsellor that every booking goes to; counsellor-side tests also log in as this
     * id, and turn() matches stored turns against it.
     */
    private static final String COUNSELLOR = "1";
    private BackendServer backend;
    /** A fresh client per test, so that its sessions leave the seeded client's home as it was. */
    private String client;

    @Before
    public void setUp() {
        // backend() runs before each test: besides starting the server once, it rebuilds
        // ApiClient.instance with a main-looper callback executor, so the activities built in this
        // test send to the server and get their replies on the main looper.
        backend = TestSupport.backend();
        client = TestSupport.newClient("نگار");
    }

    /** Books a paid session of the client with the counsellor through the stand-in's own endpoints. */
    private String book(String visit) {
        // The wallet is credited first because a paid booking with too little money answers
        // not_enough_wallet, which the status assertion below would reject.
        backend.credit(client, 1_000_000);
        // The reply is an array of open days, each with an ISO date under value and its free slots
        // under child; the first day and its first slot are taken, and an empty reply fails here
        // on get(0).
        JsonObject day = TestSupport.post("get_open_time_money", "doctor_id", COUNSELLOR, "free_type", "money")
                .getAsJsonArray().get(0).getAsJsonObject();
        String date = day.get("value").getAsString(), time = day.getAsJsonArray("child").get(0).getAsString();
        // type carries the visit kind, and free_type money makes the session paid.
        JsonObject r = TestSupport.post("get_new_turns", "user_id", client, "doctor_id", COUNSELLOR,
                "day", date, "time", time, "type", visit, "free_type", "money").getAsJsonObject();
        assertEquals("ok", r.get("status").getAsString());
        // The id is read back from the stored turns by counsellor, date and time; the slot was
        // listed as free just before, so the new turn is the one that matches.
        return turn(null, date, time).get("id").getAsString();
    }

    /** The stored turn with this id, or (id null) on this date and time. */
    private JsonObject turn(String id, String date, String time) {
        // state() returns a copy, so each call sees the turns as stored at that moment; the tests
        // call turn() again after every action instead of keeping an old object.
        for (JsonElement e : (JsonArray) backend.state("turns")) {
            JsonObject t = e.getAsJsonObject();
            // With an id, only the id is compared; with a null id, the date and time are matched
            // together with the counsellor.
            if (id != null ? id.equals(t.get("id").getAsString())
                    : t.get("doctor_id").getAsString().equals(COUNSELLOR) && t.get("date").getAsString().equals(date)
                    && t.get("time").getAsString().equals(time)) return t;
        }
        throw new AssertionError("no turn");
    }

    /** Logs in and opens Reports from the bottom bar. */
    private MainActivity openReports(String userId, boolean doctor) {
        // The session goes into shared preferences before the activity is built, so MainActivity
        // reads it while starting; doctor selects the counsellor's view.
        TestSupport.login(userId, "u", "0912", doctor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar item has the same id as the destination it opens, so the click is
        // confirmed by the nav controller's current destination.
        main.findViewById(R.id.mainReportFragment2).performClick();
        TestSupport.idleUntil(() -> destination(main) == R.id.mainReportFragment2);
        RecyclerView list = main.findViewById(R.id.main_recycler);
        // An empty report list never passes this wait, so idleUntil throws after 10 s; this helper
        // only works for a user who has at least one row.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getVisibility() == View.VISIBLE);
        return main;
    }

    private static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The shown row of this type and id in the reports list. */
    private View row(MainActivity main, String type, String id) {
        RecyclerView list = main.findViewById(R.id.main_recycler);
        ReportAdapter adapter = (ReportAdapter) list.getAdapter();
        int row = -1;
        // This is a linear search for the first item with this type and id; the row < 0 condition
        // ends the loop at the first match.
        for (int i = 0; i < adapter.items.size() && row < 0; i++) {
            Appointment a = adapter.items.get(i);
            if (type.equals(a.getType()) && id.equals(a.getId())) row = i;
        }
        assertTrue("the " + type + " is in the reports", row >= 0);
        // This is a final copy, because the lambda below cannot capture row, which the loop
        // reassigns.
        int pos = row;
        // A RecyclerView has view holders only for laid-out positions, so the row is scrolled to
        // and the looper is run until its holder exists; without this, a row below the screen
        // would give null.
        list.scrollToPosition(pos);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens Reports and taps the session's row: the detail screen, loaded. */
    private MainActivity openDetail(String userId, boolean doctor, String turnId) {
        MainActivity main = openReports(userId, doctor);
        View item = row(main, "turn", turnId);
        // Every test books voice_call, so the row's type label must be the voice call label.
        assertEquals("تماس صوتی", ((TextView) item.findViewById(R.id.txt_type)).getText().toString());
        item.performClick();
        TestSupport.idleUntil(() -> destination(main) == R.id.detailFragment);
        // The detail counts as loaded once its progress view is gone, and the bottom bar must be
        // hidden on this screen.
        TestSupport.idleUntil(() -> main.findViewById(R.id.prg_info).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.btnnav_main).getVisibility());
        // with the bar hidden the content fills the window, so the detail's controls are on screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(main.findViewById(R.id.nav_host_fragment).getHeight() > 0);
        // The action button is scrolled into view and must then have a visible rectangle, so later
        // clicks act on a control that can be reached on screen.
        View action = reportInfo(main, R.id.btn_action);
        action.requestRectangleOnScreen(new Rect(0, 0, action.getWidth(), action.getHeight()), true);
        assertTrue(action.getGlobalVisibleRect(new Rect()));
        return main;
    }

    /**
     * The lookup stays inside the report info container, so a view with the same id elsewhere in
     * the window is not returned; form() does the same for the submit form.
     */
    private static View reportInfo(MainActivity main, int id) {
        return main.findViewById(R.id.ly_report_inf).findViewById(id);
    }

    private static View form(MainActivity main, int id) {
        return main.findViewById(R.id.ly_submit_report).findViewById(id);
    }

    @Test
    public void clientSeesBookedSessionAndStartsTheWhatsAppCall() {
        String id = book("voice_call");
        MainActivity main = openDetail(client, false, id);
        assertEquals("دکتر سارا احمدی", ((TextView) reportInfo(main, R.id.txt_title1)).getText().toString());
        assertEquals("جاری", ((TextView) reportInfo(main, R.id.txt_status)).getText().toString());
        TextView action = (TextView) reportInfo(main, R.id.btn_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("تماس آنلاین", action.getText().toString());
        action.performClick();
        // Robolectric records the started intent instead of launching it; its URI carries the
        // counsellor's stored WhatsApp number.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=989120000001", call.getDataString());
    }

    @Test
    public void counsellorEndsSessionWithTextAndEmptyTextIsRefused() {
        String id = book("voice_call");
        MainActivity main = openDetail(COUNSELLOR, true, id);
        TextView action = (TextView) reportInfo(main, R.id.btn_action);
        // The counsellor gets the complete action instead of the call action, and clicking it
        // opens the submit form.
        assertEquals("تکمیل", action.getText().toString());
        action.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_submit_report).getVisibility());

        // With the text box empty, ending is refused with a toast, and the stored turn stays not
        // done.
        form(main, R.id.btn_end).performClick();
        assertEquals("لطفا توضیحات لازم را در کادر بالا وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals("0", turn(id, null, null).get("done").getAsString());

        ((EditText) form(main, R.id.ed_explain)).setText("جلسه خوب بود");
        form(main, R.id.btn_end).performClick();
        // The save is asynchronous, so the test waits for the success toast before it reads the
        // stored turn.
        TestSupport.idleUntil(() -> "با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject t = turn(id, null, null);
        assertEquals("1", t.get("done").getAsString());
        assertEquals("جلسه خوب بود", t.get("description").getAsString());
        assertEquals(R.id.mainReportFragment2,
                destination(main));
    }

    @Test
    public void counsellorRefersSessionToACounsellorPickedInTheList() {
        String id = book("voice_call");
        MainActivity main = openDetail(COUNSELLOR, true, id);
        reportInfo(main, R.id.btn_action).performClick();
        form(main, R.id.btn_refer).performClick();
        // The refer button starts ReferDoctorsActivity with the turn id as order_id; Robolectric
        // only records this intent, so the test builds the activity from it below.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(ReferDoctorsActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(id, pick.getStringExtra("order_id"));

        ReferDoctorsActivity refer = Robolectric.buildActivity(ReferDoctorsActivity.class, pick).setup().get();
        RecyclerView list = refer.findViewById(R.id.main_recycler);
        TestSupport.idleUntil(() -> refer.adapter.getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        refer.searchEditText.setText("مریم"); // one load per change, so the match is listed once
        // The wait needs both the progress view hidden and 800 ms of real time passed, so a load
        // started by the text change has finished before the count is read; a count taken earlier
        // could still show the unfiltered list.
        long settled = System.currentTimeMillis() + 800;
        TestSupport.idleUntil(() -> refer.progressView.getVisibility() == View.GONE && System.currentTimeMillis() > settled);
        assertEquals(1, refer.adapter.getItemCount());
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        String chosen = refer.adapter.items.get(0).getId();
        // Exactly one counsellor matches the searched name, and it must not be the referring
        // counsellor.
        assertFalse(COUNSELLOR.equals(chosen));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_start).performClick();
        assertTrue(refer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refer).getResultCode());

        // The picker's result is passed to MainActivity by hand, with the original intent as the
        // request, because the two activities were built separately.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(refer).getResultIntent());
        TestSupport.idleUntil(() -> "با موفقیت ارجاع شد".equals(ShadowToast.getTextOfLatestToast()));
        // The stored turn now points to the chosen counsellor, and the refer button is disabled,
        // so the session cannot be referred twice from this screen.
        assertEquals(chosen, turn(id, null, null).get("refer_id").getAsString());
        assertFalse(form(main, R.id.btn_refer).isEnabled());

        // The chosen counsellor sees the referral; its row opens the referring counsellor's profile.
        MainActivity other = openReports(chosen, true);
        // Logging in as the chosen counsellor replaced the stored session; the referral shows as a
        // row of type refer under the same turn id.
        View referred = row(other, "refer", id);
        assertEquals("ارجاع شده توسط دکتر سارا احمدی", ((TextView) referred.findViewById(R.id.txt_refer)).getText().toString());
        referred.performClick();
        TestSupport.idleUntil(() -> destination(other) == R.id.expertInfoFragment);
    }

    @Test
    public void reusedRowsShowTheirOwnVisitAndNoWorkshopNotice() {
        // Five sessions and one workshop make six rows. Each row() call scrolls to its row, so
        // holders are bound again as the list moves, and a visit layout or notice left over from
        // another row would show up.
        for (int i = 0; i < 5; i++) book("voice_call");
        TestSupport.post("get_new_workshop", "user_id", client, "workshop_id", "1");
        MainActivity main = openReports(client, false);
        ReportAdapter adapter = (ReportAdapter) ((RecyclerView) main.findViewById(R.id.main_recycler)).getAdapter();
        // The workshop was bought last and is listed first, so index 0 is the workshop and every
        // later item is a turn; only the workshop row shows the attention notice.
        assertEquals("workshop", adapter.items.get(0).getType());
        assertEquals(View.VISIBLE, row(main, "workshop", adapter.items.get(0).getId()).findViewById(R.id.txt_attention).getVisibility());
        for (int i = 1; i < adapter.items.size(); i++) {
            View item = row(main, "turn", adapter.items.get(i).getId());
            assertEquals(View.VISIBLE, item.findViewById(R.id.ly_visit).getVisibility());
            assertEquals("تماس صوتی", ((TextView) item.findViewById(R.id.txt_type)).getText().toString());
            assertEquals(View.GONE, item.findViewById(R.id.txt_attention).getVisibility());
        }
    }

    @Test
    public void purchaseRowsActByType() {
        // This is a second new client that hides the field set in setUp, so only its own purchases
        // are in its reports.
        String client = TestSupport.newClient("نگار");
        backend.credit(client, 1_000_000);
        TestSupport.post("get_new_product", "user_id", client, "product_id", "1", "address", "تهران");
        TestSupport.post("get_new_workshop", "user_id", client, "workshop_id", "1");
        // Purchase ids are found by this client's id and by kind; any kind other than product is
        // taken as the workshop.
        JsonArray bought = (JsonArray) backend.state("purchases");
        String product = null, workshop = null;
        for (JsonElement e : bought) {
            JsonObject b = e.getAsJsonObject();
            if (!client.equals(b.get("user_id").getAsString())) continue;
            if (b.get("kind").getAsString().equals("product")) product = b.get("id").getAsString();
            else workshop = b.get("id").getAsString();
        }
        MainActivity main = openReports(client, false);
        // A product row only shows a toast that the order is registered, while a workshop row
        // opens a map view at the workshop's stored coordinates.
        row(main, "product", product).performClick();
        assertEquals("سفارش شما ثبت شده و در اسرع وقت خدمت شما ارسال خواهد شد", ShadowToast.getTextOfLatestToast());
        row(main, "workshop", workshop).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:35.7219,51.4056", map.getDataString());
    }
}
