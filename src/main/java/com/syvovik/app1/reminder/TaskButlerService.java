/*
 * Background worker that keeps the reminder table and the alarm schedule in step. Given a positive
 * fixture_id, as OnAlarmReceiver sends after a notification, it deletes that reminder row.
 * Otherwise, as at boot, it walks every reminder row, re-arms the alarms still due and deletes the
 * rows whose time has passed.
 */
package com.syvovik.app1.reminder;

import android.content.Intent;
import android.database.Cursor;

import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants.Database;
import com.syvovik.app1.util.Util;

public class TaskButlerService extends WakefulIntentService {

/**
 *
 * <br> Started on boot completion and when a reminder has been sent
 */
    public TaskButlerService(){
        super("TaskButlerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // Yields -1 when the extra is absent; ids of 0 or below also take the rescan branch.
        int fixtureId = intent.getIntExtra("fixture_id", -1);
        if(fixtureId > 0){
            Util.logV("TaskButlerService : inside if : " + fixtureId);
            SchedulerDAO.removeReminderFromDB(getApplicationContext(), fixtureId);
        }else{
            Util.logV("TaskButlerService : controls comes here when boot is completed : " + fixtureId);
            Cursor cursor = getContentResolver().query(Database.REMINDER_CONTENT_URI, null, null, null, null);
            if(cursor != null && cursor.moveToFirst()){
                do {
                Task task = new Task();
                int reminderId = cursor.getInt(cursor.getColumnIndex(Database.REMINDER_ID));
                // Any alarm still held for this id is cleared before it is set again or its row is
                // removed.
                TaskAlarm.cancelAlarm(this, reminderId);
                long alarmTime = cursor.getLong(cursor.getColumnIndex(Database.REMINDER_TIME));
                // A time equal to now still counts as due. A reminder one minute past is deleted
                // without any notification being shown.
                if(alarmTime >= System.currentTimeMillis()){
                    task.setID(reminderId);
                    task.setDateDue(alarmTime);
                    TaskAlarm.setAlarm(getApplicationContext(), task);
                }else{
//                    delete from the reminder table
                    SchedulerDAO.removeReminderFromDB(getApplicationContext(), reminderId);
                }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
