/*
 * Builds and posts a fixture's reminder notification, and cancels it again. The fixture id from
 * the Task serves both as the notification id and as the PendingIntent request code, so each
 * fixture has one notification and its own tap action. Sound and vibration follow the shared
 * preferences read at posting time.
 */
package com.syvovik.app1.reminder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.syvovik.app1.R;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.view.TournamentActivity;

/**
 * Posts and cancels the reminder notification of a fixture. The fixture id is the notification id.
 */
public class NotificationHelper {

    /**
     * Page of the fixtures list in TournamentActivity's pager.
     */
    public static final int FIXTURES_TAB = 2;

    public void sendBasicNotification(Context context, Task task) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Tapping the notification opens the fixtures tab scrolled to this fixture.
        Intent intent = new Intent(context, TournamentActivity.class);
        intent.putExtra(Constants.ARG_PARAM_CURRENT_TAB, FIXTURES_TAB);
        intent.putExtra(Constants.ARG_PARAM_FIXTURE_ID, task.getID());
        // CLEAR_TOP brings an existing TournamentActivity forward and removes the activities above
        // it; NEW_TASK allows starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With the fixture id as request code each fixture keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, task.getID(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.team_logo)
                .setContentTitle(task.getName())
                .setContentText(task.getDescription())
                .setSubText(task.getVenue())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        String ringtone = prefs.getString(Constants.PreferenceKeys.PREF_NOTIFICATION_RINGTONE, null);
        // A missing or empty ringtone preference adds no sound.
        if (!TextUtils.isEmpty(ringtone)) {
            builder.setSound(Uri.parse(ringtone));
        }
        if (prefs.getBoolean(Constants.PreferenceKeys.PREF_NOTIFICATION_VIBRATE, false)) {
            builder.setVibrate(Constants.VIBRATION_PATTERN);
        }

        getNotificationManager(context).notify(task.getID(), builder.build());
    }

    /**
     * Expects the same fixture id that was passed to notify.
     */
    public void cancelNotification(Context context, int id) {
        getNotificationManager(context).cancel(id);
    }

    private NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
