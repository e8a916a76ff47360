/*
 * Turns a fired reminder alarm into a user notification, then asks TaskButlerService to drop the
 * stored reminder. The broadcast carries the fixture id under the same extra key that
 * TaskAlarm.getPendingIntent writes. The receiver looks that fixture up through the content
 * provider, builds a Task for NotificationHelper, and passes the id on as the fixture_id extra.
 */
package com.syvovik.app1.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.syvovik.app1.util.Constants.Database;

public class OnAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WakefulIntentService.acquireStaticLock(context);
        NotificationHelper notification = new NotificationHelper();
        // If the extras exist but lack this key, getInt yields 0. TaskButlerService treats any id
        // not above 0 as its rescan path, re-arming every stored reminder instead of deleting one.
        int fixtureId = intent.getExtras().getInt("edu.worcester.cs499summer2012.TASK_ID");
        notification.sendBasicNotification(context, getTaskForId(context, fixtureId));
        //delete the reminder
        Intent deleteIntent = new Intent(context, TaskButlerService.class);
        deleteIntent.putExtra("fixture_id", fixtureId);
        context.startService(deleteIntent);
    }

    /**
     * Returns a Task whose id is always set. Name, description (for example "Team A v/s Team B")
     * and venue are filled only when a fixture row matches; otherwise they keep Task's defaults.
     * The cursor is closed on both paths.
     */
    private Task getTaskForId(Context context, int fixtureId) {
        String whereCondition = Database.FIXTURE_ID + " = " + fixtureId;
        String matchBetween;
        String venue;
        Task task = new Task();
        task.setID(fixtureId);
        Cursor cursor = context.getContentResolver().query(Database.FIXTURE_CONTENT_URI,
                null, whereCondition, null, null);
        if(cursor != null && cursor.moveToFirst()){
            matchBetween = cursor.getString(cursor.getColumnIndex(Database.FIXTURE_TEAM_ONE_NAME)) + " v/s " +
                    cursor.getString(cursor.getColumnIndex(Database.FIXTURE_TEAM_TWO_NAME));
            venue = cursor.getString(cursor.getColumnIndex(Database.FIXTURE_PLACE));
            task.setName("Ind vs SL Alert");
            task.setDescription(matchBetween);
            task.setVenue(venue);
        }
        if (cursor != null) {
            cursor.close();
        }
        return task;
    }
}
