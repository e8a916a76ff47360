/*
 * Dialog asking how long before a match to remind, as a number plus a unit chosen in a spinner.
 * The spinner listener keeps the unit's length in milliseconds in mTimeTypeValue, and pressing OK
 * multiplies it by the typed number. With no team id (-1), addReminder subtracts that offset from
 * the match time. If the result is still in the future, it saves the reminder through SchedulerDAO
 * and schedules it through ReminderManager. With a team id, the offset is handed to an
 * AddReminderTask. onCreateDialog sets mTime and the spinner, so it must run before either button
 * handler.
 */
package com.syvovik.app1.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.AddReminderTask;
import com.syvovik.app1.controller.ReminderManager;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

import java.util.Calendar;

public class ReminderFragment extends DialogFragment {

	/**
	 * These values match spinner positions: 0 is minutes, 1 hours, 2 days.
	 */
	public static final int MINUTE = 0;
	public static final int HOUR = 1;
	public static final int DAY = 2;
	private int mFixtureId;
	private long mMatchTime;
	EditText mTime;
	Spinner mTimeTypeSpinner;

	/**
	 * -1 selects the single-fixture path in the OK handler.
	 */
	int mTeamId = -1;

	/**
	 * Minutes until the spinner reports a selection.
	 */
	private long mTimeTypeValue = Constants.MINUTE_IN_MILLIS;
	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * 
	 * @return A new instance of fragment ReminderFragment.
	 */
	public static ReminderFragment newInstance(int fixtureId, long matchTime,
			int teamId) {
		ReminderFragment fragment = new ReminderFragment();
		Bundle args = new Bundle();
		args.putInt("fixture_id", fixtureId);
		args.putLong("match_time", matchTime);
		args.putInt("team_id", teamId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mFixtureId = bundle.getInt("fixture_id");
			mMatchTime = bundle.getLong("match_time");
			mTeamId = bundle.getInt("team_id");
		}
	}

	public void addReminder(){
		// Integer.parseInt throws NumberFormatException on text that is not an int.
		int time = Integer.parseInt(mTime.getEditableText()
				.toString());
		// The int is widened to long before multiplying. For example, 30 hours is 30 * 3,600,000 =
		// 108,000,000 ms.
		long total = time * mTimeTypeValue;
		Util.logV("dialog is ok" + total  + " time : "+ time);
		// mMatchTime now holds the reminder time. For example, a match at T with 2 hours entered
		// gives T - 7,200,000.
		mMatchTime = mMatchTime - total;
		// A reminder time at or before now shows the error toast and stores nothing.
		if (mMatchTime  >  Calendar.getInstance().getTimeInMillis()){
			String date = Util.getDate(mMatchTime, Constants.REMINDER_TOAST_DATE_FORMAT);
			 Toast.makeText(getActivity(), getResources().getString(R.string.reminder_toast_message) + date, Toast.LENGTH_LONG).show();
			 // The reminder row is written before the alarm is set for the same time and fixture.
			 SchedulerDAO.addReminderToDB(getActivity().getApplicationContext(), mFixtureId, mMatchTime);
			 ReminderManager.setAlarmToFixture(getActivity().getApplicationContext(), mMatchTime, mFixtureId);
		} else {
			Toast.makeText(getActivity(), R.string.reminder_error_message, Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.reminder_dialog_title)
				.setPositiveButton(R.string.ok_text,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// Only the single-fixture path checks mTime for null before
								// reading it.
								if (mTeamId == -1) {
									if (mTime != null && mTime.getEditableText() !=null && mTime.getEditableText().length() !=0) {
										addReminder();
									}else {
	                                    Toast.makeText(getActivity(), "Alarm can not be empty" , Toast.LENGTH_SHORT).show();
									}
								} else {
									if (mTime.getEditableText() != null && mTime.getEditableText().length() != 0) {
										int time = Integer.parseInt(mTime
												.getEditableText().toString());
										// Same product as in addReminder; the task gets only the
										// offset, not a match time.
										long total = time * mTimeTypeValue;
										new AddReminderTask(getActivity(), mTeamId, total).execute(); 
									} else {
										Toast.makeText(getActivity(), "Alarm can not be empty" , Toast.LENGTH_SHORT).show();
									}
								}
							}
						})
				.setNegativeButton(R.string.cancel_text,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.fragment_reminder, null);
		// The OK handler reads this field later, so it must be assigned before the dialog is
		// shown.
		mTime = (EditText) view.findViewById(R.id.reminder_editText);
		mTimeTypeSpinner = (Spinner) view.findViewById(R.id.reminder_spinner);
		mTimeTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View itemView,
					int position, long id) {
				// milliseconds per selected time unit
				switch (position) {
				case MINUTE:
					mTimeTypeValue = Constants.MINUTE_IN_MILLIS;
					break;
				case HOUR:
					// 3,600,000 ms per hour.
					mTimeTypeValue = 60 * 60 * 1000L;
					break;
				case DAY:
					// 86,400,000 ms per day.
					mTimeTypeValue = 24 * 60 * 60 * 1000L;
					break;
				// Any other position keeps the previous unit.
				default:
					break;
				}
				Util.logV("spinner item selected" + position
						+ "mTimeTypeValue" + mTimeTypeValue);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// The custom layout goes below the title and above the two buttons.
		builder.setView(view);
		return builder.create();
	}

}
