package com.syvovik.app1.view;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.PlayerListAdapter;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * A simple {@link ListFragment} subclass. Use the
 * {@link PlayerListFragment#newInstance} factory method to create an instance of
 * this fragment.
 * 
 */
public class PlayerListFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private PlayerListFragmentInteractionListener mListener;
	/**
	 * Registered with the activity's loader manager, so it must differ from the fixture (400) and
	 * live match (500) loader ids.
	 */
	private static final int LOADER_ID = 100;
	PlayerListAdapter mCursorAdapter;
	/**
	 * -1 means no team filter, and then every player is loaded.
	 */
	private int mParam_Team_Id = -1;
	View mHeaderView ;

	public PlayerListFragment() {
		Util.logV("PlayersFragment created") ;
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param teamID id of the team
	 * @return A new instance of fragment PlayerListFragment.
	 */
	public static PlayerListFragment newInstance(int teamID) {
		PlayerListFragment fragment = new PlayerListFragment();
		Bundle args = new Bundle();
		args.putInt("team_id", teamID);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam_Team_Id = getArguments().getInt("team_id");
		}
		mCursorAdapter = new PlayerListAdapter(getActivity()
				.getApplicationContext(), null, 0);

		getActivity().getSupportLoaderManager().initLoader(LOADER_ID,
				null, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_common_list, null);
		
		// The header is inflated here but added in onActivityCreated, before onLoadFinished calls
		// setListAdapter. Older ListView versions require addHeaderView to come before setAdapter.
		mHeaderView = inflater.inflate(R.layout.list_header_players, null);
		// The player type column is hidden in this list's header.
		mHeaderView.findViewById(R.id.player_type).setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mHeaderView != null) {
			getListView().addHeaderView(mHeaderView);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (PlayerListFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnPlayerFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Util.logV(" player position :"+ position + "id : "+ id);
		// Position 0 is the header row, so each data row sits one below its cursor row. For
		// example, list position 3 reads cursor row 2. Clicks after detach are ignored because
		// mListener is null then.
		if (null != mListener && position > 0) {
			Cursor cursor = mCursorAdapter.getCursor();
			//subtracting one as the position includes Header view as well
			cursor.moveToPosition(position -1 );
			// Columns are looked up by name, and getColumnIndex returns -1 for a missing column.
			String playerName = cursor.getString(cursor
					.getColumnIndex("name")); 
            String photoUrl = cursor.getString(cursor
                    .getColumnIndex("photo"));
            String matches = cursor.getString(cursor
                    .getColumnIndex("matches"));
            String runs = cursor.getString(cursor
                    .getColumnIndex("runs"));
            String wickets = cursor.getString(cursor
                    .getColumnIndex("wickets"));
			// get Cursor and pass playerName
			mListener.onPlayerItemClick(playerName,photoUrl, matches, runs, wickets);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		String selection = null;
		if (mParam_Team_Id != -1) {
			selection = "team_id = " + mParam_Team_Id;
		}

		// The counts are compared as integers, so 10 matches sort above 9 instead of after it as
		// text would. Players sort by matches, then runs, then wickets, all descending.
		String orderBy = "CAST (matches as INTEGER)  DESC, CAST (runs as INTEGER) DESC, CAST (wickets as INTEGER) DESC ";
		CursorLoader loader = new CursorLoader(getActivity()
				.getApplicationContext(), Constants.Database.PLAYER_CONTENT_URI,
				null, selection, null, orderBy);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mCursorAdapter.swapCursor(data);
		// Runs on every load. The header has already been added in onActivityCreated.
		setListAdapter(mCursorAdapter);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mCursorAdapter.swapCursor(null);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 */
	public interface PlayerListFragmentInteractionListener {
		public void onPlayerFragmentInteraction(String uri);

		void onPlayerItemClick(String name, String photoUrl, String matches, String runs,
				String wickets);
	}

}
