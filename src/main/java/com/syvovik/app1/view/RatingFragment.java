/*
 * Shows an alert dialog asking for a rating. Its positive button starts an ACTION_VIEW intent on
 * STORE_URL, and its negative button only dismisses the dialog.
 */
package com.syvovik.app1.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.syvovik.app1.R;

/**
 * Asks the user to rate the app; OK opens the app's store page.
 */
public class RatingFragment extends DialogFragment {

    /**
     * MenuTest compares the opened link with its own copy of this string, so the two must change
     * together.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.syvovik.app1";

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_dialog_text)
                .setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Called through the fragment, so it must still be attached when the
                        // button is tapped.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
                    }
                })
                .setNegativeButton(R.string.cancel_text, null)
                .create();
    }
}
