/*
 * Holds the app's shared string and number constants: intent and argument keys, server endpoints,
 * date patterns, cache and thread sizes, and three nested groups. Json names the fields read from
 * server responses. Database names the SQLite tables and columns, their create statements and the
 * content-provider URIs. PreferenceKeys names stored settings. The same column names are used to
 * build tables, query through the URIs and read cursors, so changing one value affects all three.
 */
package com.syvovik.app1.util;

import android.net.Uri;

public class Constants {

	/**
	 * Same text as the fixture_id extra that OnAlarmReceiver puts and TaskButlerService reads.
	 * Those two use the literal rather than this constant, so changing it here does not change
	 * them.
	 */
	public static final String ARG_PARAM_FIXTURE_ID = "fixture_id";
	public static final String ARG_PARAM_TEAM_ID = "team_id";	
	public static final String ARG_PARAM_CURRENT_TAB = "current_tab";
	public static final String ARG_PARAM_IS_NETWORK_PRESENT = "isNetworkPresent";
	public static final String ARG_PARAM_MATCH_TIME = "match_time";
	public static final String TAG="SCHEDULER";
	public static final String BASE_URL="http://scores.example/api/v1";
	/**
	 * SimpleDateFormat pattern; HH is the 24-hour clock, so an afternoon time reads like 14:30:00.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String CRICKET_SCORE_API = "http://synd.cricbuzz.com/j2me/1.0/livematches.xml";
	public static final String ALL_FIXTURES_URL="http://scores.example/api/v1/fixtures";
	public static final String TEAMS_PLAYERS_DETAILS_URL= "http://scores.example/api/v1/teams?include=players";
	public static final String EVENT_SCHEDULE_TITLE= "Schedule";
	/**
	 * Day-first pattern using hh with the a marker, so 14:30 is shown as 02:30:00 PM.
	 */
	public static final String REMINDER_TOAST_DATE_FORMAT= "dd/MM/yyyy hh:mm:ss a";
	public static final String TEAM_TBA = "TBA";	
	/**
	 * Evaluates to 20 × 1024 × 1024 = 20,971,520.
	 */
	public static final int CACHE_SIZE = 20 * 1024 * 1024;
	public static final int LRU_CACHE_IMAGE_LIMIT = 20;
	public static final int THREAD_POOL_SIZE = 5;
	/**
	 * 30 * 60 is computed as int (1800), and multiplying by 1000L makes the result a long:
	 * 1,800,000 ms, which is thirty minutes.
	 */
	public static final long DEFAULT_REMINDER_TIME = 30 * 60 * 1000L;
	/**
	 * 60,000 ms.
	 */
	public static final long MINUTE_IN_MILLIS = 1 * 60 * 1000L;
	public static final long[] VIBRATION_PATTERN = new long[] {0, 100, 1000};
	public static long DELAY_NETWORK_FALSE = 500;

	/**
	 * Keys as they appear in the server's JSON. Several differ from the matching Database column;
	 * for example, a team's matches won arrives as w while the column is named won, and a team's
	 * id arrives as id while the column is team_id.
	 */
	public interface Json{

		public static final String DATA = "data";
		public static final String FIXTURE_ID="id";
		public static final String FIXTURE_DATE="date";
		public static final String FIXTURE_TIME="time";
		public static final String FIXTURE_DATE_TIME="date_time";
		public static final String FIXTURE_PART_OF="part_of";
		public static final String FIXTURE_RESULT="result";
		public static final String FIXTURE_PREDICTION="prediction";	
		public static final String FIXTURE_COMMENTS="comments";
		public static final String FIXTURE_PLACE="place";
		public static final String FIXTURE_TEAM_ONE_ID="team_1_id";
		public static final String FIXTURE_TEAM_ONE_NAME="team_1_name";
		public static final String FIXTURE_TEAM_ONE_LOGO="team_1_logo";
		public static final String FIXTURE_TEAM_TWO_ID="team_2_id";
		public static final String FIXTURE_TEAM_TWO_NAME="team_2_name";
		public static final String FIXTURE_TEAM_TWO_LOGO="team_2_logo";
		public static final String FIXTURE_LIVE_COMMENT = "de";
		/**
		 * Shares the value id with FIXTURE_ID, TEAM_ID and PLAYER_ID; which one applies depends on
		 * the object being read. The Database counterpart is matchid.
		 */
		public static final String FIXTURE_LIVE_API_ID = "id";
		public static final String FIXTURE_LIVE_URL = "url";
		public static final String FIXTURE_LIVE_UPDATE = "live_update";

