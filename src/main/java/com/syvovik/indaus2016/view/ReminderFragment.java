/*
 * Shows a dialog where the user enters a lead time and picks its unit from a spinner, then
 * schedules a reminder that long before a match. With no team id, addReminder subtracts the lead
 * time from the stored match time. If the result is still in the future, it saves the reminder in
 * the database and sets an alarm for the fixture; otherwise it shows an error toast. With a team
 * id, the lead time is handed to AddReminderTask instead. The spinner listener keeps
 * mTimeTypeValue, the milliseconds per unit, in step with the selection, and the OK handler uses
 * it to convert the entered number.
 */
package com.syvovik.indaus2016.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.AddReminderTask;
import com.syvovik.app1.controller.ReminderManager;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Util;

import java.util.Calendar;

public class ReminderFragment extends DialogFragment {

    /**
     * Spinner positions: 0 is minutes, 1 hours, 2 days; onItemSelected switches on these.
     */
    public static final int MINUTE = 0;
    public static final int HOUR = 1;
    public static final int DAY = 2;
    private int mFixtureId;
    /**
     * Epoch milliseconds of the match start; addReminder overwrites it with the reminder time.
     */
    private long mMatchTime;

    EditText mTime;
    Spinner mTimeTypeSpinner;
    /**
     * Stays -1, the single-fixture path, only when there are no arguments; with arguments, a
     * missing team_id reads as 0.
     */
    int mTeamId = -1;
    /**
     * Milliseconds per chosen unit, one minute until the spinner reports a selection.
     */
    private long mTimeTypeValue = 60 * 1000;

    public static ReminderFragment newInstance(int fixtureId, long matchTime, int teamID) {

        ReminderFragment fragment = new ReminderFragment();
        Bundle args = new Bundle();
        args.putInt("fixture_id", fixtureId);
        args.putLong("match_time", matchTime);
        args.putInt("team_id", teamID);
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

    /**
     * Called from the OK handler only after it has checked that the field is not empty; the text
     * is parsed with Integer.parseInt.
     */
    public void addReminder() {
        String inputText = mTime.getEditableText().toString();
        int time = Integer.parseInt(inputText);
        // int times long is computed in long arithmetic: 2 with hours gives 2 × 3,600,000 =
        // 7,200,000 ms.
        long timeInMillis = time * mTimeTypeValue;
        Util.logV("dialog is ok" + timeInMillis + " time : " + time);

        mMatchTime = mMatchTime - timeInMillis;
        // For a 19:00 match and a 2-hour lead the reminder time becomes 17:00, and it is accepted
        // only if that moment is still ahead of the current clock.
        if (mMatchTime > Calendar.getInstance().getTimeInMillis()) {
            // Formats the reminder time in 12-hour form with AM/PM for the confirmation toast.
            String date = Util.getDate(mMatchTime, "dd/MM/yyyy hh:mm:ss a");
            Toast.makeText(getActivity(), getResources().getString(R.string.reminder_toast_message) + date, Toast.LENGTH_LONG).show();
            // The reminder is stored first, then an alarm is set for the same time and fixture.
            SchedulerDAO.addReminderToDB(getActivity().getApplicationContext(), mFixtureId, mMatchTime);
            ReminderManager.setAlarmToFixture(getActivity().getApplicationContext(), mMatchTime, mFixtureId);
        } else {
            Toast.makeText(getActivity(), R.string.reminder_error_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(R.string.reminder_dialog_title)
                .setPositiveButton(R.string.ok_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // No team: the reminder is for a single fixture and is computed
                                // here from its match time.
                                if (mTeamId == -1) {
                                    if (mTime == null || mTime.getEditableText() == null || mTime.getEditableText().length() == 0) {
                                        Toast.makeText(getActivity(), "Alarm can not be empty", Toast.LENGTH_SHORT).show();
                                    } else {
                                        addReminder();
                                    }

                                } else {
                                    // Team reminder: only the lead time in ms and the team id go
                                    // to AddReminderTask, which runs asynchronously.
                                    String inputText = mTime.getEditableText().toString();
                                    if (inputText.length() == 0) {
                                        Toast.makeText(getActivity(), "Alarm can not be empty", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    int time = Integer.parseInt(inputText);
                                    long timeInMillis = time * mTimeTypeValue;
                                    new AddReminderTask(getActivity(), mTeamId, timeInMillis).execute();
                                }
                            }
                        }
                )
                .setNegativeButton(R.string.cancel_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                /* User clicked Cancel */
                                dialog.dismiss();
                            }
                        }
                );
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_reminder, null);
        mTime = (EditText) view.findViewById(R.id.reminder_editText);
        mTimeTypeSpinner = (Spinner) view.findViewById(R.id.reminder_spinner);
        mTimeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Milliseconds per selected time unit
                switch (position) {
                    case MINUTE:
                        mTimeTypeValue = 60 * 1000;
                        break;
                    case HOUR:
                        mTimeTypeValue = 60 * 1000 * 60;
                        break;
                    case DAY:
                        mTimeTypeValue = 60 * 1000 * 60 * 24;
                        break;
                }
                Util.logV("spinner item selected" + position + "mTimeTypeValue" + mTimeTypeValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        builder.setView(view);
        return builder.create();
    }

}
