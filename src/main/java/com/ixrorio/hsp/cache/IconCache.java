/*
 * Manages the icon cache: a SQLite database file "hsp_cache_db.db" at version 1 and a PNG
 * directory beside it. The open-helper callbacks do nothing, so the schema exists only after a
 * caller passes a database to the static createTable, and dropTable removes it again. The
 * constructor creates the icon directory, and the path helpers build file names inside it. All
 * paths come from ResourceUtil.getContext(), not from the constructor's context.
 */
package com.ixrorio.hsp.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;

import java.io.File;

/**
 * 캐시 관리 데이터베이스 핸들러
 * 
 */
public final class IconCache extends SQLiteOpenHelper {

	private static final String TAG = "IconCache";
	
	/**
	 * 생성자
	 */
	public IconCache(Context context) { 
        super(context, "hsp_cache_db.db", null, 1);
        
		// The directory is created here so files written to the paths below have a parent; mkdirs
		// also creates any missing parent directories.
		File iconDir = new File(getIconCachePath());
		if (iconDir.exists() == false) {
			iconDir.mkdirs();
		}
    }
	
    /**
     * Tables are not created here; callers build them with createTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    
    /**
     * 아이콘 캐시 디렉토리 패스를 반환한다.
     * 
     * @return 아이콘 캐시 디렉토리 패스
     */
    public String getIconCachePath() {
    	Log.i(TAG, "getIconCachePath");
    	Context ctx = ResourceUtil.getContext();

    	String path = "";
    	// Without a context the path helpers lose the cache prefix, so game 5 becomes
    	// "/game_5.png".
    	if (ctx == null) {
			return path;
		}
    	
    	File cache = ctx.getCacheDir();
    	String cachePath = cache.getAbsolutePath();
    	// The result is "<cacheDir>/icons".
    	path = cachePath + "/icons";
		return path;
    }
    
    /**
     * 게임 아이콘 파일명(full path)을 반환한다.
     * 
     * @param gameNo 게임번호
     * @return 게임 아이콘 캐시 파일(full path)
     */
    public String getGameIconFilePath(int gameNo) {
		Log.i(TAG, "getGameIconFilePath");
    	String dirPath = this.getIconCachePath();
    	// For example, gameNo 12 gives "<cacheDir>/icons/game_12.png".
    	String filePath = dirPath + "/game_" + gameNo + ".png";
		return filePath;
    }
    
    /**
     * 업적 아이콘 파일명(full path)을 반환한다.
     * 
     * @param achievementId 업적번호
     * @param isAchived 아이콘 업적달성 여부.
     * @return 업적 아이콘 캐시 파일(full path)
     */
    public String getAchievementIconFilePath(String achievementId, boolean isAchived) {
		Log.i(TAG, "getAchievementIconFilePath");
    	String dirPath = this.getIconCachePath();
    	String filePath = null;
    	// Each achievement has two files, one per state; for example, id "a7" gives
    	// "game_a7_achieved.png" or "game_a7_not_achieved.png".
    	if(isAchived){
    		filePath = dirPath + "/game_" + achievementId + "_achieved.png";
    	}else{
    		filePath = dirPath + "/game_" + achievementId + "_not_achieved.png";
    	}
		return filePath;
    }    
    

    /**
     * 캐시 DB 에 테이블을 생성한다.
     * 
     * @param db SQLiteDatabase Object.
     * @return result
     */
	public static boolean createTable(SQLiteDatabase db) {
		Log.i(TAG, "createTable");
		
		boolean result = false;
		
		// Each statement runs on its own. The first failure logs and returns false, and any
		// statements already run stay applied. IF NOT EXISTS lets the method be called again on an
		// existing schema.
		try {
			db.execSQL( 
				"CREATE TABLE IF NOT EXISTS GAME_ICONS (ID INTEGER PRIMARY KEY AUTOINCREMENT, GAMENO INT NOT NULL)"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}
		
		try {
			db.execSQL( 
				"CREATE TABLE IF NOT EXISTS ACHIEVEMENT_ICONS (ID INTEGER PRIMARY KEY AUTOINCREMENT, ACHIEVEMENTID TEXT NOT NULL, ISACHIEVED INT NOT NULL)"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}

		try {
			db.execSQL( 
				"CREATE UNIQUE INDEX IF NOT EXISTS GAMEICON_INDEX ON GAME_ICONS ( GAMENO )"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}
		
		try {
			db.execSQL( 
				"CREATE UNIQUE INDEX IF NOT EXISTS ACHIEVEMENTICON_INDEX ON ACHIEVEMENT_ICONS ( ACHIEVEMENTID, ISACHIEVED )"
			);
			// The method returns true only when all four statements succeed.
			result = true;
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return result;
	}
	
    /**
     * 캐시 DB 에 테이블을 삭제한다.
     * 
     * @param db SQLiteDatabase Object.
     * @return result
     */
	public static boolean dropTable(SQLiteDatabase db) {
		Log.i(TAG, "dropTable");
		
		boolean result = false;
		
		// Indexes are dropped before their tables. There is no IF EXISTS, so on a database without
		// the schema the first statement fails and the method returns false.
		try {
			db.execSQL( 
				"DROP INDEX GAMEICON_INDEX"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}
		
		try {
			db.execSQL( 
				"DROP INDEX ACHIEVEMENTICON_INDEX"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}
		
		try {
			db.execSQL( 
				"DROP TABLE GAME_ICONS"
			);
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
			return result;
		}
		
		try {
			db.execSQL( 
				"DROP TABLE ACHIEVEMENT_ICONS"
			);
			result = true;
		}
		catch (SQLException e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return result;
	}
	
}
