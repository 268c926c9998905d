/*
 * Builds the app's Room database: it declares eight SQLite tables, checks that an existing file
 * still matches them, sets up table-change tracking, wipes all rows on request and hands out one
 * lazily built DAO per accessor. Room calls createOpenHelper first. The RoomOpenHelper callback
 * built there creates tables on a new file, validates the schema of an existing one, and on each
 * open stores the connection in mDatabase, turns foreign keys on and starts the invalidation
 * tracker. Every DAO is built with this instance, so all of them share its open helper and
 * transaction methods. The table list appears in five places (createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables), and a table change has to be
 * made in all five.
 */
package com.qt300061.village.data;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.data.dao.InformationDao;
import app.data.dao.InformationDaoImpl;
import app.data.dao.InformationRemoteKeyDao;
import app.data.dao.InformationRemoteKeyDaoImpl;
import app.data.dao.ScrollBannerDao;
import app.data.dao.ScrollBannerDaoImpl;
import app.data.dao.StationDao;
import app.data.dao.StationDaoImpl;
import app.data.dao.ThirdServiceDao;
import app.data.dao.ThirdServiceDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserStatDao;
import app.data.dao.UserStatDaoImpl;
import app.data.dao.WeatherDao;
import app.data.dao.WeatherDaoImpl;

