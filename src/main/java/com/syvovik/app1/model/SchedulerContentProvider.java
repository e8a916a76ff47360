/*
 * Maps content URIs to four SQLite tables and carries out insert, query, update and delete on
 * them. Each operation takes a database from the helper set up in onCreate, picks the table from
 * the matcher's code and, for single-row codes, adds an _id test built from the last path segment.
 * Successful changes call notifyChange, and query ties each cursor to its URI, so cursors returned
 * earlier learn about later writes. A URI the matcher does not recognise throws
 * UnsupportedOperationException in every operation.
 */
package com.syvovik.app1.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.syvovik.app1.util.Util;

/**
 * Serves four tables under the authority "com.syvovik.app1.provider". Each path has a collection
 * form and an "/#" form that addresses one row by _id.
 */
public class SchedulerContentProvider extends ContentProvider {

	/**
	 * Odd codes are collection paths and even codes single-row paths; every switch below depends
	 * on these eight values being distinct.
	 */
	public final static int TEAMS = 1;
	public final static int TEAMS_ID = 2;
	public final static int PLAYERS = 3;
	public final static int PLAYERS_ID = 4;
	public final static int FIXTURE = 5;
	public final static int FIXTURE_ID = 6;
	public final static int REMINDER = 7;
	public final static int REMINDER_ID = 8;

	/**
	 * Filled once in the static block and shared by all instances; an unregistered URI matches as
	 * NO_MATCH and reaches the default branch.
	 */
	static final UriMatcher mUriMatcher;

	static {
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI("com.syvovik.app1.provider", "teams",
				TEAMS);
		// The "#" wildcard matches only a segment made entirely of digits, so the *_ID branches
		// always receive a numeric last segment.
		mUriMatcher.addURI("com.syvovik.app1.provider", "teams"
				+ "/#", TEAMS_ID);
		mUriMatcher.addURI("com.syvovik.app1.provider", "players",
				PLAYERS);
		mUriMatcher.addURI("com.syvovik.app1.provider", "players"
				+ "/#", PLAYERS_ID);
		mUriMatcher.addURI("com.syvovik.app1.provider",
				"fixtures", FIXTURE);
		mUriMatcher.addURI("com.syvovik.app1.provider", "fixtures"
				+ "/#", FIXTURE_ID);
		mUriMatcher.addURI("com.syvovik.app1.provider", "reminders",
				REMINDER);
		mUriMatcher.addURI("com.syvovik.app1.provider",
				"reminders" + "/#", REMINDER_ID);

	}

	/**
	 * Assigned in onCreate, which the platform runs before the other calls, and shared by all four
	 * operations.
	 */
	SchedulerDBOpenHelper mHelper;

	@Override
	public boolean onCreate() {
		mHelper = new SchedulerDBOpenHelper(getContext());
		// Passes the helper's own mDatabase field to its onCreate right after construction;
		// returning true reports that the provider loaded.
		mHelper.onCreate(mHelper.mDatabase);
		return true;
	}

	@Override
	public String getType(Uri uri) {

		// Returns null for every URI, so no MIME type is reported for any path.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the four collection codes insert; a single-row URI such as teams/3 falls to the
		// default branch and throws.
		int uriType = mUriMatcher.match(uri);
		SQLiteDatabase sqlDB = mHelper.getWritableDatabase();
		long id = 0;
		Uri resultUri = null;
		switch (uriType) {
		case TEAMS:
			// CONFLICT_REPLACE deletes any existing row whose unique or primary key clashes and
			// inserts the new one, so re-sending a row with the same key replaces it rather than
			// failing.
			id = sqlDB.insertWithOnConflict("teams", null,
					values, SQLiteDatabase.CONFLICT_REPLACE);
			resultUri = getUriForId(id, uri);
			break;
		case PLAYERS:
			id = sqlDB.insertWithOnConflict("players",
					null, values, SQLiteDatabase.CONFLICT_REPLACE);
			resultUri = getUriForId(id, uri);
			break;
		case FIXTURE:
			id = sqlDB.insertWithOnConflict("fixtures",
					null, values, SQLiteDatabase.CONFLICT_REPLACE);
			resultUri = getUriForId(id, uri);
			break;
		case REMINDER:
			// The "reminders" path is backed by the table named "reminder", and every branch below
			// uses that same table name.
			id = sqlDB.insertWithOnConflict("reminder",
					null, values, SQLiteDatabase.CONFLICT_REPLACE);
			resultUri = getUriForId(id, uri);
			break;
		default:
			throw new UnsupportedOperationException("Not yet implemented");
		}
		return resultUri;
	}

