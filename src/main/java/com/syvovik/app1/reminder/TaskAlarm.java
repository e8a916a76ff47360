/*
 * Schedules and cancels one-shot reminder alarms that deliver a broadcast to OnAlarmReceiver, and
 * clears posted notifications through NotificationHelper. Every alarm for an id uses the same
 * PendingIntent from getPendingIntent, which lets a later set replace it and lets cancelAlarm find
 * it.
 */
package com.syvovik.app1.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TaskAlarm {

    public static final int REPEATING_ALARM = 1;
    public static final int PROCRASTINATOR_ALARM = 2;
    public static final String ALARM_EXTRA = "edu.worcester.cs499summer2012.TaskAlarm";

    /**
     * Rebuilding the PendingIntent with the same id matches the scheduled one, so the alarm is
     * removed and then the PendingIntent itself is cancelled.
     */
    public static void cancelAlarm(Context context, int id) {
        PendingIntent pi = getPendingIntent(context, id);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
        pi.cancel();
    }

    public static void cancelNotification(Context context, int id) {
        NotificationHelper cancel = new NotificationHelper();
        cancel.cancelNotification(context, id);
    }

    public static void setAlarm(Context context, Task task) {
        AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
        am.set(AlarmManager.RTC_WAKEUP, task.getDateDue(), getPendingIntent(context, task.getID()));
    }

    public static void setAlarm(Context context, long dueDate, int id) {
        AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, dueDate, getPendingIntent(context, id));
    }

    /**
     * The id doubles as the request code, so each id maps to its own PendingIntent.
     * FLAG_UPDATE_CURRENT keeps that one intent and refreshes its extra rather than creating
     * another.
     */
    static PendingIntent getPendingIntent(Context context, int id) {
        Intent intent = new Intent(context, OnAlarmReceiver.class).putExtra("edu.worcester.cs499summer2012.TASK_ID", id);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
