/*
 * Shows a frameless dialog with one player's name, matches, runs, wickets and photo. newInstance
 * packs the values as strings into the argument bundle. onCreate copies them into fields, and
 * onCreateView inflates the layout and writes them into its views through initialization. The
 * photo is fetched with the NetworkHandler image loader, and a drawable serves as fallback.
 */
package com.syvovik.app1.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.NetworkHandler;
import com.syvovik.app1.util.Util;

public class PlayerDetailFragment extends DialogFragment{

	private String mName;
	private String mPhotoUrl;
	private String mMatches;
	private String mRuns;
	private String mWickets;
	
	public PlayerDetailFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @return A new instance of fragment {@link PlayerDetailFragment}.
	 */
	public static PlayerDetailFragment newInstance(String playerName, String playerPhoto, String matchesPlayed, String runs,
			String wickets) {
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
		Bundle arguments = getArguments();
		if (arguments != null) {
			mName = arguments.getString("name");
			mPhotoUrl = arguments.getString("photo");
			mMatches = arguments.getString("matches");
			mRuns = arguments.getString("runs");
			mWickets = arguments.getString("wickets");
			Util.logV("photo url  : "+ mPhotoUrl);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_player_detail,
				container, false);
		// When the fragment is shown as a dialog, the dialog already exists by onCreateView, so
		// its window can be styled here.
		getDialog().getWindow().setBackgroundDrawableResource(
				R.drawable.playerdetail_fragment_background);
		
		// The animation style is set on the window attributes, so it governs how this dialog
		// appears and disappears.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		initialization(view);
		return view;

	}

	/**
	 * Must run after inflation, since it looks up views inside the given root.
	 */
	private void initialization(View view) {
		setTextToTextView(view, R.id.player_details_name, mName);
		setTextToTextView(view, R.id.player_details_matches, mMatches);
		setTextToTextView(view, R.id.player_details_runs, mRuns);
		setTextToTextView(view, R.id.player_details_wickets, mWickets);
		setImageToImageView(view, R.id.player_details_photo, mPhotoUrl);
	}

	private void setTextToTextView(View view,int viewId, String text) {
		((TextView) view.findViewById(viewId)).setText(text);
	}
	
	public void setImageToImageView(View view, int viewId, String url){
		CircularNetworkImageView iconView = ((CircularNetworkImageView)view.findViewById(viewId));
		// An empty URL skips the network request and leaves only the default image.
		if ( url.length() >0){
			iconView.setImageUrl(url,	NetworkHandler.getInstance(getActivity().getApplicationContext()).getImageLoader());
		}	
		// NetworkImageView shows this default while no URL is set or while the image loads.
		iconView.setDefaultImageResId(R.drawable.team_logo);
	}
	

}
