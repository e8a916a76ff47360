package com.syvovik.app1.controller;

import android.content.Context;

import com.syvovik.app1.reminder.Task;
import com.syvovik.app1.reminder.TaskAlarm;

/**
 * Schedules the reminders that are set by the user for fixtures.
 */
public class ReminderManager {
	
	public static final int MINUTES_BEFORE = 600;
    
	/**
	 * Contains the Title to be shown in notification. 
	 */
	public static final String TITLE = "cricket match title";
	
	/**
	 * Contains the Description of the notification 
	 */
	public static final String DESCRIPTION = "cricket match description";
	
	/**
	 * Contains the Time zone of the notification
	 */
	public static final String TIME_ZONE = "India";
	
	
	Context mContext;
	
	/**
	 * All scheduling methods are static, so no instance is needed to set an alarm.
	 */
	ReminderManager(Context context) {
		mContext = context;
	}
	
	/**
	 * The three overloads differ only in which Task fields they fill; fields not set keep Task's
	 * defaults.
	 */
	public static void setAlarmToFixture (Context context,  long fixtureTimeInMillis,String title, String description,String venue, int fixtureId) {
		
		
		Task task = new Task();
	    task.setID(fixtureId); // should be the match id
	    task.setName(title); //title to be shown in notification
	    task.setDescription(description); //description of the notification
	    task.setVenue(venue); //venue of the match
	    
	    // The due time is in epoch milliseconds, the same unit as the date_time column.
	    task.setDateDue(fixtureTimeInMillis);
	    
	    TaskAlarm.setAlarm(context, task);
		
	}
	
	public static void setAlarmToFixture (Context context,  long fixtureTimeInMillis,String title, int fixtureId) {
		Task task = new Task();
	    task.setID(fixtureId); // should be the match id
	    task.setName(title);//title to be shown in notification	    
	    task.setDateDue(fixtureTimeInMillis);
	    
	    TaskAlarm.setAlarm(context, task);
	}
	
	
	public static void setAlarmToFixture(Context context, long fixtureTimeInMillis,int fixtureId) {
		Task task = new Task();
	    task.setID(fixtureId); //should be a unique id i.e. match id
	    task.setDateDue(fixtureTimeInMillis);
	    
	    TaskAlarm.setAlarm(context, task);
	}
}
