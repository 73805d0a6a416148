package com.ixrorio.hsp.cache;

/**
 * 캐시정보를 DB에 저장하기 위한
 * Table 정보 및 Query 정보를 제공하는 클래스.
 * Query를 하기 위한 dataset.
 *
 */
final class CacheInfo {

	/**
	 * SQLite file that holds all three cache tables.
	 */
	static final String CACHE_DBFILE = "hsp_cache_db.db";

	// SQL DDL//

	//게임 아이콘 캐시 테이블 정보.
	static final String CREATE_GAMEICON_TABLE =
			"CREATE TABLE IF NOT EXISTS GAME_ICONS (" +
					"ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"GAMENO INT NOT NULL)";

	/**
	 * The DROP statements have no IF EXISTS, so they fail when the table is missing. The CREATE
	 * TABLE statements tolerate an existing table.
	 */
	static final String DROP_GAMEICON_TABLE =
			"DROP TABLE GAME_ICONS";

	//게임 아이콘 캐시 인덱스 정보.
	static final String CREATE_GAMEICON_INDEX =
			"CREATE UNIQUE INDEX GAMEICON_INDEX ON GAME_ICONS ( GAMENO )";

	/**
	 * CREATE INDEX has no IF NOT EXISTS, so it fails if the index already exists. The UNIQUE index
	 * makes a second INSERT_GAMEICON_INFO for the same GAMENO fail.
	 */
	static final String DROP_GAMEICON_INDEX =
			"DROP INDEX GAMEICON_INDEX";

	//업적 아이콘 캐시 테이블 정보.
	static final String CREATE_ACHIEVEMENTICON_TABLE =
			"CREATE TABLE IF NOT EXISTS ACHIEVEMENT_ICONS (" +
					"ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"ACHIEVEMENTID TEXT NOT NULL, " +
					"ISACHIEVED INT NOT NULL)";

	static final String DROP_ACHIEVEMENTICON_TABLE =
			"DROP TABLE ACHIEVEMENT_ICONS";

	//업적 아이콘 캐시 인덱스 정보.
	static final String CREATE_ACHIEVEMENTICON_INDEX =
			"CREATE UNIQUE INDEX ACHIEVEMENTICON_INDEX ON ACHIEVEMENT_ICONS ( " +
					"ACHIEVEMENTID, ISACHIEVED )";

	/**
	 * Rows are unique per (ACHIEVEMENTID, ISACHIEVED), so one achievement can have two rows, one
	 * per state.
	 */
	static final String DROP_ACHIEVEMENTICON_INDEX =
			"DROP INDEX ACHIEVEMENTICON_INDEX";

	//사진에 대한 캐시 테이블 정보.
	static final String CREATE_PHOTO_TABLE =
			"CREATE TABLE IF NOT EXISTS PHOTOS (" +
					"ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"MEMBERNO BIGINT NOT NULL, " +
					"THUMBNAIL INT NOT NULL, " +
					"PHOTONO BIGINT)";

	static final String DROP_PHOTO_TABLE =
			"DROP TABLE PHOTOS";

	//사진에 대한 캐시 인덱스 정보.
	static final String CREATE_PHOTO_INDEX =
			"CREATE UNIQUE INDEX PHOTO_INDEX ON PHOTOS ( MEMBERNO, THUMBNAIL )";

	/**
	 * Rows are unique per (MEMBERNO, THUMBNAIL). A new photo number for an existing pair goes
	 * through UPDATE_PHOTO_INFO, not another insert.
	 */
	static final String DROP_PHOTO_INDEX =
			"DROP INDEX PHOTO_INDEX";

	// SQL DML //

	//게임 아이콘 캐시 쿼리문.
	static final String INSERT_GAMEICON_INFO =
			"INSERT INTO GAME_ICONS (GAMENO ) VALUES(?)";

	static final String DELETE_GAMEICON_INFO =
			"DELETE FROM GAME_ICONS WHERE GAMENO = ?";

	//업적 아이콘 캐시 쿼리문.
	static final String INSERT_ACHIEVEMENTICON_INFO =
			"INSERT INTO ACHIEVEMENT_ICONS (ACHIEVEMENTID, ISACHIEVED) VALUES(?, ?)";

	static final String DELETE_ACHIEVEMENTICON_INFO =
			"DELETE FROM ACHIEVEMENT_ICONS WHERE ACHIEVEMENTID = ? AND ISACHIEVED = ?";

	//사진에 대한 캐시 쿼리문.
	static final String INSERT_PHOTO_INFO =
			"INSERT INTO PHOTOS (MEMBERNO, THUMBNAIL, PHOTONO) VALUES(?, ?, ?)";

	/**
	 * Parameter order is PHOTONO first, then MEMBERNO and THUMBNAIL.
	 */
	static final String UPDATE_PHOTO_INFO =
			"UPDATE PHOTOS SET PHOTONO = ? WHERE MEMBERNO = ? AND THUMBNAIL = ?";

	/**
	 * Removes every row for the member, whatever its THUMBNAIL value.
	 */
	static final String DELETE_PHOTO_INFO =
			"DELETE FROM PHOTOS WHERE MEMBERNO = ?";

	/**
	 * PHOTONO is nullable, so the result can be NULL even when a row exists.
	 */
	static final String GET_PHOTO_NUMBER =
			"SELECT PHOTONO FROM PHOTOS WHERE MEMBERNO = ? AND THUMBNAIL = ?";

}
