/*
 * Lists players from the player content provider under a header row, either all players or only
 * one team's, and hands the tapped player's stats to the hosting activity. onCreate reads the team
 * id and starts a loader registered in the activity's loader manager. onCreateLoader builds the
 * team selection, and onLoadFinished swaps the cursor in and attaches the adapter. The header is
 * inflated in onCreateView and added to the list in onActivityCreated, which shifts every data row
 * down by one position. onListItemClick undoes that shift to read the cursor row and forwards five
 * columns to PlayerListFragmentInteractionListener, which the activity must implement.
 */
package com.syvovik.indaus2016.view;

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
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link
 * PlayerListFragment.PlayerListFragmentInteractionListener} interface.
 */
public class PlayerListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Identifies the loader within the activity's loader manager, since onCreate registers it
     * there and not in the fragment's own manager.
     */
    private static final int LOADER_ID = 100;
    PlayerListAdapter mCursorAdapter;
    View mHeaderView;
    private PlayerListFragmentInteractionListener mListener;
    /**
     * -1 loads every player; any other value restricts the query to that team.
     */
    private int mParam_Team_Id = -1;

    public PlayerListFragment() {
        Util.logV("PlayersFragment created");
    }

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
            // Bundle.getInt returns 0 when team_id is absent, which then filters on team 0.
            mParam_Team_Id = getArguments().getInt("team_id");
        }

        // Built with no cursor; onLoadFinished fills it.
        mCursorAdapter = new PlayerListAdapter(getActivity().getApplicationContext(), null, 0);
        // Registered with the activity's loader manager, so the loader is tied to the activity and
        // looked up there by LOADER_ID.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_list, null);
        mHeaderView = inflater.inflate(
                R.layout.list_header_players, null);
        // The header's player_type column is hidden for this list.
        mHeaderView.findViewById(R.id.player_type).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mHeaderView is set in onCreateView; adding it once the list view exists puts it at
        // position 0.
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
        Util.logV(" player position :" + position + "id : " + id);
        // Position 0 is the header, so taps on it are ignored, and nothing is sent while no
        // listener is attached.
        if (mListener != null && position > 0) {
            Cursor cursor = mCursorAdapter.getCursor();
            // One is subtracted for the header: a tap at position 3 reads cursor row 2.
            cursor.moveToPosition(position - 1);
            String playerName = cursor.getString(cursor.getColumnIndex("name"));
            String photoUrl = cursor.getString(cursor.getColumnIndex("photo"));
            String matches = cursor.getString(cursor.getColumnIndex("matches"));
            String runs = cursor.getString(cursor.getColumnIndex("runs"));
            String wickets = cursor.getString(cursor.getColumnIndex("wickets"));
            // Passes the values as strings, read from the cursor by column name.
            mListener.onPlayerItemClick(playerName, photoUrl, matches, runs, wickets);
        }

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        String selection = null;
        if (mParam_Team_Id != -1) {
            // Team 12 gives "team_id = 12"; a null selection returns all rows.
            selection = "team_id = " + mParam_Team_Id;
        }

        CursorLoader loader = new CursorLoader(getActivity().getApplicationContext(),
                Constants.Database.PLAYER_CONTENT_URI, null, selection, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        mCursorAdapter.swapCursor(cursor);
        // Each finished load sets the same adapter again, after the new cursor is already in it.
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the adapter's cursor reference before the loader closes the cursor.
        mCursorAdapter.swapCursor(null);
    }

    public interface PlayerListFragmentInteractionListener {

        public void onPlayerFragmentInteraction(String msg);

        public void onPlayerItemClick(String playerName, String photoUrl, String matches, String runs, String wickets);

    }

}
