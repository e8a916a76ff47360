/*
 * Turns a cursor into a list with a header before each run of rows that share a section, by
 * keeping a sorted map from header list positions to section objects. buildSections fills that map
 * in the constructor, and swapCursor rebuilds it before the cursor changes. Every position-based
 * override then asks the map whether a position is a header. If it is not, the override shifts the
 * position back by the number of headers before it to reach the cursor row. Subclasses supply the
 * section key and the header and item views.
 */
package com.syvovik.app1.controller;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.TreeMap;

/**
 * A CursorAdapter that puts a header row before each run of cursor rows sharing one section, as
 * given by getSectionFromCursor. List positions count the headers; cursor positions do not.
 */
public abstract class SectionCursorAdapter extends CursorAdapter {

    /**
     * Returned by getCursorPositionWithoutSections for a header position.
     */
    public static final int NO_CURSOR_POSITION = -99;
    /**
     * Two view types let the ListView recycle header views only for headers and item views only
     * for items; getViewTypeCount must return their number.
     */
    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final LayoutInflater mLayoutInflater;
    /**
     * List position of each header, with its section object.
     */
    private TreeMap<Integer, Object> mSections = new TreeMap<Integer, Object>();

    public SectionCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mLayoutInflater = LayoutInflater.from(context);
        buildSections(c);
    }

    protected abstract Object getSectionFromCursor(Cursor cursor);

    protected abstract View newSectionView(Context context, Object section, ViewGroup parent);

    protected abstract void bindSectionView(View convertView, Context context, int position, Object section);

    protected abstract View newItemView(Context context, Cursor cursor, ViewGroup parent);

    protected abstract void bindItemView(View convertView, Context context, Cursor cursor);

    protected int getMaxIndexerLength() {
        return 1;
    }

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        buildSections(newCursor);
        // Sections are rebuilt from the new cursor before the swap, so getCount already agrees
        // with it when the parent notifies the list.
        return super.swapCursor(newCursor);
    }

    /**
     * Example: rows with sections A, A, B give headers at 0 (row 0 plus 0 headers) and 3 (row 2
     * plus 1 header), so the list reads header A, row 0, row 1, header B, row 2.
     */
    private void buildSections(Cursor cursor) {
        TreeMap<Integer, Object> sections = new TreeMap<Integer, Object>();
        if (cursor != null && cursor.moveToFirst()) {
            Object previous = null;
            do {
                Object section = getSectionFromCursor(cursor);
                // The first row always opens a section, and later a change from the previous row's
                // section opens another, with null treated as a value of its own. Rows must be
                // grouped by section, or a recurring section gets a second header.
                if (sections.isEmpty() || (section == null ? previous != null : !section.equals(previous))) {
                    // the header takes the list position before this row
                    sections.put(cursor.getPosition() + sections.size(), section);
                }
                previous = section;
            } while (cursor.moveToNext());
        }
        // A null or empty cursor leaves the map empty, so no headers are shown.
        mSections = sections;
    }

    public boolean isSection(int position) {
        return mSections.containsKey(position);
    }

    /**
     * The cursor row shown at a list position, or NO_CURSOR_POSITION on a header.
     */
    public int getCursorPositionWithoutSections(int position) {
        if (isSection(position)) {
            return NO_CURSOR_POSITION;
        }
        // headMap holds only the headers strictly before the position: with headers at 0 and 3,
        // position 4 maps to 4 - 2 = row 2.
        return position - mSections.headMap(position).size();
    }

    @Override
    public int getCount() {
        // With no cursor the parent count is zero, and headers are not counted either.
        return super.getCount() + (getCursor() == null ? 0 : mSections.size());
    }

    /**
     * The section object on a header, else the cursor moved to that row.
     */
    @Override
    public Object getItem(int position) {
        if (isSection(position)) {
            return mSections.get(position);
        }
        return super.getItem(getCursorPositionWithoutSections(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSection(position)) {
            // Headers get negative ids from their position: -1 for position 0, -4 for position 3.
            return -(position + 1);
        }
        return super.getItemId(getCursorPositionWithoutSections(position));
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            Object section = mSections.get(position);
            if (convertView == null) {
                // A recycled convertView reaches this branch only from a header, since
                // getItemViewType separates the two kinds.
                convertView = newSectionView(mContext, section, parent);
            }
            bindSectionView(convertView, mContext, position, section);
            return convertView;
        }
        // The parent's getView moves the cursor to the mapped row, then calls newView or bindView
        // below.
        return super.getView(getCursorPositionWithoutSections(position), convertView, parent);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newItemView(context, cursor, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        bindItemView(view, context, cursor);
    }
}