	/**
	 * In the *_ID branches the caller's selection, in parentheses, is ANDed onto the id test, so an
	 * OR in it stays inside the addressed row. selectionArgs bind only the caller's placeholders,
	 * because the id part has none. An empty selection in a collection branch deletes every row of
	 * that table.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = mUriMatcher.match(uri);
		SQLiteDatabase sqlDB = mHelper.getWritableDatabase();
		int rowsDeleted = 0;
		switch (uriType) {
		case TEAMS:
			rowsDeleted = sqlDB.delete("teams",
					selection, selectionArgs);
			break;
		case TEAMS_ID:
			String teamId = uri.getLastPathSegment();
			// For teams/5 with selection "name = ?" this builds "_id = 5 AND (name = ?)", and
			// selectionArgs fill the one placeholder.
			String sel = "_id" + " = " + teamId;
			if (!TextUtils.isEmpty(selection)) {
				sel += " AND (" + selection + ")";
			}
			rowsDeleted = sqlDB.delete("teams", sel,
					selectionArgs);
			break;
		case PLAYERS:
			rowsDeleted = sqlDB.delete("players",
					selection, selectionArgs);
			break;
		case PLAYERS_ID:
			String playerId = uri.getLastPathSegment();
			String sel1 = "_id" + " = " + playerId;
			if (!TextUtils.isEmpty(selection)) {
				sel1 += " AND (" + selection + ")";
			}
			rowsDeleted = sqlDB.delete("players", sel1,
					selectionArgs);
			break;
		case FIXTURE:
			rowsDeleted = sqlDB.delete("fixtures",
					selection, selectionArgs);
			break;
		case FIXTURE_ID:
			String fixtureId = uri.getLastPathSegment();
			String sel2 = "_id" + " = "
					+ fixtureId;
			if (!TextUtils.isEmpty(selection)) {
				sel2 += " AND (" + selection + ")";
			}
			rowsDeleted = sqlDB.delete("fixtures", sel2,
					selectionArgs);
			break;
		case REMINDER:
			rowsDeleted = sqlDB.delete("reminder",
					selection, selectionArgs);
			break;
		case REMINDER_ID:
			String reminderId = uri.getLastPathSegment();
			String sel3 = "_id" + " = "
					+ reminderId;
			if (!TextUtils.isEmpty(selection)) {
				sel3 += " AND (" + selection + ")";
			}
			rowsDeleted = sqlDB.delete("reminder", sel3,
					selectionArgs);
			break;
		default:
			throw new UnsupportedOperationException("Not yet implemented");
		}
		// Observers are notified on the request URI only when at least one row was removed, so a
		// delete that matches nothing triggers no reload.
		if (rowsDeleted > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return rowsDeleted;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase database = mHelper.getReadableDatabase();
		// The builder collects the table and any _id condition; it then combines them with the
		// caller's selection when it runs the query.
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		switch (mUriMatcher.match(uri)) {
		case TEAMS:
			builder.setTables("teams");
			break;
		case PLAYERS:
			builder.setTables("players");
			break;
		case FIXTURE:
			builder.setTables("fixtures");
			break;
		case REMINDER:
			builder.setTables("reminder");
			break;
		case TEAMS_ID:
			builder.setTables("teams");
			// appendWhere adds the id test to the builder, which ANDs it with the caller's
			// selection inside query.
			builder.appendWhere("_id" + " = "
					+ uri.getLastPathSegment());
			break;
		case PLAYERS_ID:
			builder.setTables("players");
			builder.appendWhere("_id" + " = "
					+ uri.getLastPathSegment());
			break;
		case FIXTURE_ID:
			builder.setTables("fixtures");
			builder.appendWhere("_id" + " = "
					+ uri.getLastPathSegment());
			break;
		case REMINDER_ID:
			builder.setTables("reminder");
			builder.appendWhere("_id" + " = "
					+ uri.getLastPathSegment());
			break;
		default:
			throw new UnsupportedOperationException("Not yet implemented");
		}

		// Grouping and having are passed as null, so rows come back ungrouped in the caller's
		// sortOrder.
		Cursor cursor = builder.query(database, projection, selection,
				selectionArgs, null, null, sortOrder);
		// Registers the cursor on the request URI, so a later notifyChange on this URI or on a row
		// URI below it marks the cursor for reload.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Follows the same table and _id routing as delete, with the values applied to each
		// matched row.
		int uriType = mUriMatcher.match(uri);
		SQLiteDatabase sqlDB = mHelper.getWritableDatabase();
		int rowsUpdated = 0;
		switch (uriType) {
		case TEAMS:
			rowsUpdated = sqlDB.update("teams", values,
					selection, selectionArgs);
			break;
		case TEAMS_ID:
			String teamId = uri.getLastPathSegment();
			String sel = "_id" + " = " + teamId;
			if (!TextUtils.isEmpty(selection)) {
				sel += " AND (" + selection + ")";
			}
			rowsUpdated = sqlDB.update("teams", values,
					sel, selectionArgs);
			break;
		case PLAYERS:
			rowsUpdated = sqlDB.update("players", values,
					selection, selectionArgs);
			break;
		case PLAYERS_ID:
			String playerId = uri.getLastPathSegment();
			String sel1 = "_id" + " = " + playerId;
			if (!TextUtils.isEmpty(selection)) {
				sel1 += " AND (" + selection + ")";
			}
			rowsUpdated = sqlDB.update("players", values,
					sel1, selectionArgs);
			break;
		case FIXTURE:
			rowsUpdated = sqlDB.update("fixtures", values,
					selection, selectionArgs);
			break;
		case FIXTURE_ID:
			String fixtureId = uri.getLastPathSegment();
			String sel2 = "_id" + " = " + fixtureId;
			if (!TextUtils.isEmpty(selection)) {
				sel2 += " AND (" + selection + ")";
			}
			rowsUpdated = sqlDB.update("fixtures", values,
					sel2, selectionArgs);
			break;
		case REMINDER:
			rowsUpdated = sqlDB.update("reminder", values,
					selection, selectionArgs);
			break;
		case REMINDER_ID:
			String reminderId = uri.getLastPathSegment();
			String sel3 = "_id" + " = "
					+ reminderId;
			if (!TextUtils.isEmpty(selection)) {
				sel3 += " AND (" + selection + ")";
			}
			rowsUpdated = sqlDB.update("reminder", values,
					sel3, selectionArgs);
			break;
		default:
			throw new UnsupportedOperationException("Not yet implemented");
		}
		// Notifies only when at least one row changed, using the request URI as given.
		if (rowsUpdated > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return rowsUpdated;

	}

	/**
	 * Turns a fresh row id into its row URI and announces it; every insert branch depends on it to
	 * report failure.
	 */
	private Uri getUriForId(long id, Uri uri) {

		// insertWithOnConflict returns -1 on failure, so any id of zero or below is logged and
		// turned into an SQLException, and insert never returns null from a matched branch.
		if (id <= 0) {
			Util.logV("getUriForId : uri : " + uri + " id : " + id);
			throw new SQLException("Problem while inserting into uri: " + uri);
		}
		Uri newUri = ContentUris.withAppendedId(uri, id);
		getContext().getContentResolver().notifyChange(newUri, null);
		return newUri;
	}

}
