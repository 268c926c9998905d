/*
 * Stores and reads Station rows in the station table through the RoomDatabase passed to the
 * constructor. Writes go through one shared insertion adapter. Its INSERT OR REPLACE statement
 * turns an autoId of 0 into NULL so SQLite assigns a new key, and a matching key overwrites the
 * existing row. Each write wraps its work in beginTransaction/endTransaction, and deleteAll
 * empties the table with a reusable parameterless statement. getStationsByStatus binds its two
 * filters once and returns a paging source that reads rows page by page, mapping each cursor row
 * back to a Station by column name.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qt300061.village.bean.Station;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDaoImpl implements StationDao {
  // The database that every statement and transaction in this class runs against; it is also
  // handed to the paging source so page queries run on the same database.
  public final RoomDatabase __db;

  // Reused by both insert and insertAll; it holds one compiled INSERT OR REPLACE and binds each
  // Station into it before executing.
  public final EntityInsertionAdapter<Station> __insertionAdapterOfStation;

  // Reusable DELETE statement; every acquire must be paired with a release so the compiled
  // statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) maps autoId 0 to NULL, so SQLite picks a fresh key for new stations: autoId
        // 0 inserts a new row, while autoId 7 replaces an existing row 7. OR REPLACE means a key
        // clash deletes the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `station` (`autoId`,`stationNo`,`marketerNo`,`uniqueNo`,`areaNo`,`stationLocate`,`stationStatus`,`stationDept`,`stationName`,`stationTag`,`performanceRange`,`hasMonitor`,`monitorStatus`,`stationTypeCode`,`stationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // Placeholder indexes follow the column list in createQuery and start at 1. autoId is
        // always bound as a number, while every string field below binds NULL when absent, because
        // bindString does not accept null.
        stmt.bindLong(1, value.getAutoId());
        if (value.getStationNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStationNo());
        }
        if (value.getMarketerNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketerNo());
        }
        if (value.getUniqueNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueNo());
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAreaNo());
        }
        if (value.getStationLocate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStationLocate());
        }
        if (value.getStationStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStationStatus());
        }
        if (value.getStationDept() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStationDept());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStationName());
        }
        if (value.getStationTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStationTag());
        }
        if (value.getPerformanceRange() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPerformanceRange());
        }
        if (value.getHasMonitor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasMonitor());
        }
        if (value.getMonitorStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMonitorStatus());
        }
        if (value.getStationTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStationTypeCode());
        }
        if (value.getStationType() == null) {
          stmt.bindNull(15);
        } else {
          // The fifteenth placeholder is stationType, the last column; adding a column means
          // extending both the column list and this binding order in step.
          stmt.bindString(15, value.getStationType());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `station` WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `station` SET `autoId` = ?,`stationNo` = ?,`marketerNo` = ?,`uniqueNo` = ?,`areaNo` = ?,`stationLocate` = ?,`stationStatus` = ?,`stationDept` = ?,`stationName` = ?,`stationTag` = ?,`performanceRange` = ?,`hasMonitor` = ?,`monitorStatus` = ?,`stationTypeCode` = ?,`stationType` = ? WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        stmt.bindLong(1, value.getAutoId());
        if (value.getStationNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStationNo());
        }
        if (value.getMarketerNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketerNo());
        }
        if (value.getUniqueNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueNo());
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAreaNo());
        }
        if (value.getStationLocate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStationLocate());
        }
        if (value.getStationStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStationStatus());
        }
        if (value.getStationDept() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStationDept());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStationName());
        }
        if (value.getStationTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStationTag());
        }
        if (value.getPerformanceRange() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPerformanceRange());
        }
        if (value.getHasMonitor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasMonitor());
        }
        if (value.getMonitorStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMonitorStatus());
        }
        if (value.getStationTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStationTypeCode());
        }
        if (value.getStationType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStationType());
        }
        stmt.bindLong(16, value.getAutoId());
      }
    };
    // Unlike the insertion adapter, this statement binds no parameters, so the same compiled
    // statement can run again unchanged.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM station";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending transaction, so this blocking call cannot run in
    // that context.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark endTransaction rolls back, so an exception from the delete leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Station> getStationsByStatus(String uniqueNo,
      String stationStatus) {
    // Both filters use '=', so a null argument binds NULL and matches no rows, because NULL = NULL
    // is not true in SQL.
    final String _sql = "SELECT * from station WHERE uniqueNo=? AND stationStatus=?";
    // Reserves room for 2 arguments; this one bound statement is captured by the data source the
    // factory creates, so every page load reuses the same filters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uniqueNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueNo);
    }
    _argIndex = 2;
    if (stationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationStatus);
    }
    // The DataSource.Factory is converted into a PagingSource factory, and invoke() builds the
    // single PagingSource returned to the caller.
    return new DataSource.Factory<Integer, Station>() {
      @Override
      public LimitOffsetDataSource<Station> create() {
        // The table name lets the source invalidate itself when the station table changes; false
        // means page loads are not wrapped in a transaction.
        return new LimitOffsetDataSource<Station>(__db, _statement, false, "station") {
          @Override
          public List<Station> convertRows(Cursor cursor) {
            // Columns are looked up by name, not position, so the order of SELECT * does not
            // matter; a missing column throws instead of reading the wrong field.
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
            final int _cursorIndexOfStationNo = CursorUtil.getColumnIndexOrThrow(cursor, "stationNo");
            final int _cursorIndexOfMarketerNo = CursorUtil.getColumnIndexOrThrow(cursor, "marketerNo");
            final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueNo");
            final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(cursor, "areaNo");
            final int _cursorIndexOfStationLocate = CursorUtil.getColumnIndexOrThrow(cursor, "stationLocate");
            final int _cursorIndexOfStationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "stationStatus");
            final int _cursorIndexOfStationDept = CursorUtil.getColumnIndexOrThrow(cursor, "stationDept");
            final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(cursor, "stationName");
            final int _cursorIndexOfStationTag = CursorUtil.getColumnIndexOrThrow(cursor, "stationTag");
            final int _cursorIndexOfPerformanceRange = CursorUtil.getColumnIndexOrThrow(cursor, "performanceRange");
            final int _cursorIndexOfHasMonitor = CursorUtil.getColumnIndexOrThrow(cursor, "hasMonitor");
            final int _cursorIndexOfMonitorStatus = CursorUtil.getColumnIndexOrThrow(cursor, "monitorStatus");
            final int _cursorIndexOfStationTypeCode = CursorUtil.getColumnIndexOrThrow(cursor, "stationTypeCode");
            final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(cursor, "stationType");
            // convertRows receives a cursor already limited to one page, so the list is sized to,
            // and holds at most, one page of rows.
            final List<Station> _result = new ArrayList<Station>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Station _item;
              final int _tmpAutoId;
              _tmpAutoId = cursor.getInt(_cursorIndexOfAutoId);
              final String _tmpStationNo;
              // getString returns null for NULL columns, so fields stored as NULL by bind come
              // back as null on the Station.
              _tmpStationNo = cursor.getString(_cursorIndexOfStationNo);
              final String _tmpMarketerNo;
              _tmpMarketerNo = cursor.getString(_cursorIndexOfMarketerNo);
              final String _tmpUniqueNo;
              _tmpUniqueNo = cursor.getString(_cursorIndexOfUniqueNo);
              final String _tmpAreaNo;
              _tmpAreaNo = cursor.getString(_cursorIndexOfAreaNo);
              final String _tmpStationLocate;
              _tmpStationLocate = cursor.getString(_cursorIndexOfStationLocate);
              final String _tmpStationStatus;
              _tmpStationStatus = cursor.getString(_cursorIndexOfStationStatus);
              final String _tmpStationDept;
              _tmpStationDept = cursor.getString(_cursorIndexOfStationDept);
              final String _tmpStationName;
              _tmpStationName = cursor.getString(_cursorIndexOfStationName);
              final String _tmpStationTag;
              _tmpStationTag = cursor.getString(_cursorIndexOfStationTag);
              final String _tmpPerformanceRange;
              _tmpPerformanceRange = cursor.getString(_cursorIndexOfPerformanceRange);
              final String _tmpHasMonitor;
              _tmpHasMonitor = cursor.getString(_cursorIndexOfHasMonitor);
              final String _tmpMonitorStatus;
              _tmpMonitorStatus = cursor.getString(_cursorIndexOfMonitorStatus);
              final String _tmpStationTypeCode;
              _tmpStationTypeCode = cursor.getString(_cursorIndexOfStationTypeCode);
              final String _tmpStationType;
              _tmpStationType = cursor.getString(_cursorIndexOfStationType);
              // Arguments must follow the Station constructor order exactly; all but autoId are
              // strings, so a swapped pair would still compile and put data in the wrong field.
              _item = new Station(_tmpAutoId,_tmpStationNo,_tmpMarketerNo,_tmpUniqueNo,_tmpAreaNo,_tmpStationLocate,_tmpStationStatus,_tmpStationDept,_tmpStationName,_tmpStationTag,_tmpPerformanceRange,_tmpHasMonitor,_tmpMonitorStatus,_tmpStationTypeCode,_tmpStationType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public void insertAll(final List<? extends Station> stationList) {
    // The whole list goes in one transaction, so a failure on any element rolls back the elements
    // inserted before it. An empty list opens and commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on one compiled statement; two elements with
      // the same non-zero autoId leave only the later one stored.
      __insertionAdapterOfStation.insert(stationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Station station) {
    // Same transaction pattern as insertAll for a single Station; a Station with autoId 0 gets a
    // new key, though the key is not returned here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStation.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
