/*
 * Schedules a reminder for each upcoming fixture of one team in the background, while a progress
 * dialog sits near the top of the screen. The constructors record the context, the team id, a lead
 * time in milliseconds and the current time. Running the task then calls onPreExecute to show the
 * dialog, doInBackground to store reminders and set alarms through SchedulerDAO and
 * ReminderManager, and onPostExecute or onCancelled to dismiss the dialog.
 */
package com.syvovik.indaus2016.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.WindowManager;

import com.syvovik.app1.R;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Util;

import java.util.Calendar;
import com.syvovik.app1.controller.ReminderManager;

public class AddReminderTask extends AsyncTask{
    Context mContext;
    int mTeamId = -1;
    long mTime = 0;
    ProgressDialog mProgressDialog;
    /**
     * Taken at construction, not at execution, so reminders are compared with the time the task
     * was created.
     */
    long mCurrentTime;
    public AddReminderTask(Context context) {
        mContext = context;
        init();
    }

    public AddReminderTask(Context context, int teamId){
        mContext = context;
        mTeamId = teamId;
        init();
    }

    public AddReminderTask(Context context, int teamId, long time){
        mContext = context;
        mTeamId = teamId;
        mTime = time;
        init();
    }

    private void init(){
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
        if(cursor != null && cursor.moveToFirst()){
            // A lead time of 0, the default, becomes 30*60*1000 = 1,800,000 ms, which is thirty
            // minutes.
            if(mTime==0){
                mTime = 30*60*1000;
            }
            do{
                // The reminder falls mTime before the match. A date_time of 10,000,000 ms with the
                // default lead gives 8,200,000, which is kept only if mCurrentTime is at most
                // 8,200,000.
                long reminderTime = cursor.getLong(cursor.getColumnIndex("date_time"))-mTime;
                if(reminderTime>=mCurrentTime){
                    int fixtureId = cursor.getInt(cursor.getColumnIndex("fixture_id"));
                    SchedulerDAO.addReminderToDB(mContext, fixtureId, reminderTime);
                    ReminderManager.setAlarmToFixture(mContext, reminderTime, fixtureId);
                    Util.logV("added reminder to fixture :"+fixtureId);

                }else{
                    Util.logE(" unable to add reminder for match time :"+reminderTime+" which is less than  current time : "+mCurrentTime);
                }

            }while (cursor.moveToNext());
        }
        // Closed whether or not the cursor had any rows.
        if (cursor != null) {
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

    private void showProgressDialog(){
        // Needs a context that can show a dialog; the dialog is placed at the top with a 200-pixel
        // vertical offset.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getString(R.string.reminder_progress_message));
        mProgressDialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
        params.y=200;
        mProgressDialog.getWindow().setAttributes(params);

        mProgressDialog.show();

    }

    private void dismissProgressDialog(){
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }
}
