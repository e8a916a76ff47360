/*
 * Turns fixture data into a Task whose id is the fixture id and passes it to TaskAlarm.setAlarm.
 * The three overloads differ only in which Task fields they set before scheduling: all fields,
 * title only, or just id and due time. Each takes its own Context, so none of them uses the
 * instance field.
 */
package com.syvovik.indaus2016.controller;

import android.content.Context;

import com.syvovik.app1.reminder.Task;
import com.syvovik.app1.reminder.TaskAlarm;

public class ReminderManager {
public static final String TITLE = "cricket match title";
public static final String DESCRIPTION = "cricket match description";
public static final String TIME_ZONE = "India";
/**
 * Evaluates to 600.
 */
public static final int MINUTES_BEFORE = 60 * 10;
Context mContext;

ReminderManager(Context context) {
    mContext = context;
}

/**
 * dateDue is passed through to the Task unchanged, so its unit is whatever TaskAlarm expects.
 */
public static void setAlarmToFixture(Context context,
                                     long dateDue,
                                     String title,
                                     String description,
                                     String venue,
                                     int fixtureId) {
    Task task = new Task();
    task.setID(fixtureId);
    task.setName(title);
    task.setDescription(description);
    task.setVenue(venue);
    task.setDateDue(dateDue);
    TaskAlarm.setAlarm(context, task);
}

public static void setAlarmToFixture(Context context,
                                     long dateDue,
                                     String title,
                                     int fixtureId) {
    Task task = new Task();
    task.setID(fixtureId);
    task.setName(title);
    task.setDateDue(dateDue);
    TaskAlarm.setAlarm(context, task);
}

public static void setAlarmToFixture(Context context,
                                     long dateDue,
                                     int fixtureId) {
    Task task = new Task();
    task.setID(fixtureId);
    task.setDateDue(dateDue);
    TaskAlarm.setAlarm(context, task);
}
}
