/*
 * Checks each tab of the tournament screen against served data: the teams list with pool headers,
 * live matches, fixtures with their reminder icons and team logos, the points table, and
 * favourites. Each of these tests serves data or cuts the network, starts the app, switches to a
 * tab with showTab and binds rows through the adapter to read their texts and visibilities. Taps
 * that open a team are checked through openedTeam, which takes the next started activity intent.
 * The last two tests feed MatrixCursor rows straight to TeamListAdapter and SchedulerDAO, without
 * starting the app, to check section positions and the scroll position.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.syvovik.app1.controller.TeamListAdapter;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.view.FavouriteMatchesFragment;
import com.syvovik.app1.view.FixturesListFragment;
import com.syvovik.app1.view.LiveMatchesListFragments;
import com.syvovik.app1.view.StandingsFragment;
import com.syvovik.app1.view.TeamActivity;
import com.syvovik.app1.view.TeamsListFragment;
import com.syvovik.app1.view.TournamentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The tournament screen's tabs and the rules they rest on. */
public class TabsTest extends AppTestBase {

    /**
     * The tournament screen of the current test; each UI test sets it from startApp before it uses
     * the helpers.
     */
    private TournamentActivity activity;

    private ListView showTab(int tab, Class<? extends ListFragment> cls) {
        return showTab(activity, tab, cls);
    }

    private static View row(ListView list, int position) {
        // Binds a fresh row with no view to recycle, so the view matches the adapter's current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    private static int openedTeam() {
        // Takes the next started activity intent off Robolectric's record, so each call sees the
        // next start; the intent must target TeamActivity, and -1 means it had no team_id.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("team_id", -1);
    }

    /** The system pauses the tournament screen under a team screen, and resumes it on back. */
    private void backFromTheTeamScreen() {
        // Pauses and then resumes the tournament screen, in that order, matching the lifecycle it
        // goes through around a team screen between two logo taps.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void teamsTabListsTeamsUnderTheirPoolAndATapOpensTheTeam() throws Exception {
        String logo = "http://scores.example/images/india.png";
        // Only the first empty logo in teams.json gets the URL; the row check below shows that it
        // is India's.
        serve("teams.json", testData("teams.json").replaceFirst("\"logo\": \"\"", "\"logo\": \"" + logo + "\""));
        activity = startApp();
        ListView list = showTab(0, TeamsListFragment.class);

        // The lists hold one entry per position: headers at 0 and 3 and team rows in between, with
        // null where that view gives no text.
        assertEquals(Arrays.asList("Group A", null, null, "Group B", null), texts(list, R.id.header_title));
        assertEquals(Arrays.asList(null, "India", "Australia", null, "England"), texts(list, R.id.team_name));
        // India's row, recycled for Australia, which has no logo, drops India's logo.
        View india = row(list, 1);
        // The logo view keeps its URL in a private field, read here by reflection.
        assertEquals(logo, ReflectionHelpers.getField(india.findViewById(R.id.team_logo), "mUrl"));
        // Passing India's row as the view to recycle for position 2 checks that binding clears the
        // old URL when the new team has no logo.
        View recycled = list.getAdapter().getView(2, india, list);
        assertNull(ReflectionHelpers.getField(recycled.findViewById(R.id.team_logo), "mUrl"));
        // Position 3 is a pool header, so tapping it starts nothing.
        list.performItemClick(null, 3, list.getItemIdAtPosition(3));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        list.performItemClick(null, 4, list.getItemIdAtPosition(4));
        // Position 4 is England, team id 3.
        assertEquals(3, openedTeam());
    }

    @Test
    public void liveTabListsFixturesWithALiveMatchIdWithTheirLiveText() throws Exception {
        serve();
        activity = startApp();
        ListView list = showTab(1, LiveMatchesListFragments.class);

        assertEquals(Arrays.asList("India v/s Australia", "Australia v/s England"), texts(list, R.id.fixture_match_between));
        // Only the start of fixture 1's live text is checked.
        assertTrue(text(row(list, 0), R.id.live_update).startsWith("Live: Match complete."));
        assertEquals("Live: Match not yet started, stay tuned!", text(row(list, 1), R.id.live_update));
    }