/**
 * Implements the DAO accessors that AppDatabase declares abstract; mCallbacks, mDatabase,
 * getOpenHelper and the transaction helpers used below are inherited from the superclass chain.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor while holding the lock on
   * this object. Volatile makes a fully built instance visible to threads that read the field on
   * the accessor's unlocked fast path.
   */
  public volatile InformationDao informationDao;

  public volatile InformationRemoteKeyDao informationRemoteKeyDao;

  public volatile ScrollBannerDao scrollBannerDao;

  public volatile ThirdServiceDao thirdServiceDao;

  public volatile WeatherDao weatherDao;

  public volatile UserDao userDao;

  public volatile UserStatDao userStatDao;

  public volatile StationDao stationDao;

  /**
   * Room calls this to build the SQLite helper. It returns the helper without opening the
   * database, so none of the callbacks below run until a readable or writable database is first
   * requested.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version these statements describe. RoomOpenHelper compares it with the
    // version stored in the file and, when they differ, runs the configured migrations or, where
    // the configuration allows it, dropAllTables then createAllTables, and then validates. The two
    // hash strings that close this constructor call are checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates every table in one pass on a new file and after dropAllTables. Each statement must
      // agree column for column with the TableInfo built in onValidateSchema, or the next open
      // fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // autoId is the row key, while id is a separate NOT NULL integer with no unique
        // constraint, so two rows can hold the same id. The four marker_ columns are the only
        // nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imagesUrl` TEXT NOT NULL, `author` TEXT NOT NULL, `publishDate` TEXT NOT NULL, `isTop` INTEGER NOT NULL, `marker_classCode` TEXT, `marker_classTitle` TEXT, `marker_classTitleColor` TEXT, `marker_backgroundColor` TEXT)");
        // Keyed by the dataType text, so there is at most one row per dataType. A second insert
        // for the same value fails the primary key unless the DAO replaces or updates the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_remote_key` (`dataType` TEXT NOT NULL, `hasNextPage` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, PRIMARY KEY(`dataType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scroll_banner_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)");
        // reqUrl is the only column here that may be NULL. type and sort are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `third_service_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `reqUrl` TEXT, `type` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        // cityName is the key, so the table holds one row per city. Every other column, including
        // the city_ and condition_ groups, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weather` (`cityName` TEXT NOT NULL, `backUrl` TEXT, `iconUrl` TEXT, `city_counname` TEXT, `city_secondaryname` TEXT, `city_name` TEXT, `condition_temp` TEXT, `condition_windLevel` TEXT, `condition_windDir` TEXT, `condition_condition` TEXT, `condition_sunSet` TEXT, PRIMARY KEY(`cityName`))");
        // uniqueNo is the text key that user_stat_info and station point at. isAudit, userRole,
        // token, cardNum and the three count columns are NOT NULL. Every other column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uniqueNo` TEXT NOT NULL, `isAudit` INTEGER NOT NULL, `userRole` INTEGER NOT NULL, `userName` TEXT, `name` TEXT, `token` TEXT NOT NULL, `cardNum` INTEGER NOT NULL, `phoneNo` TEXT, `stationNo` TEXT, `stationCount` INTEGER NOT NULL, `signCount` INTEGER NOT NULL, `unfinishedTaskCount` INTEGER NOT NULL, `currentBalance` TEXT, `currBalance` TEXT, `stationStep` TEXT, `stepStr` TEXT, `authStep` TEXT, `signZZ` TEXT, PRIMARY KEY(`uniqueNo`))");
        // Each stat row must name an existing user.uniqueNo. Once onOpen enables foreign keys,
        // deleting that user deletes its stat rows too (ON DELETE CASCADE). Changing a user's
        // uniqueNo fails while stat rows still refer to it (ON UPDATE NO ACTION).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_stat_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueNo` TEXT NOT NULL, `signFailCount` INTEGER NOT NULL, `joinedCount` INTEGER NOT NULL, `signedCount` INTEGER NOT NULL, `joinCount` INTEGER NOT NULL, `inspectionCount` INTEGER NOT NULL, `joinFailCount` INTEGER NOT NULL, `checkingCount` INTEGER NOT NULL, FOREIGN KEY(`uniqueNo`) REFERENCES `user`(`uniqueNo`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on the child column lets SQLite find dependent rows when a user row is deleted
        // or re-keyed, instead of scanning the whole table for each cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_stat_info_uniqueNo` ON `user_stat_info` (`uniqueNo`)");
        // Same parent rule as user_stat_info: each station belongs to one user through uniqueNo
        // and is deleted with it. stationNo is required but not unique; autoId is the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationNo` TEXT NOT NULL, `marketerNo` TEXT NOT NULL, `uniqueNo` TEXT NOT NULL, `areaNo` TEXT, `stationLocate` TEXT NOT NULL, `stationStatus` TEXT, `stationDept` TEXT, `stationName` TEXT, `stationTag` TEXT, `performanceRange` TEXT, `hasMonitor` TEXT, `monitorStatus` TEXT, `stationTypeCode` TEXT, `stationType` TEXT, FOREIGN KEY(`uniqueNo`) REFERENCES `user`(`uniqueNo`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_station_uniqueNo` ON `station` (`uniqueNo`)");
        // room_master_table is not one of the eight app tables. It is created last and is absent
        // from the drop, tracker and clear lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id 42. RoomOpenHelper compares its
        // hash with the first hash argument of its constructor, so this literal and that argument
        // must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8301265ab8c2a156ae7fbbf2855f249e')");
      }

      // Removes the eight app tables when the version changes and a destructive fallback is taken.
      // Each registered callback's onDestructiveMigration then runs on the same connection so
      // listeners can react to the lost data. room_master_table is left in place and its row is
      // rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `information`");
        _db.execSQL("DROP TABLE IF EXISTS `information_remote_key`");
        _db.execSQL("DROP TABLE IF EXISTS `scroll_banner_info`");
        _db.execSQL("DROP TABLE IF EXISTS `third_service_info`");
        _db.execSQL("DROP TABLE IF EXISTS `weather`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `user_stat_info`");
        _db.execSQL("DROP TABLE IF EXISTS `station`");
        // The null guard covers a database built with no callback list. The loop indexes the list
        // directly and reads its size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist on a new file so callbacks can, for example, insert starting
      // rows. It does no schema work itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the inherited mDatabase before the tracker setup and
        // callbacks below use the database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so that writes to the tables named in
        // createInvalidationTracker reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It drops Room's full-text sync triggers so the migration
      // steps can alter tables without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table at a time in creation order. It returns at the first mismatch, so the
      // message names only one table even when several differ; a valid result needs all eight to
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // not part of it), default value and origin. For example, autoId ("INTEGER", true, 1) is
        // not null and the first key column, matching "autoId INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL". The map size hint equals the column count, 11.
        final HashMap<String, TableInfo.Column> _columnsInformation = new HashMap<String, TableInfo.Column>(11);
        _columnsInformation.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("imagesUrl", new TableInfo.Column("imagesUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("publishDate", new TableInfo.Column("publishDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("marker_classCode", new TableInfo.Column("marker_classCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("marker_classTitle", new TableInfo.Column("marker_classTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("marker_classTitleColor", new TableInfo.Column("marker_classTitleColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("marker_backgroundColor", new TableInfo.Column("marker_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean this table must have no foreign keys and no indexes in the file either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformation = new TableInfo("information", _columnsInformation, _foreignKeysInformation, _indicesInformation);
        // TableInfo.read loads the table's columns, foreign keys and indexes from the live file,
        // and equals compares all of them with the expected values.
        final TableInfo _existingInformation = TableInfo.read(_db, "information");
        if (! _infoInformation.equals(_existingInformation)) {
          // The failure text names the table and the entity class it maps to, then prints the
          // expected and found descriptions so the exact difference can be traced.
          return new RoomOpenHelper.ValidationResult(false, "information(com.qt300061.village.bean.Information).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
        final HashMap<String, TableInfo.Column> _columnsInformationRemoteKey = new HashMap<String, TableInfo.Column>(3);
        // dataType is TEXT, not null and key position 1, matching PRIMARY KEY(`dataType`). The
        // other two columns are required integers.
        _columnsInformationRemoteKey.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationRemoteKey.put("hasNextPage", new TableInfo.Column("hasNextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationRemoteKey.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationRemoteKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationRemoteKey = new TableInfo("information_remote_key", _columnsInformationRemoteKey, _foreignKeysInformationRemoteKey, _indicesInformationRemoteKey);
        final TableInfo _existingInformationRemoteKey = TableInfo.read(_db, "information_remote_key");
        if (! _infoInformationRemoteKey.equals(_existingInformationRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "information_remote_key(com.qt300061.village.bean.InformationRemoteKey).\n"
                  + " Expected:\n" + _infoInformationRemoteKey + "\n"
                  + " Found:\n" + _existingInformationRemoteKey);
        }
        final HashMap<String, TableInfo.Column> _columnsScrollBannerInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsScrollBannerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScrollBannerInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScrollBannerInfo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScrollBannerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScrollBannerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScrollBannerInfo = new TableInfo("scroll_banner_info", _columnsScrollBannerInfo, _foreignKeysScrollBannerInfo, _indicesScrollBannerInfo);
        final TableInfo _existingScrollBannerInfo = TableInfo.read(_db, "scroll_banner_info");
        if (! _infoScrollBannerInfo.equals(_existingScrollBannerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "scroll_banner_info(com.qt300061.village.bean.ScrollBannerInfo).\n"
                  + " Expected:\n" + _infoScrollBannerInfo + "\n"
                  + " Found:\n" + _existingScrollBannerInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsThirdServiceInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsThirdServiceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdServiceInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdServiceInfo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag is what allows reqUrl to be NULL. Flipping it without changing the CREATE
        // statement makes every existing file fail validation.
        _columnsThirdServiceInfo.put("reqUrl", new TableInfo.Column("reqUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdServiceInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdServiceInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdServiceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdServiceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdServiceInfo = new TableInfo("third_service_info", _columnsThirdServiceInfo, _foreignKeysThirdServiceInfo, _indicesThirdServiceInfo);
        final TableInfo _existingThirdServiceInfo = TableInfo.read(_db, "third_service_info");
        if (! _infoThirdServiceInfo.equals(_existingThirdServiceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "third_service_info(com.qt300061.village.bean.ThirdServiceInfo).\n"
                  + " Expected:\n" + _infoThirdServiceInfo + "\n"
                  + " Found:\n" + _existingThirdServiceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWeather = new HashMap<String, TableInfo.Column>(11);
        // cityName is the only not-null column and the sole key column. The remaining ten entries
        // all carry false, in line with the nullable CREATE statement.
        _columnsWeather.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("backUrl", new TableInfo.Column("backUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("city_counname", new TableInfo.Column("city_counname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("city_secondaryname", new TableInfo.Column("city_secondaryname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("condition_temp", new TableInfo.Column("condition_temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("condition_windLevel", new TableInfo.Column("condition_windLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("condition_windDir", new TableInfo.Column("condition_windDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("condition_condition", new TableInfo.Column("condition_condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeather.put("condition_sunSet", new TableInfo.Column("condition_sunSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeather = new TableInfo("weather", _columnsWeather, _foreignKeysWeather, _indicesWeather);
        final TableInfo _existingWeather = TableInfo.read(_db, "weather");
        if (! _infoWeather.equals(_existingWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "weather(com.qt300061.village.bean.Weather).\n"
                  + " Expected:\n" + _infoWeather + "\n"
                  + " Found:\n" + _existingWeather);
        }
        // 18 entries, one per column of the user CREATE statement. No foreign keys or indexes are
        // expected on the parent table itself.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
        _columnsUser.put("uniqueNo", new TableInfo.Column("uniqueNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isAudit", new TableInfo.Column("isAudit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userRole", new TableInfo.Column("userRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cardNum", new TableInfo.Column("cardNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stationNo", new TableInfo.Column("stationNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stationCount", new TableInfo.Column("stationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("signCount", new TableInfo.Column("signCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("unfinishedTaskCount", new TableInfo.Column("unfinishedTaskCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("currentBalance", new TableInfo.Column("currentBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("currBalance", new TableInfo.Column("currBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stationStep", new TableInfo.Column("stationStep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stepStr", new TableInfo.Column("stepStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authStep", new TableInfo.Column("authStep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("signZZ", new TableInfo.Column("signZZ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.qt300061.village.bean.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsUserStatInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsUserStatInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("uniqueNo", new TableInfo.Column("uniqueNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("signFailCount", new TableInfo.Column("signFailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("joinedCount", new TableInfo.Column("joinedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("signedCount", new TableInfo.Column("signedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("joinCount", new TableInfo.Column("joinCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("inspectionCount", new TableInfo.Column("inspectionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("joinFailCount", new TableInfo.Column("joinFailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatInfo.put("checkingCount", new TableInfo.Column("checkingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, then child
        // columns and parent columns. They must spell the same rules as the REFERENCES clause in
        // createAllTables, here CASCADE on delete and NO ACTION on update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStatInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserStatInfo.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION",Arrays.asList("uniqueNo"),Arrays.asList("uniqueNo")));
        final HashSet<TableInfo.Index> _indicesUserStatInfo = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. False means uniqueNo may repeat, so
        // one user can own many stat rows. The name must match the CREATE INDEX statement exactly.
        _indicesUserStatInfo.add(new TableInfo.Index("index_user_stat_info_uniqueNo", false, Arrays.asList("uniqueNo")));
        final TableInfo _infoUserStatInfo = new TableInfo("user_stat_info", _columnsUserStatInfo, _foreignKeysUserStatInfo, _indicesUserStatInfo);
        final TableInfo _existingUserStatInfo = TableInfo.read(_db, "user_stat_info");
        if (! _infoUserStatInfo.equals(_existingUserStatInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_stat_info(com.qt300061.village.bean.UserStatInfo).\n"
                  + " Expected:\n" + _infoUserStatInfo + "\n"
                  + " Found:\n" + _existingUserStatInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(15);
        _columnsStation.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationNo", new TableInfo.Column("stationNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("marketerNo", new TableInfo.Column("marketerNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("uniqueNo", new TableInfo.Column("uniqueNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationLocate", new TableInfo.Column("stationLocate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationStatus", new TableInfo.Column("stationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationDept", new TableInfo.Column("stationDept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationTag", new TableInfo.Column("stationTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("performanceRange", new TableInfo.Column("performanceRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasMonitor", new TableInfo.Column("hasMonitor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("monitorStatus", new TableInfo.Column("monitorStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationTypeCode", new TableInfo.Column("stationTypeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationType", new TableInfo.Column("stationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(1);
        // Same parent link as user_stat_info, checked with the same argument order.
        _foreignKeysStation.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION",Arrays.asList("uniqueNo"),Arrays.asList("uniqueNo")));
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(1);
        // Non-unique, so one user can own many station rows.
        _indicesStation.add(new TableInfo.Index("index_station_uniqueNo", false, Arrays.asList("uniqueNo")));
        final TableInfo _infoStation = new TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(_db, "station");
        if (! _infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "station(com.qt300061.village.bean.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        // Reached only when all eight tables matched. The true result lets the open go on to
        // onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8301265ab8c2a156ae7fbbf2855f249e", "b8bde901978da8dd587692ee8570418b");
    // Combines the app context and the configured database name with the callback above. The
    // factory taken from the Room configuration decides which SQLite helper implementation is
    // created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the eight table names that observers can watch; there are no shadow tables or views,
   * hence the two empty maps. A table missing from this list would not notify queries that observe
   * it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "information","information_remote_key","scroll_banner_info","third_service_info","weather","user","user_stat_info","station");
  }

  /**
   * Deletes every row from every table but keeps the schema, then tries to shrink the file. The
   * inherited check refuses to run on the main thread because this takes the writable connection
   * and may VACUUM.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign key checks is used from API 21 (LOLLIPOP); older devices switch
    // enforcement off instead. Either way, the DELETE order below cannot cause a constraint
    // failure partway through.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys lasts only for the current transaction and resets when it ends, so it
      // is set after beginTransaction and needs no undoing in the finally block.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `information`");
      _db.execSQL("DELETE FROM `information_remote_key`");
      _db.execSQL("DELETE FROM `scroll_banner_info`");
      _db.execSQL("DELETE FROM `third_service_info`");
      _db.execSQL("DELETE FROM `weather`");
      // With enforcement on, deleting user rows also cascades to user_stat_info and station. The
      // two DELETEs after it clear whatever remains, so those tables end up empty on either path.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_stat_info`");
      _db.execSQL("DELETE FROM `station`");
      // Only marks success. The commit happens in endTransaction in the finally block, which rolls
      // back instead if any DELETE threw before this line.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores enforcement on the older path after the transaction has ended, including when a
      // DELETE failed.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection. In that case the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first unlocked read returns an already built DAO cheaply. Only callers that see null take
   * the lock, and the second null check inside it ensures that two threads racing past the first
   * check still create a single ScrollBannerDaoImpl. The accessor is named scrollBannerInfoDao,
   * but the field is scrollBannerDao.
   */
  @Override
  public ScrollBannerDao scrollBannerInfoDao() {
    if (scrollBannerDao != null) {
      return scrollBannerDao;
    } else {
      synchronized(this) {
        if(scrollBannerDao == null) {
          scrollBannerDao = new ScrollBannerDaoImpl(this);
        }
        return scrollBannerDao;
      }
    }
  }

  /**
   * Same double-checked creation. The InformationDaoImpl receives this database, so it shares the
   * connection and transactions of every other DAO here.
   */
  @Override
  public InformationDao informationDao() {
    if (informationDao != null) {
      return informationDao;
    } else {
      synchronized(this) {
        if(informationDao == null) {
          informationDao = new InformationDaoImpl(this);
        }
        return informationDao;
      }
    }
  }

  /**
   * Builds at most one InformationRemoteKeyDaoImpl, using the same lock and second null check as
   * the accessors above.
   */
  @Override
  public InformationRemoteKeyDao informationRemoteKeyDao() {
    if (informationRemoteKeyDao != null) {
      return informationRemoteKeyDao;
    } else {
      synchronized(this) {
        if(informationRemoteKeyDao == null) {
          informationRemoteKeyDao = new InformationRemoteKeyDaoImpl(this);
        }
        return informationRemoteKeyDao;
      }
    }
  }

  /**
   * Same lazy pattern, backed by the thirdServiceDao field.
   */
  @Override
  public ThirdServiceDao thirdServiceInfoDao() {
    if (thirdServiceDao != null) {
      return thirdServiceDao;
    } else {
      synchronized(this) {
        if(thirdServiceDao == null) {
          thirdServiceDao = new ThirdServiceDaoImpl(this);
        }
        return thirdServiceDao;
      }
    }
  }

  /**
   * Same lazy pattern, backed by the weatherDao field.
   */
  @Override
  public WeatherDao weatherDao() {
    if (weatherDao != null) {
      return weatherDao;
    } else {
      synchronized(this) {
        if(weatherDao == null) {
          weatherDao = new WeatherDaoImpl(this);
        }
        return weatherDao;
      }
    }
  }

  /**
   * Builds at most one UserDaoImpl under the lock on this object. Later calls return the cached
   * instance without locking.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * The accessor name userStatInfoDao differs from its backing field userStatDao. Creation follows
   * the same once-only locking rule.
   */
  @Override
  public UserStatDao userStatInfoDao() {
    if (userStatDao != null) {
      return userStatDao;
    } else {
      synchronized(this) {
        if(userStatDao == null) {
          userStatDao = new UserStatDaoImpl(this);
        }
        return userStatDao;
      }
    }
  }

  /**
   * Same lazy pattern, backed by the stationDao field.
   */
  @Override
  public StationDao stationDao() {
    if (stationDao != null) {
      return stationDao;
    } else {
      synchronized(this) {
        if(stationDao == null) {
          stationDao = new StationDaoImpl(this);
        }
        return stationDao;
      }
    }
  }
}
