/*
 * Lists team standings loaded from the team content provider through a CursorLoader, ranked by
 * points and then by net run rate. onCreate builds a TeamStandingAdapter with no cursor and starts
 * the loader. onLoadFinished swaps in each new cursor, and onLoaderReset drops it. Clicking a team
 * row reads its team_id and hands it to the host activity, which must implement
 * StandingsFragmentInteractionListener. The adapter is detached from the list when the view is
 * destroyed and set again once the activity is created.
 */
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
import com.syvovik.app1.controller.SectionCursorAdapter;
import com.syvovik.app1.controller.TeamStandingAdapter;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

public class StandingsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String REQUEST_TAG = "teams";
    /**
     * Created in onCreate with a null cursor, so it already exists when the loader first delivers
     * data.
     */
    TeamStandingAdapter mCursorAdapter;
    /**
     * Identifies this loader in the activity's LoaderManager, which other fragments share. It must
     * therefore differ from their IDs, such as TeamsListFragment's 300.
     */
    private static final int LOADER_ID = 200;
    private StandingsFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCursorAdapter = new TeamStandingAdapter(getActivity().getApplicationContext(), null);
        // Because the activity's LoaderManager is used, an existing loader with this ID is reused
        // and delivers its last cursor again instead of querying anew.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, StandingsFragment.this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_common_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list view exists by now; the adapter may still have no cursor until onLoadFinished
        // runs.
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host does not implement the callback, rather than at the
            // first click.
            mListener = (StandingsFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list's reference to the adapter; onActivityCreated sets it again if the view
        // is rebuilt.
        setListAdapter(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (null != mListener) {

            TeamStandingAdapter adapter = (TeamStandingAdapter) l.getAdapter();
            // List positions include section headers, so they are mapped to a cursor row.
            // NO_CURSOR_POSITION means the position has no row.
            int cursorPosition = adapter.getCursorPositionWithoutSections(position);
            Object selectionObject = adapter.getItem(position);

            Util.logE("on item click :  " + position + " selection object  ; " + selectionObject);
            // Clicks on section header rows that return an item are only logged.
            if (adapter.isSection(position) && selectionObject != null) {
                //section
                Util.logE("on item click inside if :  " + selectionObject);

            } else if (cursorPosition != SectionCursorAdapter.NO_CURSOR_POSITION) {
                Util.logE("on item click inside else if :cursorPosition :  " + cursorPosition + " list position : " + position);
                Cursor cursor = adapter.getCursor();
                // The cursor is moved to the mapped row before team_id is read from it.
                cursor.moveToPosition(cursorPosition);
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
        // CAST makes SQLite compare these columns as numbers; compared as text, "9" would sort
        // above "10". Ties on points are ordered by net run rate, for example 0.45 before -0.12.
        String sortOrder = "CAST (points as INTEGER)  DESC, CAST (net_runrate as FLOAT) DESC ";

        // A null projection returns every column, including team_id, which is read on click.
        CursorLoader loader = new CursorLoader(getActivity().getApplicationContext(), Constants.Database.TEAM_CONTENT_URI, null, null, null, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Util.logV(" cursor size ;" + data.getCount());
        // swapCursor does not close the previous cursor, because the loader owns and closes it.
        mCursorAdapter.swapCursor(data);
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the cursor before the loader closes it, so the adapter never reads a closed
        // cursor.
        mCursorAdapter.swapCursor(null);
    }

    /**
     * Host callback; only onTeamsListFragmentInteraction is called from this fragment.
     */
    public interface StandingsFragmentInteractionListener {

        void onStandingsFragmentInteraction(String item);

        void onTeamsListFragmentInteraction(int id);
    }

}
