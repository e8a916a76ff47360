/*
 * Lists teams grouped by pool, loaded from the team content provider with a CursorLoader sorted by
 * pool_id. It follows the same lifecycle as the standings list: the adapter starts with no cursor,
 * onLoadFinished swaps in data, and onLoaderReset clears it. A click on a team row maps the list
 * position to a cursor row and passes that row's team_id to the host activity. The host must
 * implement TeamsListFragmentInteractionListener.
 */
package com.syvovik.app1.view;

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

public class TeamsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Section-aware adapter, created in onCreate with a null cursor until the loader delivers one.
     */
    TeamListAdapter mCursorAdapter;
    /**
     * Must differ from StandingsFragment's 200, because both register loaders with the activity's
     * LoaderManager.
     */
    private static final int LOADER_ID = 300;

    private TeamsListFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCursorAdapter = new TeamListAdapter(getActivity().getApplicationContext(), null);
        // An existing loader with this ID in the activity is reused, and its last cursor is
        // delivered again.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, TeamsListFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_common_list, null);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host does not implement the callback.
            mListener = (TeamsListFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TeamsListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks after detaching skip the callback.
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (null != mListener) {
            // Notify the active callbacks interface (the activity, if the
            // fragment is attached to one) that an item has been selected.

            TeamListAdapter adapter = (TeamListAdapter) l.getAdapter();
            // Maps the list position, which counts section headers, to a cursor row.
            // NO_CURSOR_POSITION means the position has no row.
            int cursorPosition = adapter.getCursorPositionWithoutSections(position);
            // The item at this position, together with isSection, tells a header apart from a team
            // row.
            Object selectionObject = adapter.getItem(position);

            Util.logE("on item click :  " + position + " selection object  ; " + selectionObject);
            // Section headers that return an item are only logged.
            if (adapter.isSection(position) && selectionObject != null) {
                //section
                Util.logE("on item click inside if :  " + selectionObject);

            } else if (cursorPosition != SectionCursorAdapter.NO_CURSOR_POSITION) {
                Util.logE("on item click inside else if :cursorPosition :  " + cursorPosition + " list position : " + position);
                Cursor cursor = adapter.getCursor();
                // The cursor is moved to the mapped row so team_id is read for the clicked team.
                cursor.moveToPosition(cursorPosition);
                int teamId = cursor.getInt(cursor.getColumnIndex("team_id"));
                Util.logV("on list item click :" + teamId);
                mListener.onTeamsListFragmentInteraction(teamId);

            } else {
                Util.logE("on item click outer else :  " + adapter.getItem(position));
            }

        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // team_id is read on click, and pool_id drives the sort order below.
        String[] PROJECTION = {
                "_id",
                "team_id",
                "name",
                "logo",
                "pool_id",
                "pool_name"
        };
        // Ascending pool_id keeps each pool's teams together, for example pools 1, 1, 2, 2, so
        // they can sit under one section.
        String sortOrder = "pool_id  ASC  ";

        CursorLoader loader = new CursorLoader(getActivity().getApplicationContext(), Constants.Database.TEAM_CONTENT_URI, PROJECTION, null, null, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor leaves closing the previous cursor to the loader, which owns it.
        mCursorAdapter.swapCursor(data);
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor before the loader closes it.
        mCursorAdapter.swapCursor(null);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface TeamsListFragmentInteractionListener {
        /**
         * Receives the team_id of the clicked team row.
         */
        public void onTeamsListFragmentInteraction(int id);
    }

}
