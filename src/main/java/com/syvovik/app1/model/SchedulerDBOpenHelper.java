/*
 * Creates and versions the SQLite database behind the content provider, with teams, players,
 * fixtures and reminder tables. Each table is unique on its external id with ON CONFLICT REPLACE,
 * so inserting an existing id overwrites that row. Any version change drops all four tables and
 * rebuilds them, which also discards stored reminders.
 */
package com.syvovik.app1.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

public class SchedulerDBOpenHelper extends SQLiteOpenHelper {

	Context mContext;
	SQLiteDatabase mDatabase;

	public SchedulerDBOpenHelper(Context context) {
		super(context, Constants.Database.DATABASE_NAME, null, Constants.Database.VERSION);
		mContext = context;
		// Opening the writable database here runs onCreate or onUpgrade during construction, not
		// at the first query.
		mDatabase = getWritableDatabase();
		Util.logV("SchedulerDBOpenHelper constructor");

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Util.logV("SchedulerDBOpenHelper onCreate");
		db.execSQL("create table if not exists teams ( _id integer primary key autoincrement , team_id integer  , name  text  , logo  text  , played  text  , won  text  , lost  text  , no_result  text  , points  text  , net_runrate  text  , rank  text  , pool_name  text  , pool_id  integer  , UNIQUE (team_id) ON CONFLICT REPLACE  ) ");
		db.execSQL("create table if not exists teams ( _id integer primary key autoincrement , team_id integer  , name  text  , logo  text  , played  text  , won  text  , lost  text  , no_result  text  , points  text  , net_runrate  text  , rank  text  , pool_name  text  , pool_id  integer  , UNIQUE (team_id) ON CONFLICT REPLACE  ) ");

		db.execSQL("create table if not exists players ( _id integer primary key autoincrement , player_id integer  , team_id integer  , name  text  , photo  text  , matches  text , runs  text  , wickets  text , player_type_id  integer , player_type_name  text , player_type_logo  text , UNIQUE (player_id) ON CONFLICT REPLACE  ) ");

		db.execSQL("drop table if exists fixtures");

		db.execSQL("create table if not exists fixtures ( _id integer primary key autoincrement , fixture_id integer  , date text  , time  text  , place  text  , team_1_id  integer  , team_1_name  text  , team_1_logo  text  , team_2_id  integer  , team_2_name  text  , team_2_logo  text  , part_of  text  , result  text  , prediction  text  , comments  text  , date_time  integer  , has_alert  integer DEFAULT 0 , matchid integer , live_update text , url text , UNIQUE (fixture_id) ON CONFLICT REPLACE  ) ");

		// delete_flag defaults to 1, so a new reminder counts as a purge candidate until a fixture
		// load sets it to 0.
		db.execSQL("create table if not exists reminder ( _id integer primary key autoincrement , fixture_id integer  , reminder_time integer  , delete_flag integer  DEFAULT 1 , UNIQUE (fixture_id) ON CONFLICT REPLACE  ) ");
		upgrade(db);

	}

	private void upgrade(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("drop table if exists teams");
		db.execSQL("drop table if exists players");
		db.execSQL("drop table if exists fixtures");
		db.execSQL("drop table if exists reminder");

		// Since onCreate uses "if not exists", calling it after the drops rebuilds the tables
		// empty with the current schema.
		onCreate(db);
		upgrade(db);

	}

}
