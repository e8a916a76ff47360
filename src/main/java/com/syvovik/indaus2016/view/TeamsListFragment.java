/*
 * Lists the teams from the team content URI, ordered by pool, through a cursor loader, and reports
 * the clicked team's id to the host activity. onCreate builds the adapter with no cursor and
 * starts the loader. The adapter is bound to the list only in onLoadFinished, and onLoaderReset
 * clears its cursor. onAttach requires the host to implement TeamsListFragmentInteractionListener
 * and onDetach clears it, so clicks are forwarded only while the fragment is attached. Clicks on
 * section headers are logged, and data rows are mapped to a cursor row whose team_id is sent to
 * the listener.
 */
package com.syvovik.indaus2016.view;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.SectionCursorAdapter;
import com.syvovik.app1.controller.TeamListAdapter;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * A simple {@link ListFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TeamsListFragment.TeamsListFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TeamsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Distinct from StandingsFragment's 200, since both register with the activity's loader
     * manager.
     */
    private static final int LOADER_ID = 300;
    private TeamsListFragmentInteractionListener mListener;

    TeamListAdapter mCursorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cursor is null until the loader delivers one.
        mCursorAdapter = new TeamListAdapter(getActivity().getApplicationContext(), null);
        // initLoader reuses a loader already registered under this id, otherwise it calls
        // onCreateLoader.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ListFragment looks for a ListView with id android.R.id.list in this layout.
        View view = inflater.inflate(R.layout.fragment_common_list, null);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host does not implement the listener.
            mListener = (TeamsListFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TeamsListFragmentInteractionListener");
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detachment are ignored.
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView l,
                                android.view.View v,
                                int position,
                                long id) {
        super.onListItemClick(l, v, position, id);

        // Get the item that was clicked
        if (mListener != null) {

            // The list's adapter is set only in onLoadFinished, so a clickable row means a
            // TeamListAdapter is bound.
            TeamListAdapter adapter = ((TeamListAdapter) l.getAdapter());
            // Only a position other than NO_CURSOR_POSITION is used to read the cursor.
            int cursorPosition = adapter.getCursorPositionWithoutSections(position);

            Object selectionObject = adapter.getItem(position);
            Util.logE("on item click :  " + position + " selection object  ; " + selectionObject);
            // Pool header rows are only logged and map to no team.
            if (adapter.isSection(position) && selectionObject != null) {
                Util.logE("on item click inside if :  " + selectionObject);

            } else if (cursorPosition != SectionCursorAdapter.NO_CURSOR_POSITION) {
                Util.logE("on item click inside else if :cursorPosition :  " + cursorPosition + " list position : " + position);
                Cursor cursor = adapter.getCursor();
                cursor.moveToPosition(cursorPosition);
                // getColumnIndex returns -1 if the projection lacks team_id; it is listed in
                // onCreateLoader.
                int team_id = cursor.getInt(cursor.getColumnIndex("team_id"));

                Util.logV("on list item click :" + team_id);

                mListener.onTeamsListFragmentInteraction(team_id);
            } else {
                Util.logE("on item click outer else :  " + adapter.getItem(position));
            }
        }

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only these columns are queried; _id is the row id column that Android's CursorAdapter
        // requires.
        String[] projection = {
                "_id",
                "team_id",
                "name",
                "logo",
                "pool_id",
                "pool_name"
        };
        // Keeps the teams of each pool next to each other in the cursor.
        String sortOrder = "pool_id  ASC  ";
        CursorLoader loader = new CursorLoader(this.getActivity().getApplicationContext(),
                Constants.Database.TEAM_CONTENT_URI, projection, null, null, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursorAdapter.swapCursor(data);
        // First binding of the adapter; it also makes the list shown in place of the progress
        // indicator.
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the reference to the cursor the loader is about to close.
        mCursorAdapter.swapCursor(null);
    }




    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface TeamsListFragmentInteractionListener {
        /**
         * Receives the team_id read from the clicked row's cursor position.
         */
        void onTeamsListFragmentInteraction(int id);
    }

}