		public static final String TEAM_ID="id";
		public static final String TEAM_NAME="name";
		public static final String TEAM_POOL_ID="pool_id";
		public static final String TEAM_POOL_NAME="pool_name";
		public static final String TEAM_LOGO="logo";
		public static final String TEAM_MATCHES_WON = "w";
		public static final String TEAM_MATCHES_LOST = "l";
		public static final String TEAM_MATCHES_NO_RESULT = "nr";
		public static final String TEAM_POINTS = "points";
		public static final String TEAM_NET_RUN_RATE = "n-r";
		public static final String TEAM_RANK = "rank";
		public static final String TEAM_MATCHES_PLAYED = "m";
		public static final String TEAM_PLAYERS= "players";

		public static final String PLAYERS_ARRAY = "players";
		public static final String PLAYER_ID = "id";
		public static final String PLAYER_NAME = "name";
		public static final String PLAYER_MATCHES = "matches";
		public static final String PLAYER_RUNS = "runs";
		public static final String PLAYER_WICKETS = "wickets";
		public static final String PLAYER_PHOTO = "photo";
		public static final String PLAYER_TYPE_NAME = "player_type_name";	
		public static final String PLAYER_TYPE_LOGO = "player_type_logo";
		public static final String PLAYER_TYPE_ID = "player_type_id";

	}


	/**
	 * SQLite schema and content-provider addresses. Each table has an autoincrement _id plus a
	 * natural key declared UNIQUE ... ON CONFLICT REPLACE. Inserting a row whose key already
	 * exists therefore deletes the old row and inserts the new one with a fresh _id, instead of
	 * failing.
	 */
	public interface Database{
		public static final String AUTHORITIES = "com.syvovik.app1.provider";
		public static final String DATABASE_NAME="scheduler";
		public static final int VERSION=1;
		public static final String COL_TEXT_DEFAULT="0";
		/**
		 * SQLite has no boolean type, so flags are stored as these integers. has_alert defaults to
		 * 0, matching ALERT_FALSE.
		 */
		public static final int FALSE = 0;
		public static final int TRUE = 1;
		public static final int ALERT_FALSE = 0;
		public static final int ALERT_TRUE = 1;
		public static final String TEAM_TABLE_NAME="teams";
		public static final String FIXTURE_TABLE_NAME="fixtures";
		public static final String PLAYER_TABLE_NAME="players";


		public static final String _ID="_id";
		public static final String FIXTURE_ID="fixture_id";
		public static final String FIXTURE_DATE="date";
		public static final String FIXTURE_TIME="time";
		public static final String FIXTURE_LIVE_API_ID="matchid";
		public static final String FIXTURE_LIVE_URL = "url";
		public static final String FIXTURE_LIVE_UPDATE = "live_update";
		public static final String FIXTURE_DATE_TIME="date_time";
		public static final String FIXTURE_PART_OF="part_of";
		public static final String FIXTURE_RESULT="result";
		public static final String FIXTURE_PREDICTION="prediction";	
		public static final String FIXTURE_COMMENTS="comments";
		public static final String FIXTURE_PLACE="place";
		public static final String FIXTURE_TEAM_ONE_ID="team_1_id";
		public static final String FIXTURE_TEAM_ONE_NAME="team_1_name";
		public static final String FIXTURE_TEAM_ONE_LOGO="team_1_logo";
		public static final String FIXTURE_TEAM_TWO_ID="team_2_id";
		public static final String FIXTURE_TEAM_TWO_NAME="team_2_name";
		public static final String FIXTURE_TEAM_TWO_LOGO="team_2_logo";
		public static final String FIXTURE_HAS_ALERT = "has_alert";

