/*
 * Stores per-user count records in the user_stat_info table through Room and reads one back as
 * LiveData. Each write method opens its own transaction on the shared database, commits only if
 * its statement finishes without throwing, and ends the transaction in a finally block. Inserts go
 * through one insertion adapter whose bind order must match the column list of its INSERT text.
 * The delete-all statement is compiled once, then acquired and released on each call. getUserStat
 * returns LiveData that reruns its join query whenever user_stat_info or user changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qt300061.village.bean.UserStatInfo;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserStatDaoImpl implements UserStatDao {
  /**
   * Database that every adapter and statement here is built against and on which every transaction
   * opens.
   */
  public final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so both write rows with the same SQL and the same bind order.
   */
  public final EntityInsertionAdapter<UserStatInfo> __insertionAdapterOfUserStatInfo;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserStatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStatInfo = new EntityInsertionAdapter<UserStatInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a key conflict replace the stored row instead of failing. nullif(?, 0)
        // sends NULL in place of an id of 0, so an object with id 0 is not stored under key 0. An
        // object with id 7 replaces any stored row with id 7.
        return "INSERT OR REPLACE INTO `user_stat_info` (`id`,`uniqueNo`,`signFailCount`,`joinedCount`,`signedCount`,`joinCount`,`inspectionCount`,`joinFailCount`,`checkingCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStatInfo value) {
        // Positions follow the column list: 1 is id, 2 is uniqueNo, and 3 to 9 are the seven
        // counts in the same order. Moving a column in the query without moving its bind would
        // store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null uniqueNo goes through bindNull so that it is stored as SQL NULL.
        if (value.getUniqueNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueNo());
        }
        stmt.bindLong(3, value.getSignFailCount());
        stmt.bindLong(4, value.getJoinedCount());
        stmt.bindLong(5, value.getSignedCount());
        stmt.bindLong(6, value.getJoinCount());
        stmt.bindLong(7, value.getInspectionCount());
        stmt.bindLong(8, value.getJoinFailCount());
        stmt.bindLong(9, value.getCheckingCount());
      }
    };
    // The deletion and update adapters are created but not kept.
    new EntityDeletionOrUpdateAdapter<UserStatInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_stat_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStatInfo value) {
        // Only the id is bound, which fills the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<UserStatInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_stat_info` SET `id` = ?,`uniqueNo` = ?,`signFailCount` = ?,`joinedCount` = ?,`signedCount` = ?,`joinCount` = ?,`inspectionCount` = ?,`joinFailCount` = ?,`checkingCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStatInfo value) {
        // Positions 1 to 9 set every column and position 10 repeats the id for the WHERE clause.
        // Since both come from the same object, the id of the matched row does not change.
        stmt.bindLong(1, value.getId());
        if (value.getUniqueNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueNo());
        }
        stmt.bindLong(3, value.getSignFailCount());
        stmt.bindLong(4, value.getJoinedCount());
        stmt.bindLong(5, value.getSignedCount());
        stmt.bindLong(6, value.getJoinCount());
        stmt.bindLong(7, value.getInspectionCount());
        stmt.bindLong(8, value.getJoinFailCount());
        stmt.bindLong(9, value.getCheckingCount());
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so user_Stat_info is the same table as
        // user_stat_info.
        final String _query = "DELETE FROM user_Stat_info";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserStatInfo userStatInfo) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserStatInfo.insert(userStatInfo);
      // If insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends UserStatInfo> userStatInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is written in this one transaction, so a failing third row also rolls back the
      // first two. An empty list commits without writing anything.
      __insertionAdapterOfUserStatInfo.insert(userStatInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserStatInfo> getUserStat(final String uniqueNo) {
    // Because of the join with user, a stat row is returned only while a user row with the same
    // uniqueNo exists.
    final String _sql = "SELECT t1.* from user_Stat_info t1,user t2 WHERE t1.uniqueNo=t2.uniqueNo AND t1.uniqueNo=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here makes t1.uniqueNo = NULL match no row, so the LiveData holds null.
    if (uniqueNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueNo);
    }
    // Naming both tables makes the LiveData rerun call() after a write to either one. The false
    // argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_Stat_info","user"}, false, new Callable<UserStatInfo>() {
      @Override
      public UserStatInfo call() {
        // The same bound statement runs again on every rerun, so it must stay alive until finalize
        // releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNo");
          final int _cursorIndexOfSignFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signFailCount");
          final int _cursorIndexOfJoinedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedCount");
          final int _cursorIndexOfSignedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signedCount");
          final int _cursorIndexOfJoinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "joinCount");
          final int _cursorIndexOfInspectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionCount");
          final int _cursorIndexOfJoinFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "joinFailCount");
          final int _cursorIndexOfCheckingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkingCount");
          final UserStatInfo _result;
          // Only the first row is read and any further rows from the join are ignored. No row
          // gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUniqueNo;
            _tmpUniqueNo = _cursor.getString(_cursorIndexOfUniqueNo);
            final int _tmpSignFailCount;
            _tmpSignFailCount = _cursor.getInt(_cursorIndexOfSignFailCount);
            final int _tmpJoinedCount;
            _tmpJoinedCount = _cursor.getInt(_cursorIndexOfJoinedCount);
            final int _tmpSignedCount;
            _tmpSignedCount = _cursor.getInt(_cursorIndexOfSignedCount);
            final int _tmpJoinCount;
            _tmpJoinCount = _cursor.getInt(_cursorIndexOfJoinCount);
            final int _tmpInspectionCount;
            _tmpInspectionCount = _cursor.getInt(_cursorIndexOfInspectionCount);
            final int _tmpJoinFailCount;
            _tmpJoinFailCount = _cursor.getInt(_cursorIndexOfJoinFailCount);
            final int _tmpCheckingCount;
            _tmpCheckingCount = _cursor.getInt(_cursorIndexOfCheckingCount);
            _result = new UserStatInfo(_tmpId,_tmpUniqueNo,_tmpSignFailCount,_tmpJoinedCount,_tmpSignedCount,_tmpJoinCount,_tmpInspectionCount,_tmpJoinFailCount,_tmpCheckingCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to Room once the callable is garbage-collected, not when observers go
        // away.
        _statement.release();
      }
    });
  }
}
