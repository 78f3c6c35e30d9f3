/*
 * Drives MainActivity under Robolectric and checks what the home screen builds from the server's
 * home reply: the menu, the featured counsellor list, the slider, the special row, and the update,
 * block and rating prompts it can raise. Every test calls openHome first, which stores a login
 * through TestSupport, builds the activity and waits for the reply to be applied. Tests that
 * change server config read or set it through backend and put the old value back in a finally
 * block, so a failed assertion cannot leave the changed value for the tests that follow.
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CommentDialog;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Fragments.Main.MainHomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7-J10, J25, J37: the home dashboard and what its reply triggers (update, block, rating). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Gives the tests the server's data, read with state() and changed with config(), so
     * assertions can compare screens against what the server holds.
     */
    private final BackendServer backend = TestSupport.backend();

    /**
     * Set only by openHome, so the helpers and assertions that read views must run after it.
     */
    private MainActivity activity;

    /** Opens MainActivity as the given user and waits until the home reply has been applied. */
    private MainHomeFragment openHome(String id, boolean doctor) {
        // The login is stored before the activity is built so the activity starts as this user;
        // the name is "u" plus the id, e.g. id 5 gives u5, and the phone is fixed.
        TestSupport.login(id, "u" + id, "0912", doctor);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is taken as the first child of the nav host's fragment manager; the cast
        // assumes home is the start destination.
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        // The slider's progress bar becoming GONE is used as the sign that the home reply has
        // arrived; idleUntil keeps running the looper until it does.
        TestSupport.idleUntil(() -> home.binding.prgSlider.getVisibility() == View.GONE);
        // the reply is applied 400 ms later; the slider cycles every 4 s, so idle a bounded time only
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so this only
     * works for positions already on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the same "shared_pref" file the app writes, so logout and update-link effects can be
     * checked directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
    }

    @Test
    public void homeShowsFeaturedCounsellorsMenuAndSpecialRow() {
        MainHomeFragment home = openHome("5", false);
        // With the server's current version and an unblocked client, no update or block dialog
        // should appear.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView menu = activity.findViewById(R.id.rc_main);
        assertEquals(9, menu.getAdapter().getItemCount());
        assertEquals("تست", ((TextView) row(menu, 3).findViewById(R.id.txt_main)).getText().toString());
        RecyclerView doctors = activity.findViewById(R.id.rc_main_expert);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly1).getVisibility());
        assertEquals(3, doctors.getAdapter().getItemCount());
        assertEquals("دکتر سارا احمدی", ((TextView) row(doctors, 0).findViewById(R.id.txt_name)).getText().toString());
        // The slider count of 2 comes from the server's data, not from the layout.
        assertEquals(2, home.sliderAdapter.getCount());

        // J37: the "test" item is a placeholder toast
        row(menu, 3).performClick();
        assertEquals("این قسمت بعدا راه اندازی خواهد شد", ShadowToast.getTextOfLatestToast());

        // J25: the special row shows once data arrives; no live event -> toast; clients get no WhatsApp entry
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_special).getVisibility());
        RecyclerView special = activity.findViewById(R.id.rc_main_special);
        assertEquals(1, special.getAdapter().getItemCount());
        row(special, 0).performClick();
        assertEquals("در حال حاضر هیچ رویدادی در حال برگزاری نیست", ShadowToast.getTextOfLatestToast());

        // bottom navigation switches the destination
        activity.findViewById(R.id.mainPanelFragment2).performClick();
        // A bounded idle is used instead of idle() because the slider keeps posting work every 4
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.id.mainPanelFragment2,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void liveEventOpensItsLink() {
        String link = "https://live.example/room1";
        // The link goes into the server config before openHome, so the home reply already carries
        // the live event.
        backend.config("live_meet", link);
        try {
            openHome("5", true);
            RecyclerView special = activity.findViewById(R.id.rc_main_special);
            // A counsellor with a live event gets two special items, against the single item a
            // client gets in the first test.
            assertEquals(2, special.getAdapter().getItemCount());
            row(special, 0).performClick();
            // getNextStartedActivity takes the intent the click queued, which should open the
            // configured link in a viewer.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(link, next.getDataString());
        } finally {
            // Reset to the string "null", the value under which the first test expects the "no
            // live event" toast.
            backend.config("live_meet", "null");
        }
    }

    @Test
    public void newerServerVersionOffersTheUpdate() {
        // The current version is saved first so the finally block can restore it exactly.
        String old = backend.state("config").getAsJsonObject().get("version").getAsString();
        // A server version of 9.9 is taken to be newer than the app's own, which should raise the
        // update dialog.
        backend.config("version", "9.9");
        try {
            openHome("5", false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            String url = backend.state("config").getAsJsonObject().get("url").getAsString();
            // The app stores the server's download url under "link" while showing the dialog; the
            // update button then opens that url.
            assertEquals(url, prefs().getString("link", null));
            dialog.findViewById(R.id.btnUpdate).performClick();
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(url, next.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            backend.config("version", old);
        }
    }

    @Test
    public void blockedAccessLogsOut() {
        // User 4 is marked blocked in the server data, so the home reply raises the block dialog.
        openHome("4", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("دسترسی شما مسدود شده است.", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        // idle() runs the logout that the OK button posts before the prefs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Defaults opposite to the expected values (true, null) make a missing key fail these
        // checks.
        assertFalse(prefs().getBoolean("user_state", true));
        assertEquals("", prefs().getString("id", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedSessionAsksForARatingAndSendsIt() throws Exception {
        // The finished session is created through the server calls before opening home, so the
        // home reply includes it and the rating prompt appears.
        String uid = clientWithFinishedSession();
        openHome(uid, false);
        CommentDialog dialog = null;
        // CommentDialog is a fragment, not a plain Dialog, so it is found among the activity's
        // fragments rather than through ShadowDialog.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentDialog) {
                dialog = (CommentDialog) f;
            }
        }
        assertNotNull(dialog);
        assertEquals("دکتر سارا احمدی", dialog.nameText.getText().toString());
        View root = dialog.rootView;
        // Three submit presses walk the checks in order: no rating gives the first toast, a rating
        // with a comment of only spaces gives the second, and a rating with text sends the
        // comment.
        root.findViewById(R.id.btn_submitCm).performClick();
        assertEquals("لطفا امتیاز خود به درمانگر مربوطه را مشخص کنید", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) root.findViewById(R.id.smile_rating)).getChildAt(3).performClick();
        ((TextView) root.findViewById(R.id.ed_comment)).setText("   ");
        root.findViewById(R.id.btn_submitCm).performClick();
        assertEquals("لطفا نظر خود را در قسمت مربوطه بنویسید", ShadowToast.getTextOfLatestToast());
        ((TextView) root.findViewById(R.id.ed_comment)).setText("جلسه خوبی بود");
        root.findViewById(R.id.btn_submitCm).performClick();
        CommentDialog shown = dialog;
        // Sending is asynchronous; the dialog removes itself once the server answers, so the test
        // waits for that before checking the toast.
        TestSupport.idleUntil(() -> !shown.isAdded());
        assertEquals("نظر شما با موفقیت ثبت شد و پس از بررسی منتشر خواهد شد", ShadowToast.getTextOfLatestToast());
        JsonObject comment = null;
        // Scans all stored comments and keeps the last one written by this client.
        for (JsonElement c : backend.state("comments").getAsJsonArray()) {
            if (c.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                comment = c.getAsJsonObject();
            }
        }
        // The smile_rating child clicked was at index 3 and is stored as 4 stars, so the index is
        // zero-based against a one-based score.
        assertEquals(4, comment.get("star").getAsInt());
        assertEquals("جلسه خوبی بود", comment.get("description").getAsString());
        assertEquals("1", comment.get("doctor_id").getAsString());
    }

    /** A new client who booked a free session with counsellor 1, which the counsellor then ended. */
    private String clientWithFinishedSession() throws Exception {
        String uid = TestSupport.newClient("کاربر آزمون");
        // Asks for counsellor 1's free open days; the first day's "child" array lists its open
        // times, and the first time is booked.
        JsonObject day = TestSupport.post("get_open_time_money", "doctor_id", "1", "free_type", "free")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("ok", TestSupport.post("get_new_turns", "user_id", uid, "doctor_id", "1", "day", day.get("value").getAsString(),
                "time", day.getAsJsonArray("child").get(0).getAsString(), "free_type", "free", "type", "present")
                .getAsJsonObject().get("status").getAsString());
        String turn = null;
        // The booking reply carries no turn id, so the id is found by scanning the server's turns
        // for this client.
        for (JsonElement t : backend.state("turns").getAsJsonArray()) {
            if (t.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                turn = t.getAsJsonObject().get("id").getAsString();
            }
        }
        // Ending the turn as user 1, the counsellor, is what marks the session finished and makes
        // the home reply ask for a rating.
        assertEquals("ok", TestSupport.post("end_turn", "id", turn, "user_id", "1", "description", "پایان جلسه")
                .getAsJsonObject().get("status").getAsString());
        return uid;
    }
}
