package com.syvovik.indaus2016.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.NetworkHandler;
import com.syvovik.app1.util.Util;
import com.syvovik.app1.view.CircularNetworkImageView;

/**
 * A simple {@link DialogFragment} subclass. Use the {@link PlayerDetailFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class PlayerDetailFragment extends DialogFragment {

    /**
     * All stats are kept as strings and shown unformatted; any missing argument stays null.
     */
    private String mName, mPhotoUrl, mMatches, mWickets, mRuns;

    public PlayerDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param playerName    Player name.
     * @param playerPhoto   URL of player photo.
     * @param matchesPlayed Number of matches.
     * @param runs          Total number of runs scored.
     * @param wickets       Total number of wickets.
     * @return A new instance of fragment PlayerDetailFragment
     */
    public static PlayerDetailFragment newInstance(String playerName, String playerPhoto, String matchesPlayed, String runs, String wickets) {
        PlayerDetailFragment fragment = new PlayerDetailFragment();
        Bundle args = new Bundle();
        args.putString("name", playerName);
        args.putString("photo", playerPhoto);
        args.putString("matches", matchesPlayed);
        args.putString("runs", runs);
        args.putString("wickets", wickets);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created, which is when the style is applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mName = bundle.getString("name");
            mPhotoUrl = bundle.getString("photo");
            mMatches = bundle.getString("matches");
            mRuns = bundle.getString("runs");
            mWickets = bundle.getString("wickets");
            Util.logV("photo url  : " + mPhotoUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player_detail, container, false);
        // getDialog() is non-null only while this fragment is shown as a dialog, so it must not be
        // embedded as a plain fragment.
        getDialog().getWindow().setBackgroundDrawableResource(com.syvovik.indaus2016.R.drawable.playerdetail_fragment_background);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        initialization(v);
        return v;
    }


    private void initialization(View v) {
        setTextToTextView(v, R.id.player_details_name, mName);
        setTextToTextView(v, R.id.player_details_matches, mMatches);
        setTextToTextView(v, R.id.player_details_runs, mRuns);
        setTextToTextView(v, R.id.player_details_wickets, mWickets);
        setImageToImageView(v, R.id.player_details_photo, mPhotoUrl);
    }

    /**
     * The id must refer to a TextView in fragment_player_detail.
     */
    private void setTextToTextView(View v, int viewID, String text) {
        ((TextView) v.findViewById(viewID)).setText(text);
    }

    /**
     * A null or empty url skips the network request. The default image id is set in either case.
     */
    public void setImageToImageView(View v, int viewID, String url) {
        CircularNetworkImageView img = (CircularNetworkImageView) v.findViewById(viewID);
        if (url != null && url.length() > 0)
            img.setImageUrl(url, NetworkHandler.getInstance(getActivity().getApplicationContext()).getImageLoader());
        img.setDefaultImageResId(com.syvovik.indaus2016.R.drawable.team_logo);
    }
}