		public static final String TEAM_ID="team_id";
		public static final String TEAM_NAME="name";
		public static final String TEAM_LOGO="logo";
		public static final String TEAM_MATCHES_PLAYED="played";
		public static final String TEAM_MATCHES_WON="won";
		public static final String TEAM_MATCHES_LOST="lost";
		public static final String TEAM_MATCHES_NO_RESULT="no_result";
		public static final String TEAM_POINTS="points";
		public static final String TEAM_NET_RUN_RATE="net_runrate";
		public static final String TEAM_RANK="rank";
		public static final String TEAM_POOL_NAME="pool_name";
		public static final String TEAM_POOL_ID="pool_id";

		public static final String PLAYER_ID="player_id";
		public static final String PLAYER_TEAM_ID="team_id";
		public static final String PLAYER_NAME="name";
		public static final String PLAYER_PHOTO="photo";
		public static final String PLAYER_MATCHES="matches";
		public static final String PLAYER_RUNS="runs";
		public static final String PLAYER_WICKETS="wickets";
		public static final String PLAYER_TYPE_ID="player_type_id";
		public static final String PLAYER_TYPE_NAME="player_type_name";
		public static final String PLAYER_TYPE_LOGO="player_type_logo";

		/**
		 * Points, rank, net run rate and the match counts are text columns, so SQL ordering on
		 * them compares strings, where 10 sorts before 9.
		 */
		public static final String CREATE_TABLE_TEAM = "create table if not exists " + TEAM_TABLE_NAME+" ( "+ Database._ID + " integer primary key autoincrement , " + Database.TEAM_ID + " integer  , " + Database.TEAM_NAME + "  text  , " + Database.TEAM_LOGO + "  text  , "+ Database.TEAM_MATCHES_PLAYED+"  text  , "+Database.TEAM_MATCHES_WON+"  text  , "+Database.TEAM_MATCHES_LOST+"  text  , "+Database.TEAM_MATCHES_NO_RESULT+"  text  , "+Database.TEAM_POINTS+"  text  , "+Database.TEAM_NET_RUN_RATE+"  text  , "+Database.TEAM_RANK+"  text  , "+Database.TEAM_POOL_NAME+"  text  , "+Database.TEAM_POOL_ID+"  integer  , UNIQUE ("+Database.TEAM_ID+") ON CONFLICT REPLACE  ) ";
		/**
		 * date_time is an integer column while date and time are text. has_alert, matchid,
		 * live_update and url are all created by this statement.
		 */
		public static final String CREATE_TABLE_FIXTURE = "create table if not exists " + FIXTURE_TABLE_NAME+" ( "+ Database._ID + " integer primary key autoincrement , " + Database.FIXTURE_ID + " integer  , "+ Database.FIXTURE_DATE+" text  , " + Database.FIXTURE_TIME + "  text  , "+ Database.FIXTURE_PLACE+"  text  , "+ Database.FIXTURE_TEAM_ONE_ID+"  integer  , "+ Database.FIXTURE_TEAM_ONE_NAME+"  text  , "+ Database.FIXTURE_TEAM_ONE_LOGO+"  text  , "+ Database.FIXTURE_TEAM_TWO_ID+"  integer  , "+ Database.FIXTURE_TEAM_TWO_NAME+"  text  , "+ Database.FIXTURE_TEAM_TWO_LOGO+"  text  , "+ Database.FIXTURE_PART_OF+"  text  , "+ Database.FIXTURE_RESULT+"  text  , "+ Database.FIXTURE_PREDICTION+"  text  , "+ Database.FIXTURE_COMMENTS+"  text  , "+ Database.FIXTURE_DATE_TIME+"  integer  , "+Database.FIXTURE_HAS_ALERT+"  integer DEFAULT 0 , "+Database.FIXTURE_LIVE_API_ID+" integer , "+Database.FIXTURE_LIVE_UPDATE+" text , "+Database.FIXTURE_LIVE_URL+" text , UNIQUE ("+Database.FIXTURE_ID+") ON CONFLICT REPLACE " +" ) ";
		/**
		 * team_id holds a team key, but no foreign key is declared, so SQLite does not check it
		 * against the teams table.
		 */
		public static final String CREATE_TABLE_PLAYER = "create table if not exists " + PLAYER_TABLE_NAME+" ( "+ Database._ID + " integer primary key autoincrement , " + Database.PLAYER_ID + " integer  , "+ Database.PLAYER_TEAM_ID+" integer  , "+ Database.PLAYER_NAME+"  text  , "+PLAYER_PHOTO+"  text  , "+PLAYER_MATCHES+"  text , "+PLAYER_RUNS+"  text  , "+PLAYER_WICKETS+"  text , "+Database.PLAYER_TYPE_ID+"  integer , "+PLAYER_TYPE_NAME+"  text , "+PLAYER_TYPE_LOGO+"  text , UNIQUE ("+Database.PLAYER_ID+") ON CONFLICT REPLACE " +" ) ";
		public static final String REMINDER_TABLE_NAME="reminder";