    @Test
    public void liveTabShowsTheEmptyMessageWithoutMatches() {
        AppHost.disconnectNetwork();
        // With no network nothing is stored, so the list is empty and its empty view shows.
        activity = startApp();
        ListView list = showTab(1, LiveMatchesListFragments.class);
        assertEquals(0, list.getAdapter().getCount());
        TextView empty = (TextView) list.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.live_match_empty_message), empty.getText().toString());
    }

    @Test
    public void fixturesTabShowsEveryFixtureAndItsLogosOpenTheTeams() throws Exception {
        // Fixture 3's second side is the TBA team, which is not stored.
        serve("fixtures.json", testData("fixtures.json").replace("\"team_2_id\": 1,", "\"team_2_id\": 99,"));
        activity = startApp();
        ListView list = showTab(2, FixturesListFragment.class);

        assertEquals(Arrays.asList("India v/s Australia", "Australia v/s England", "England v/s India"),
                texts(list, R.id.fixture_match_between));
        View past = row(list, 0);
        assertEquals("15-03-2016", text(past, R.id.fixture_date));
        assertEquals("07:30 PM (GMT+05:30) ", text(past, R.id.fixture_time));
        assertEquals("Venue: Mumbai", text(past, R.id.fixture_venue));
        assertEquals("Result: Australia won", text(past, R.id.fixture_result));
        assertNull(text(past, R.id.fixture_prediction));
        assertNull(text(past, R.id.fixture_comments));
        // The past fixture shows no reminder bell; the fixture ahead shows one, and its sync icon
        // stays hidden.
        assertEquals(View.GONE, past.findViewById(R.id.fixture_reminder).getVisibility());
        View ahead = row(list, 1);
        assertEquals("Prediction: Close game", text(ahead, R.id.fixture_prediction));
        assertEquals(View.VISIBLE, ahead.findViewById(R.id.fixture_reminder).getVisibility());
        assertEquals(View.GONE, ahead.findViewById(R.id.fixture_sync).getVisibility());
        assertEquals("Comments: Day match", text(row(list, 2), R.id.fixture_comments));

        // Fixture 2's first side is Australia, id 2, and its second side is England, id 3.
        ahead.findViewById(R.id.fixture_team1_logo).performClick();
        assertEquals(2, openedTeam());
        // Each logo tap is followed by the pause and resume before the next tap.
        backFromTheTeamScreen();
        ahead.findViewById(R.id.fixture_team2_logo).performClick();
        assertEquals(3, openedTeam());
        backFromTheTeamScreen();

        // A side that is not stored opens its team screen without a title.
        row(list, 2).findViewById(R.id.fixture_team2_logo).performClick();
        Intent unknown = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(99, unknown.getIntExtra("team_id", -1));
        // Started directly, the team screen for id 99 finds no stored team and shows an empty
        // title.
        assertEquals("", ((TextView) AppHost.start(unknown).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void pointsTableOrdersByPointsThenNetRunRateAndATapOpensTheTeam() throws Exception {
        serve();
        activity = startApp();
        ListView list = showTab(3, StandingsFragment.class);

        // 10 points rank above 9 as numbers; England and Australia tie on points.
        assertEquals(Arrays.asList(null, "England", null, "Australia", "India"), texts(list, R.id.team_name));
        assertEquals(Arrays.asList("Group B", null, "Group A", null, null), texts(list, R.id.header_title));
        // Position 4 is India, team id 1.
        list.performItemClick(null, 4, list.getItemIdAtPosition(4));
        assertEquals(1, openedTeam());
    }

    @Test
    public void favouritesTabListsTheFixturesWithAReminder() throws Exception {
        // Added before the start, so the favourites tab lists fixture 3 from its first load.
        SchedulerDAO.addReminderToDB(AppHost.app(), 3, YEAR_2090);
        serve();
        activity = startApp();
        ListView list = showTab(4, FavouriteMatchesFragment.class);
        assertEquals(Arrays.asList("England v/s India"), texts(list, R.id.fixture_match_between));

        // Adding a second reminder while the tab is showing refreshes the list within 5000 ms,
        // without reopening the tab.
        SchedulerDAO.addReminderToDB(AppHost.app(), 2, YEAR_2090);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() == 2, 5000));
    }

    @Test
    public void sectionsSitBeforeEachRunOfOnePool() {
        // Three teams in two pools become five positions: header A, A1, A2, header B, B1.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "team_id", "name", "logo", "pool_name"});
        cursor.addRow(new Object[] {1, 10, "A1", "", "A"});
        cursor.addRow(new Object[] {2, 11, "A2", "", "A"});
        cursor.addRow(new Object[] {3, 20, "B1", "", "B"});
        TeamListAdapter adapter = new TeamListAdapter(AppHost.app(), null);
        // With no cursor the adapter has no rows.
        assertEquals(0, adapter.getCount());
        adapter.swapCursor(cursor);

        assertEquals(5, adapter.getCount());
        // The expected cursor row for each list position, with -99 marking a section header.
        int[] cursorPositions = {-99, 0, 1, -99, 2};
        for (int position = 0; position < 5; position++) {
            assertEquals(cursorPositions[position], adapter.getCursorPositionWithoutSections(position));
            assertEquals(cursorPositions[position] == -99, adapter.isSection(position));
        }
        // A header's item is its pool name.
        assertEquals("A", adapter.getItem(0));
        assertEquals("B", adapter.getItem(3));
        // Headers and team rows use different view types, two in all.
        assertFalse(adapter.getItemViewType(0) == adapter.getItemViewType(1));
        assertEquals(2, adapter.getViewTypeCount());

        MatrixCursor onePool = new MatrixCursor(new String[] {"_id", "team_id", "name", "logo", "pool_name"});
        onePool.addRow(new Object[] {1, 10, "A1", "", "A"});
        adapter.swapCursor(onePool);
        // One pool gives one header and one row; position 3 then lies outside the list and is not
        // a section.
        assertEquals(2, adapter.getCount());
        assertFalse(adapter.isSection(3));
    }

    @Test
    public void theFixturesScrollToTheFirstMatchNotYetPlayed() {
        // now is read once, so the four rows sit a day and an hour on either side of the same
        // instant.
        long now = System.currentTimeMillis();
        MatrixCursor cursor = new MatrixCursor(new String[] {"date_time"});
        // An empty cursor gives position 0.
        assertEquals(0, SchedulerDAO.getScrollPositionForCurrentDate(cursor));
        cursor.addRow(new Object[] {now - 86400000L});
        cursor.addRow(new Object[] {now - 3600000L});
        // When every match is past, the position is the row count, 2, one past the last row.
        assertEquals(2, SchedulerDAO.getScrollPositionForCurrentDate(cursor));
        cursor.addRow(new Object[] {now + 3600000L});
        cursor.addRow(new Object[] {now + 86400000L});
        // With matches ahead, the position is that of the first row not yet played: rows 0 and 1
        // are past, so it is 2.
        assertEquals(2, SchedulerDAO.getScrollPositionForCurrentDate(cursor));
    }
}
