/*
 * Drives the reminder features end to end under Robolectric. Each test taps a fixtures-tab bell or
 * a menu item and fills the reminder dialog. It then checks the reminder table, the scheduled
 * alarms, the fixture's has_alert flag and the latest toast. reminders() and alarmTimes() both
 * format entries as "fixture@time", so one expected list can be checked against the stored rows
 * and against the alarms. Later tests fire the alarm, run TaskButlerService by hand and broadcast
 * boot completion, waiting with AppHost.idleUntil wherever the work finishes later. Every test
 * begins with start(), which serves data and opens the tournament screen.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.reminder.TaskButlerService;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Constants.Database;
import com.syvovik.app1.view.FavouriteMatchesFragment;
import com.syvovik.app1.view.FixturesListFragment;
import com.syvovik.app1.view.ReminderFragment;
import com.syvovik.app1.view.TeamActivity;
import com.syvovik.app1.view.TeamsListFragment;
import com.syvovik.app1.view.TournamentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Reminders: one fixture's, the favourites' remove, a whole team's, one falling due, and boot; and
 * the rules they rest on.
 */
public class ReminderTest extends AppTestBase {

    /** Fixture 2, Australia v England, 2090-03-20 14:00 GMT. */
    private static final long MATCH_2 = 3793701600000L;
    /**
     * Millisecond units for building expected times; DAY is 86,400,000 ms, and all three are long
     * so that products such as 30 * DAY stay exact.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /**
     * The tournament screen opened by start(), which the tab and bell helpers use.
     */
    private TournamentActivity activity;

    /**
     * Serves the test data before starting the app, so the start's download stores the fixtures
     * that the bells refer to.
     */
    @Before
    public void start() throws Exception {
        serve();
        activity = startApp();
    }

    /**
     * Shows a tab of this test's tournament screen through the base class helper and returns its
     * list.
     */
    private ListView showTab(int tab, Class<? extends android.support.v4.app.ListFragment> cls) {
        return showTab(activity, tab, cls);
    }

    /** Taps the bell of a fixtures-tab row, as it is bound now. */
    private void tapBell(int position) {
        // Tab 2 is the fixtures tab; the expected values below show that position 1 is fixture 2
        // and position 2 is fixture 3.
        ListView list = showTab(2, FixturesListFragment.class);
        // A fresh row is bound with no view to recycle, so the bell reflects the database as it is
        // now.
        list.getAdapter().getView(position, null, list).findViewById(R.id.fixture_reminder).performClick();
        // Gives the click's dialog or toast time to appear before the caller looks for it.
        AppHost.idleFor(100);
    }

