/*
 * Drives MainActivity under Robolectric against the BackendServer from TestSupport, logged in as
 * user "5", and checks the counsellor list per category, its search, sort and city filter, paging
 * of list and comments, the profile screen and bookmarks. Helpers reach each screen by clicking
 * RecyclerView rows and read views from the nav host's primary navigation fragment through
 * screen(). Replies arrive later than the clicks, so most checks poll, advancing the main looper
 * clock 250 ms per poll before testing the condition again. Tests that change backend data or make
 * endpoints fail put it back in a finally block so the next test starts from the seeded data.
 */
package com.calmelin.moshaverino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ProvinceCityPickerDialog;
import app.model.City;
import app.model.Province;

import backend.BackendServer;

import com.calmelin.moshaverino.Activitys.MainActivity;
import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11-J15: browse counsellors by category, city, search and sort; profile, comments, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class CounsellorsTest {

    /**
     * The three seeded counsellors: the tests expect the first two under category 0 and the third
     * under category 1.
     */
    private static final String SARA = "دکتر سارا احمدی", MARYAM = "دکتر مریم کریمی", ALI = "دکتر علی رضایی";

    /**
     * Shared with every helper that inspects or edits server-side data such as bookmarks, comments
     * and users.
     */
    private BackendServer backend;
    /**
     * Built anew in each setUp, so no screen state carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // Login runs before the activity is built, so the activity is created with client "5"
        // already set.
        TestSupport.login("5", "مینا حسینی", "09120000002", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks posted during creation so the home grid is bound before a test clicks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looked up on each call, so the current destination is read after every navigation.
     */
    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * The primary navigation fragment of the nav host is the destination on screen; requireView
     * throws if that fragment has no view yet.
     */
    private View screen() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /**
     * Forces a measure and layout pass so RecyclerView binds holders: 1080 px wide and an exact
     * height, 5000 px for short lists that must be fully bound, 800 px when later rows must stay
     * off screen so a scroll reaches them.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /**
     * Waits until the adapter exists and holds more than position items, then lays out 5000 px
     * tall; the holder can still be null if the row falls below that height.
     */
    private RecyclerView.ViewHolder row(int recyclerId, int position) {
        RecyclerView list = screen().findViewById(recyclerId);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Names on the counsellor cards of the list on screen (the loading footer has none). */
    private List<String> names() {
        RecyclerView list = screen().findViewById(R.id.main_recycler);
        List<String> out = new ArrayList<>();
        // Before the adapter is set there is nothing to read, so callers keep polling instead of
        // failing on null.
        if (list.getAdapter() == null) return out;
        layOut(list, 5000);
        // Visits every adapter position; a holder without txt_name, such as the footer, is skipped
        // by the null check.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.txt_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** Waits until the list shows exactly these names (replies are handled 200 ms late). */
    private void expectNames(String... expected) {
        // List.equals compares in order, so the same names in another order do not satisfy the
        // wait; the sort test relies on this.
        List<String> want = List.of(expected);
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return want.equals(names());
        });
    }

    /** Waits for the empty-list text (the list is cleared at once, the text comes with the reply). */
    private void expectEmpty() {
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return shown(R.id.txt_empty) && names().isEmpty();
        });
    }

    /** Home grid "نوبت دهی" (paid), then the category at this position. */
    private void openCategory(int position) {
        // Position 0 of the home grid is the paid entry.
        openCategory(0, position);
    }

    /** Home grid item (0 paid, 4 free "میز خدمت"), then the category at this position. */
    private void openCategory(int home, int position) {
        // The home item opens expertsFragment, whose category grid reuses the id rc_main, so the
        // second row() call finds categories instead of home items.
        row(R.id.rc_main, home).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.expertsFragment, nav().getCurrentDestination().getId());
        row(R.id.rc_main, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.expertListFragment, nav().getCurrentDestination().getId());
    }

    /** The panel tab, then its "نشان شده ها" item. */
    private void openMyBookmarks() {
        // The bottom bar view shares its id with the panel destination, so clicking it navigates
        // there.
        activity.findViewById(R.id.mainPanelFragment2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainPanelFragment2, nav().getCurrentDestination().getId());
        // The bookmarks entry sits at position 4 of the panel list.
        row(R.id.rc_panel, 4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.panelBookmarkFragment, nav().getCurrentDestination().getId());
    }

    /**
     * The cast holds only while the profile is the current destination, which is why it is called
     * just after openProfile.
     */
    private ExpertInfoFragment profile() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (ExpertInfoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Advances Robolectric's virtual clock, running every task scheduled to fall due within that
     * time.
     */
    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Scans the backend's bookmarks array for a row of user "5" with this doctor and free_type;
     * all fields are compared as strings, e.g. ("3", "money") matches only a paid bookmark of
     * doctor "3".
     */
    private boolean bookmarked(String doctorId, String type) {
        for (JsonElement b : backend.state("bookmarks").getAsJsonArray()) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("user_id").getAsString().equals("5") && o.get("doctor_id").getAsString().equals(doctorId)
                    && o.get("free_type").getAsString().equals(type)) return true;
        }
        return false;
    }

    /** Opens the card at this position of the list on screen and waits for the profile. */
    private void openProfile(int position) {
        // The click goes to the card's btn_start, not the whole card.
        row(R.id.main_recycler, position).itemView.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.expertInfoFragment, nav().getCurrentDestination().getId());
        // Either the info panel or the error panel ends the wait, so an error reply does not hang
        // the test; callers assert which one they expect.
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return shown(R.id.ly_doctor_info) || shown(R.id.net_err);
        });
    }

    @Test
    public void aCategoryShowsOnlyItsCounsellors() {
        openCategory(0);
        // The title shows the chosen category's name.
        assertEquals("بالینی", text(R.id.txt_title));
        expectNames(SARA, MARYAM);
        assertEquals("دانشگاه تهران", ((TextView) row(R.id.main_recycler, 0).itemView.findViewById(R.id.txt_collage)).getText().toString());
        // Popping back lands on the category grid, so the next category opens without going
        // through the home grid again.
        nav().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        row(R.id.rc_main, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("خانواده", text(R.id.txt_title));
        expectNames(ALI);
    }

    @Test
    public void searchCityAndSortChangeTheList() {
        openCategory(0);
        expectNames(SARA, MARYAM);
        EditText search = screen().findViewById(R.id.searchEditText);
        // A partial name narrows the list to one card; a text no name holds empties it; clearing
        // it brings back both cards.
        search.setText("مریم");
        expectNames(MARYAM);
        search.setText("نیست");
        expectEmpty();
        search.setText("");
        expectNames(SARA, MARYAM);
        assertTrue(!shown(R.id.txt_empty));

        // a 5-star rating for Maryam puts her first by score, second by name
        JsonElement saved = backend.state("comments");
        // The copy is edited so that saved keeps the seeded comments for the finally block.
        JsonArray more = saved.deepCopy().getAsJsonArray();
        JsonObject five = new JsonObject();
        five.addProperty("id", "9001");
        // Doctor "3" is the second card of category 0, as the bookmark test also shows.
        five.addProperty("doctor_id", "3");
        five.addProperty("user_id", "5");
        five.addProperty("turn_id", "0");
        five.addProperty("star", 5);
        five.addProperty("description", "عالی");
        more.add(five);
        backend.put("comments", more);
        try {
            // Each click toggles the order and its label: first by score, then back to by name.
            screen().findViewById(R.id.btn_sort).performClick();
            assertEquals("مرتب شده بر اساس امتیاز", text(R.id.btn_sort));
            expectNames(MARYAM, SARA);
            screen().findViewById(R.id.btn_sort).performClick();
            assertEquals("مرتب شده بر اساس نام", text(R.id.btn_sort));
            expectNames(SARA, MARYAM);
        } finally {
            backend.put("comments", saved);
        }

        screen().findViewById(R.id.btn_select_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by scanning the activity's fragments; the last matching one is kept.
        ProvinceCityPickerDialog picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProvinceCityPickerDialog) picker = (ProvinceCityPickerDialog) f;
        // A final copy so the lambda below can capture it.
        ProvinceCityPickerDialog dialog = picker;
        TestSupport.idleUntil(() -> dialog.cityAdapter != null);
        ExpandableListView cities = dialog.cityList;
        // Searches every province for city id 6; on a match the group is expanded and the (group,
        // child) pair converted to a flat position, since performItemClick counts group headers
        // and expanded children together.
        for (int g = 0; g < dialog.cityAdapter.provinces.size(); g++) {
            List<City> children = ((Province) dialog.cityAdapter.provinces.get(g)).getCityList();
            for (int c = 0; c < children.size(); c++) {
                if (children.get(c).getCityId() == 6) {
                    cities.expandGroup(g);
                    shadowOf(Looper.getMainLooper()).idle();
                    int flat = cities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    cities.performItemClick(null, flat, 0);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a city dismisses the dialog and writes the city's name on the button.
        assertTrue(!dialog.isAdded());
        assertEquals("شیراز", text(R.id.btn_select_city));
        expectNames(MARYAM);
    }

    /** Idles until the list shows this many counsellors. */
    private void awaitNames(int count) {
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return names().size() == count;
        });
    }

    /** Adds 11 counsellors "دکتر آزمون 10..20" to category 0 (so it holds two pages); returns the saved users. */
    private JsonElement addElevenCounsellors() {
        // The returned element is the unchanged original, for the caller to put back in finally.
        JsonElement saved = backend.state("users");
        JsonArray more = saved.deepCopy().getAsJsonArray();
        // The user at index 2 is the template; its other fields are kept, so the copies join the
        // same category as it.
        JsonObject model = more.get(2).getAsJsonObject();
        // i runs from 10 to 20, so eleven copies with ids 9010 to 9020; the phone and name also
        // carry i, so no two copies match.
        for (int i = 10; i < 21; i++) {
            JsonObject d = model.deepCopy();
            d.addProperty("id", String.valueOf(9000 + i));
            d.addProperty("phone", "091299990" + i);
            d.addProperty("full_name", "دکتر آزمون " + i);
            more.add(d);
        }
        backend.put("users", more);
        return saved;
    }

    @Test
    public void aSearchWithMoreThanAPageLoadsTheNextPageOnScroll() {
        JsonElement saved = addElevenCounsellors();
        try {
            openCategory(0);
            // Category 0 now holds 13 counsellors, so the first page shows 10.
            awaitNames(10);
            ((EditText) screen().findViewById(R.id.searchEditText)).setText("آزمون");
            // Eleven names match the search, so its first page also shows 10 and one is left for
            // the next page.
            awaitNames(10);
            try {
                Thread.sleep(500); // lets any further reply to the search land before the check
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(500);
            RecyclerView list = screen().findViewById(R.id.main_recycler);
            // The footer still being there shows the list expects another page.
            assertEquals(11, list.getAdapter().getItemCount()); // 10 cards and the loading footer
            layOut(list, 800);
            // With only 800 px laid out, a large scroll reaches the end of the list, which
            // triggers the next page load.
            list.scrollBy(0, 100000);
            awaitNames(11);
            // The eleventh match, the last copy added, is the one card on the second page.
            assertEquals("دکتر آزمون 20", ((TextView) row(R.id.main_recycler, 10).itemView.findViewById(R.id.txt_name)).getText().toString());
        } finally {
            backend.put("users", saved);
        }
    }

    @Test
    public void aSearchTypedWhileTheNextPageLoadsGetsOnlyItsOwnPages() {
        JsonElement saved = addElevenCounsellors();
        try {
            openCategory(0);
            awaitNames(10);
            RecyclerView list = screen().findViewById(R.id.main_recycler);
            layOut(list, 800);
            list.scrollBy(0, 100000); // page 1 of the whole category is on its way
            ((EditText) screen().findViewById(R.id.searchEditText)).setText("آزمون");
            // All ten names must be search matches: if the stale page of the whole category were
            // appended, names without the search word would show up or the count would pass 10.
            TestSupport.idleUntil(() -> {
                idleFor(250);
                return names().size() == 10 && names().stream().allMatch(n -> n.startsWith("دکتر آزمون"));
            });
            idleFor(500);
            assertEquals(11, list.getAdapter().getItemCount()); // 10 cards and the loading footer
        } finally {
            backend.put("users", saved);
        }
    }

    @Test
    public void errorRepliesToTheListAndItsCommentsShowTheErrorPanel() {
        try {
            // The list request fails, so opening the category must end with the error panel and no
            // spinner.
            backend.failing("filter");
            openCategory(0);
            TestSupport.idleUntil(() -> shown(R.id.ly_net_error) && !shown(R.id.main_progress));
            // With no argument the failure is cleared, so the refresh button loads the list
            // normally.
            backend.failing();
            screen().findViewById(R.id.btn_refresh).performClick();
            expectNames(SARA, MARYAM);
            openProfile(0);
            // Now the comments request fails, and the comment screen must show its own error
            // panel.
            backend.failing("get_doctor_comment");
            screen().findViewById(R.id.ly_comment_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TestSupport.idleUntil(() -> shown(R.id.ly_net_error) && !shown(R.id.main_progress));
        } finally {
            // Clears any failure left behind if an assertion above threw.
            backend.failing();
        }
    }

    @Test
    public void profileShowsNamePricesAndComments() {
        openCategory(0);
        expectNames(SARA, MARYAM);
        openProfile(0);
        assertEquals(SARA, text(R.id.txt_title));
        // Each price shows a thousands separator, e.g. 100000 as 100,000.
        assertEquals("هر 45 دقیقه 100,000 تومان", text(R.id.txt_call));
        assertEquals("هر 45 دقیقه 120,000 تومان", text(R.id.txt_video_call));
        assertEquals("هر 45 دقیقه 150,000 تومان", text(R.id.txt_present));
        // The first counsellor has two seeded comments, and the profile lists both.
        assertEquals("(2)", text(R.id.txt_count));
        assertTrue(shown(R.id.ly_comment));
        assertEquals(2, ((RecyclerView) screen().findViewById(R.id.rv_comment)).getAdapter().getItemCount());

        screen().findViewById(R.id.ly_comment_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.commentFragment, nav().getCurrentDestination().getId());
        // The comment screen reuses the id main_recycler for its list.
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return ((RecyclerView) screen().findViewById(R.id.main_recycler)).getAdapter().getItemCount() == 2;
        });
        View first = row(R.id.main_recycler, 0).itemView;
        assertEquals("مینا حسینی", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("جلسه مفیدی بود", ((TextView) first.findViewById(R.id.txt_comment)).getText().toString());
    }

    @Test
    public void laterCommentPagesAreTheCounsellors() {
        // Ten copies of the first seeded comment keep its doctor, so that counsellor now has
        // twelve comments: a first page of 10 plus the footer, then a second page of 2 for 12 rows
        // with no footer.
        JsonElement saved = backend.state("comments");
        JsonArray more = saved.deepCopy().getAsJsonArray();
        for (int i = 0; i < 10; i++) {
            JsonObject c = more.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(9100 + i));
            c.addProperty("description", "نظر " + i);
            more.add(c);
        }
        backend.put("comments", more);
        try {
            openCategory(0);
            expectNames(SARA, MARYAM);
            openProfile(0);
            screen().findViewById(R.id.ly_comment_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = screen().findViewById(R.id.main_recycler);
            TestSupport.idleUntil(() -> {
                idleFor(250);
                return list.getAdapter().getItemCount() == 11; // 10 comments and the loading footer
            });
            layOut(list, 800);
            list.scrollBy(0, 100000);
            TestSupport.idleUntil(() -> {
                idleFor(250);
                return list.getAdapter().getItemCount() == 12;
            });
            View last = row(R.id.main_recycler, 11).itemView;
            // The last row shows a seeded comment, not one of the copies.
            assertEquals("بسیار دلسوز و دقیق", ((TextView) last.findViewById(R.id.txt_comment)).getText().toString());
        } finally {
            backend.put("comments", saved);
        }
    }

    @Test
    public void aCounsellorWhoIsNotApprovedShowsTheErrorPanel() {
        // Opens the profile directly with arguments instead of going through the list; doctor "4"
        // must get the error panel and no info panel.
        Bundle args = new Bundle();
        args.putString("doctor_id", "4");
        args.putString("name", "حسن موسوی");
        args.putString("type", "money");
        nav().navigate(R.id.expertInfoFragment, args);
        TestSupport.idleUntil(() -> {
            idleFor(250);
            return shown(R.id.net_err);
        });
        assertTrue(!shown(R.id.ly_doctor_info));
    }

    @Test
    public void bookmarkShowsInMyBookmarksUntilRemoved() {
        // Checks the start state so the wait below really shows a new bookmark.
        assertTrue(!bookmarked("3", "money"));
        openCategory(0);
        expectNames(SARA, MARYAM);
        openProfile(1);
        screen().findViewById(R.id.btn_bookmark).performClick();
        // Both the backend row and the button showing again are needed before the state is read.
        TestSupport.idleUntil(() -> bookmarked("3", "money") && shown(R.id.btn_bookmark));
        // The test expects isDataLoaded to follow the bookmark: true after adding it, false after
        // removing it.
        assertTrue(profile().isDataLoaded);

        openMyBookmarks();
        assertEquals("نشان شده ها", text(R.id.txt_title));
        expectNames(MARYAM);

        // The bookmarks list also uses main_recycler, so openProfile works on it unchanged.
        openProfile(0);
        assertEquals(MARYAM, text(R.id.txt_title));
        screen().findViewById(R.id.btn_bookmark).performClick();
        TestSupport.idleUntil(() -> !bookmarked("3", "money") && shown(R.id.btn_bookmark));
        assertTrue(!profile().isDataLoaded);
        // Going back reloads the bookmarks list, which must now be empty.
        nav().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.panelBookmarkFragment, nav().getCurrentDestination().getId());
        expectEmpty();
    }

    @Test
    public void aFreeBookmarkIsListedUnderFreeAndOpensAsFree() {
        // Home item 4 is the free entry; its category 0 holds the same two counsellors.
        openCategory(4, 0);
        expectNames(SARA, MARYAM);
        openProfile(0);
        screen().findViewById(R.id.btn_bookmark).performClick();
        TestSupport.idleUntil(() -> bookmarked("1", "free") && shown(R.id.btn_bookmark));
        // A bookmark made from the free list is stored with free_type "free" only.
        assertTrue(!bookmarked("1", "money"));

        openMyBookmarks();
        // The bookmarks screen first shows the paid list, empty here, until btn_free switches to
        // free bookmarks.
        expectEmpty();
        screen().findViewById(R.id.btn_free).performClick();
        expectNames(SARA);
        openProfile(0);
        // A profile opened from a free bookmark must open as free.
        assertEquals("free", profile().expertType);
        assertTrue(profile().isDataLoaded);
        screen().findViewById(R.id.btn_bookmark).performClick();
        TestSupport.idleUntil(() -> !bookmarked("1", "free") && shown(R.id.btn_bookmark));
    }
}