		/**
		 * Same text as FIXTURE_ID, so a reminder row is keyed by its fixture id. The UNIQUE clause
		 * keeps at most one reminder per fixture, and a second insert replaces the first.
		 */
		public static final String REMINDER_ID="fixture_id";
		/**
		 * TaskButlerService reads this with getLong and compares it with System.currentTimeMillis,
		 * so it holds epoch milliseconds.
		 */
		public static final String REMINDER_TIME="reminder_time";
		/**
		 * Defaults to 1 when an insert omits it.
		 */
		public static final String REMINDER_DELETE_FLAG="delete_flag";
		public static final String CREATE_TABLE_REMINDER = "create table if not exists " + Database.REMINDER_TABLE_NAME+" ( "+ Database._ID + " integer primary key autoincrement , " + Database.REMINDER_ID + " integer  , "+ Database.REMINDER_TIME+" integer  , "+ Database.REMINDER_DELETE_FLAG+" integer "+" DEFAULT 1 "+", UNIQUE ("+Database.REMINDER_ID+") ON CONFLICT REPLACE " +" ) ";


		public static final Uri TEAM_CONTENT_URI = Uri.parse("content://" + Database.AUTHORITIES + "/teams");
		public static final Uri PLAYER_CONTENT_URI = Uri.parse("content://" + Database.AUTHORITIES + "/players");
		public static final Uri FIXTURE_CONTENT_URI = Uri.parse("content://" + Database.AUTHORITIES + "/fixtures");
		public static final Uri REMINDER_CONTENT_URI = Uri.parse("content://" + Database.AUTHORITIES + "/reminders");

		/**
		 * CREATE_TABLE_FIXTURE already includes live_update, so this statement succeeds only on a
		 * fixtures table that lacks that column; SQLite rejects adding a duplicate column.
		 */
		public static final String ALTER_TABLE_FIXTURE = "alter table fixtures add column " + FIXTURE_LIVE_UPDATE + " " + " text " ;

	}



	public interface PreferenceKeys {
		public static final String PREF_TIMEZONE = "pref_timezone";
		public static final String PREF_NOTIFICATION_RINGTONE = "pref_reminder_ringtone";
		public static final String PREF_NOTIFICATION_VIBRATE = "pref_reminder_vibrate";
	}
}