    /** Fills the reminder dialog showing on an activity and presses OK. */
    private static void answerReminderDialog(FragmentActivity host, String number, int unit) {
        // If no dialog showed, the lookup gives null and the instanceof check fails.
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("reminder_dialog");
        assertTrue(fragment instanceof ReminderFragment);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ((EditText) dialog.findViewById(R.id.reminder_editText)).setText(number);
        ((Spinner) dialog.findViewById(R.id.reminder_spinner)).setSelection(unit);
        // Idles between filling the fields and pressing OK, and again after it, so the dialog's
        // work and any toast have run before the caller asserts.
        AppHost.idleFor(100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(100);
    }

    private static List<ScheduledAlarm> alarms() {
        // Robolectric's shadow records the alarms the app sets, so tests can inspect and fire them
        // without a real clock.
        AlarmManager alarmManager = (AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    private static List<String> alarmTimes() {
        List<String> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            // The saved intent of each alarm's PendingIntent carries the fixture id as an int
            // extra; joined with the trigger time, it matches the format of reminders().
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            times.add(intent.getExtras().getInt("edu.worcester.cs499summer2012.TASK_ID") + "@" + alarm.triggerAtTime);
        }
        return times;
    }

    /** Read in one query, since the service thread may delete rows meanwhile. */
    private static List<String> reminders() {
        List<String> reminders = new ArrayList<>();
        // Ordered by fixture_id so the list compares stably against expected values; the try block
        // closes the cursor.
        try (Cursor cursor = AppHost.app().getContentResolver().query(Database.REMINDER_CONTENT_URI, null, null, null, "fixture_id")) {
            while (cursor.moveToNext()) {
                reminders.add(cursor.getString(cursor.getColumnIndexOrThrow("fixture_id")) + "@"
                        + cursor.getString(cursor.getColumnIndexOrThrow("reminder_time")));
            }
        }
        return reminders;
    }

    @Test
    public void theBellStoresAReminderSetsItsAlarmAndToastsItsTime() {
        tapBell(1);
        answerReminderDialog(activity, "30", ReminderFragment.MINUTE);

        // Worked value: 30 minutes is 1,800,000 ms, so both the reminder and the alarm are set at
        // MATCH_2 - 1,800,000 = 3793699800000.
        long reminderTime = MATCH_2 - 30 * MINUTE;
        assertEquals(Arrays.asList("2@" + reminderTime), reminders());
        assertEquals(Arrays.asList("2@" + reminderTime), alarmTimes());
        // has_alert on the fixture row records that the fixture has a reminder.
        assertEquals("1", value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 2"));
        assertEquals("Reminder set for 20/03/2090 07:00:00 PM", ShadowToast.getTextOfLatestToast());

        // The row now has a reminder: the bell only says so.
        tapBell(1);
        assertEquals(activity.getString(R.string.reminder_already_exist_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReminderDialogRefusesAnEmptyNumberAndATimeAlreadyPast() {
        tapBell(1);
        // An empty number is refused with its own toast.
        answerReminderDialog(activity, "", ReminderFragment.MINUTE);
        assertEquals("Alarm can not be empty", ShadowToast.getTextOfLatestToast());

        tapBell(2);
        // 100,000 days is 8,640,000,000,000 ms, which puts the reminder far before the epoch, so
        // it is refused as a past time.
        answerReminderDialog(activity, "100000", ReminderFragment.DAY);
        assertEquals(activity.getString(R.string.reminder_error_message), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the next assertion sees a newly shown toast rather than the
        // identical one just shown.
        ShadowToast.reset();
        // More digits than a whole number holds: the field keeps nine, a time long past.
        tapBell(2);
        // Kept to nine digits, 999,999,999 minutes is about 6 x 10^13 ms before the match, again a
        // past time.
        answerReminderDialog(activity, "99999999999", ReminderFragment.MINUTE);
        assertEquals(activity.getString(R.string.reminder_error_message), ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves a stored reminder or an alarm behind.
        assertEquals(0, reminders().size());
        assertEquals(0, alarms().size());
    }

    @Test
    public void hoursAndDaysCountBackFromTheMatchWithoutOverflow() {
        tapBell(1);
        // 30 days is 2,592,000,000 ms, more than Integer.MAX_VALUE (2,147,483,647), so the
        // expected value only holds if the offset is worked out in long; an int product would
        // wrap.
        answerReminderDialog(activity, "30", ReminderFragment.DAY);
        tapBell(2);
        // Fixture 3 is two days after fixture 2, and 5 hours (18,000,000 ms) are taken off its
        // time.
        answerReminderDialog(activity, "5", ReminderFragment.HOUR);
        long match3 = MATCH_2 + 2 * DAY;
        assertEquals(Arrays.asList("2@" + (MATCH_2 - 30 * DAY), "3@" + (match3 - 5 * 60 * MINUTE)), reminders());
    }

    @Test
    public void theDeleteIconOfAFavouriteCancelsItsAlarmAndRemovesIt() {
        tapBell(1);
        answerReminderDialog(activity, "30", ReminderFragment.MINUTE);
        // Tab 4 lists the favourites, the fixtures that have a reminder; in these rows the sync
        // icon is hidden and the reminder icon removes the reminder.
        ListView list = showTab(4, FavouriteMatchesFragment.class);
        assertEquals(1, list.getAdapter().getCount());
        View favourite = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, favourite.findViewById(R.id.fixture_sync).getVisibility());

        favourite.findViewById(R.id.fixture_reminder).performClick();
        // The removal finishes later, so the test waits up to 5000 ms for the list to empty before
        // it checks the table, the alarms, the flag and the toast.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() == 0, 5000));
        assertEquals(0, reminders().size());
        assertEquals(0, alarms().size());
        assertEquals("0", value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 2"));
        assertEquals(activity.getString(R.string.reminder_remove_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addReminderForAllSetsRemindersForTheTeamsFixturesAhead() {
        // Position 0 of the teams list is a pool header, so position 1 is the first team.
        ListView teams = showTab(0, TeamsListFragment.class);
        teams.performItemClick(null, 1, teams.getItemIdAtPosition(1));
        // Waits up to 5000 ms for the team screen to start.
        TeamActivity team = AppHost.followTo(TeamActivity.class, 5000);

        shadowOf(team).clickMenuItem(R.id.action_add_reminder_all);
        AppHost.idleFor(100);
        // Answering 0 minutes still gives a reminder 30 minutes before the match, as the expected
        // time below shows.
        answerReminderDialog(team, "0", ReminderFragment.MINUTE);

        // India: fixture 1 is past and skipped; fixture 3, ahead, 30 minutes before by default.
        long reminderTime = MATCH_2 + 2 * DAY - 30 * MINUTE;
        // The team's reminders are written later; the wait ends once exactly one row exists.
        assertTrue(AppHost.idleUntil(() -> reminders().size() == 1, 5000));
        assertEquals(Arrays.asList("3@" + reminderTime), reminders());
        assertEquals(Arrays.asList("3@" + reminderTime), alarmTimes());
    }

    @Test
    public void aDueReminderNotifiesRemovesItselfAndItsNotificationOpensTheFixture() {
        // Vibration and a ringtone are set before the reminder fires, so the notification can be
        // checked for both.
        PreferenceManager.getDefaultSharedPreferences(AppHost.app()).edit()
                .putBoolean(Constants.PreferenceKeys.PREF_NOTIFICATION_VIBRATE, true)
                .putString(Constants.PreferenceKeys.PREF_NOTIFICATION_RINGTONE, "content://media/internal/audio/media/7")
                .commit();
        tapBell(1);
        answerReminderDialog(activity, "30", ReminderFragment.MINUTE);

        AlarmManager alarmManager = (AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE);
        // Firing the alarm sends its PendingIntent; idling the main looper runs what that
        // triggers, which posts the notification.
        shadowOf(alarmManager).fireAlarm(alarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notificationManager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the fixture's id, 2.
        Notification notification = shadowOf(notificationManager).getNotification(2);
        assertEquals("Australia v/s England", shadowOf(notification).getContentText().toString());
        assertEquals("Chennai", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertTrue(Arrays.equals(Constants.VIBRATION_PATTERN, notification.vibrate));
        assertEquals(Uri.parse("content://media/internal/audio/media/7"), notification.sound);
        // Firing the alarm takes a wake lock, which is still held at this point and is released
        // only after the service below has run.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(TaskButlerService.class.getName(), service.getComponent().getClassName());
        // The started service does not run by itself here, so the captured intent is run by hand
        // through create and startCommand.
        Robolectric.buildService(TaskButlerService.class, service).create().startCommand(0, 1);
        // The service deletes the reminder, then clears the fixture's flag.
        assertTrue(AppHost.idleUntil(() -> reminders().isEmpty()
                && "0".equals(value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 2")), 5000));
        // Once the service's work is done, the wake lock is released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Starting the notification's saved intent opens the tournament screen on the fixtures
        // tab, with fixture 2 as the fixtures fragment's argument.
        TournamentActivity opened = (TournamentActivity) AppHost.start(shadowOf(notification.contentIntent).getSavedIntent());
        AppHost.idleFor(200);
        assertEquals(2, ((ViewPager) opened.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(2, AppHost.fragment(opened, FixturesListFragment.class).getArguments().getInt("fixture_id"));
    }

    @Test
    public void afterBootRemindersAheadGetTheirAlarmsAgainAndPastOnesGo() {
        // One reminder falls a day before fixture 2; the other, for fixture 1, falls 1000 ms after
        // the epoch, long past.
        SchedulerDAO.addReminderToDB(AppHost.app(), 2, MATCH_2 - DAY);
        SchedulerDAO.addReminderToDB(AppHost.app(), 1, 1000L);

        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the boot broadcast, which starts the service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        // On the boot path the service starts without a fixture_id extra, unlike when a reminder
        // falls due.
        assertEquals(-1, service.getIntExtra("fixture_id", -1));
        Robolectric.buildService(TaskButlerService.class, service).create().startCommand(0, 1);

        // The past reminder is deleted and its fixture's flag is cleared; the one ahead stays and
        // gets an alarm at its stored time.
        assertTrue(AppHost.idleUntil(() -> reminders().size() == 1
                && "0".equals(value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 1")), 5000));
        assertEquals(Arrays.asList("2@" + (MATCH_2 - DAY)), reminders());
        assertEquals(Arrays.asList("2@" + (MATCH_2 - DAY)), alarmTimes());
        assertNull(value(Database.REMINDER_CONTENT_URI, "fixture_id", "fixture_id = 1"));
    }
}
