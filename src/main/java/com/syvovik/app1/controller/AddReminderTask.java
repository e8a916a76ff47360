/*
 * Schedules reminders for each fixture row returned for one team, on a background thread, while a
 * progress dialog is shown. The constructors take the context, an optional team id and an optional
 * offset, and stamp the creation time. doInBackground subtracts the offset from each match time
 * and, for each result not before that stamp, stores the reminder through SchedulerDAO and sets an
 * alarm through ReminderManager. onPreExecute shows the dialog, and onPostExecute or onCancelled
 * dismisses it.
 */
package com.syvovik.app1.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.WindowManager;

import com.syvovik.app1.R;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

import java.util.Calendar;

public class AddReminderTask extends AsyncTask {
    Context mContext;

    /**
     * Stays -1 with the context-only constructor, and is passed unchanged to the fixture query.
     */
    int mTeamId=-1;
    /**
     * Offset in milliseconds, since it is subtracted from date_time and the result is compared
     * with a getTimeInMillis value; 0 means doInBackground replaces it with
     * Constants.DEFAULT_REMINDER_TIME.
     */
    long mTime=0;
    long mCurrentTime;
    ProgressDialog mProgressDialog;

    public AddReminderTask(Context context) {
        mContext = context;
        init();
    }

    public AddReminderTask(Context context, int team_id) {
        mContext = context;
        mTeamId = team_id;
        init();
    }

    public AddReminderTask(Context context, int team_id, long time) {
        mContext = context;
        mTeamId = team_id;
        mTime = time;
        init();
    }

    private void init() {
        // Taken once when the task is built, not when it runs, so a task that waits before
        // executing compares against an older instant.
        mCurrentTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showProgressDialog();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Cursor cursor = SchedulerDAO.getAllFixturesOfTeam(mContext, mTeamId, null);
        if (cursor != null) {
            if(cursor.moveToFirst()) {
                // default reminder offset: 30 minutes before the match
                if (mTime == 0)
                    mTime = Constants.DEFAULT_REMINDER_TIME;
                do {
                    // Example: a match at 10:00 with the default offset gives 9:30.
                    long reminderTime = cursor.getLong(cursor.getColumnIndex("date_time"))
                            - mTime;
                    // A reminder that would fall before the creation time is only logged. For
                    // example, with a 30-minute offset, a match starting 20 minutes after creation
                    // gives a reminder 10 minutes in the past, which is skipped.
                    if(reminderTime>=mCurrentTime) {
                        int fixtureId = cursor.getInt(cursor.getColumnIndex("fixture_id"));
                        // The database row is written before the alarm is set, once per qualifying
                        // fixture.
                        SchedulerDAO.addReminderToDB(mContext, fixtureId, reminderTime);
                        ReminderManager.setAlarmToFixture(mContext, reminderTime, fixtureId);
                        Util.logV("added reminder to fixture :"+fixtureId);
                    }
                    else{
                        Util.logE(" unable to add reminder for match time :"+reminderTime+" which is less than  current time : "+mCurrentTime);

                    }
                } while (cursor.moveToNext());
            }
            // With a null cursor nothing is scheduled and the task still returns null.
            cursor.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        dismissProgressDialog();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissProgressDialog();
    }
    /**
     * Shows the progress dialog
     */
    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getString(R.string.reminder_progress_message));
        // Anchors the dialog to the top of the screen, and the window's y offset below moves it
        // 200 pixels down from that edge.
        mProgressDialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams wlp = mProgressDialog.getWindow().getAttributes();
        wlp.y=200;
        mProgressDialog.getWindow().setAttributes(wlp);
        mProgressDialog.show();
    }

    /**
     * Hides the progress dialog
     */
    private void dismissProgressDialog() {
        // Guards the case where showProgressDialog never created the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
