/*
 * Maps the User entity to the SQLite table `user` through Room. The constructor builds one
 * insertion adapter and three shared prepared statements once, and the write methods reuse them.
 * The two read methods return LiveData that re-run their query whenever Room's invalidation
 * tracker sees the `user` table change. Each write first asserts it is not inside a suspending
 * transaction, then runs in its own transaction that commits only if the statement finished.
 * Pooled statements are released in finally. The column order in each SQL string is the contract
 * the bind indices follow, so reordering a column needs the matching index changes.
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

import com.qt300061.village.bean.User;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor from the single RoomDatabase passed in.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Database that the adapter and statements are bound to; the write methods also open
   * transactions on it, and the reads use its invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE for insert and insertAll, filling placeholders through the bind
   * override defined in the constructor.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Reused by deleteAll; each acquire must be paired with a release, which the finally block
   * guarantees even when the delete throws.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind updateUserProgress; its seven placeholders are bound fresh on every
   * call before it executes.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProgress;

  /**
   * Shared statement behind updateUserStats; its seven placeholders are bound fresh on every call
   * before it executes.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserStats;

  /**
   * Only stores the database and creates adapter objects; no SQL runs here, so constructing the
   * DAO touches no table.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is deleted and the new
        // one written in full, so inserting a partly filled User overwrites every stored column,
        // not just the set ones. The eighteen placeholders match bind's indices one to one.
        return "INSERT OR REPLACE INTO `user` (`uniqueNo`,`isAudit`,`userRole`,`userName`,`name`,`token`,`cardNum`,`phoneNo`,`stationNo`,`stationCount`,`signCount`,`unfinishedTaskCount`,`currentBalance`,`currBalance`,`stationStep`,`stepStr`,`authStep`,`signZZ`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUniqueNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueNo());
        }
        // The int getters need no null branch; for example, an isAudit() of 1 stores integer 1 in
        // column 2 and a getCardNum() of 0 stores 0 in column 7.
        stmt.bindLong(2, value.isAudit());
        stmt.bindLong(3, value.getUserRole());
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        stmt.bindLong(7, value.getCardNum());
        if (value.getPhoneNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNo());
        }
        if (value.getStationNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStationNo());
        }
        stmt.bindLong(10, value.getStationCount());
        stmt.bindLong(11, value.getSignCount());
        stmt.bindLong(12, value.getUnfinishedTaskCount());
        if (value.getCurrentBalance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrentBalance());
        }
        if (value.getCurrBalance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCurrBalance());
        }
        if (value.getStationStep() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStationStep());
        }
        if (value.getStepStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStepStr());
        }
        if (value.getAuthStep() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthStep());
        }
        if (value.getSignZZ() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSignZZ());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `uniqueNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUniqueNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueNo());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user` SET `uniqueNo` = ?,`isAudit` = ?,`userRole` = ?,`userName` = ?,`name` = ?,`token` = ?,`cardNum` = ?,`phoneNo` = ?,`stationNo` = ?,`stationCount` = ?,`signCount` = ?,`unfinishedTaskCount` = ?,`currentBalance` = ?,`currBalance` = ?,`stationStep` = ?,`stepStr` = ?,`authStep` = ?,`signZZ` = ? WHERE `uniqueNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUniqueNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueNo());
        }
        stmt.bindLong(2, value.isAudit());
        stmt.bindLong(3, value.getUserRole());
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        stmt.bindLong(7, value.getCardNum());
        if (value.getPhoneNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNo());
        }
        if (value.getStationNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStationNo());
        }
        stmt.bindLong(10, value.getStationCount());
        stmt.bindLong(11, value.getSignCount());
        stmt.bindLong(12, value.getUnfinishedTaskCount());
        if (value.getCurrentBalance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrentBalance());
        }
        if (value.getCurrBalance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCurrBalance());
        }
        if (value.getStationStep() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStationStep());
        }
        if (value.getStepStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStepStr());
        }
        if (value.getAuthStep() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthStep());
        }
        if (value.getSignZZ() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSignZZ());
        }
        if (value.getUniqueNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUniqueNo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so User here is the same `user` table. With no WHERE
        // clause, every row is removed.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order differs from the method's parameter order: uniqueNo is the seventh
        // placeholder, used in the WHERE, although it is the first argument.
        final String _query = "UPDATE user SET unfinishedTaskCount=?, stationCount=?, stationStep=?, stepStr=?,authStep=?,currentBalance=? WHERE uniqueNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in the order stationCount, signCount, phoneNo, cardNum, currBalance,
        // name, then uniqueNo for the WHERE; the method binds in exactly this order.
        final String _query = "UPDATE user SET stationCount=? ,signCount=?,phoneNo=?,cardNum=?,currBalance=?,name=? WHERE uniqueNo=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(User user) {
    // Fails fast when a blocking DAO call is made from inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the row back.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so a failure on any user leaves none of the batch
      // written. An empty list runs no statement and commits nothing.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the compiled statement is never handed back while it is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; on an empty table this changes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Binding follows the SQL's placeholder order, not this parameter list. For example,
   * updateUserProgress("u1", 3, 5, ...) binds 3 to index 1 (unfinishedTaskCount), 5 to index 2
   * (stationCount) and "u1" to index 7 in the WHERE.
   */
  @Override
  public void updateUserProgress(String uniqueNo, int unfinishedTaskCount, int stationCount, String stationStep,
      String stepStr, String authStep, String currentBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unfinishedTaskCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stationCount);
    _argIndex = 3;
    // Each nullable String binds SQL NULL instead of a value, which clears that column on the
    // matched row.
    if (stationStep == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stationStep);
    }
    _argIndex = 4;
    if (stepStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stepStr);
    }
    _argIndex = 5;
    if (authStep == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authStep);
    }
    _argIndex = 6;
    if (currentBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentBalance);
    }
    _argIndex = 7;
    // A null uniqueNo binds NULL, which the = comparison never matches, so the update then changes
    // no row.
    if (uniqueNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueNo);
    }
    // Only the execute runs inside the transaction, since binding finished above. A uniqueNo with
    // no stored row updates nothing and still commits without error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the shared statement is returned only after the
      // commit or rollback.
      __db.endTransaction();
      __preparedStmtOfUpdateUserProgress.release(_stmt);
    }
  }

  /**
   * Like updateUserProgress, it binds in SQL order. For example, updateUserStats("u1", 4, 2, "p",
   * 7, "b", "n") binds 4 to index 1, 2 to index 2, 7 to index 4 and "u1" to index 7.
   */
  @Override
  public void updateUserStats(String uniqueNo, int stationCount, int signCount, String phoneNo,
      Integer cardNum, String currBalance, String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserStats.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, stationCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, signCount);
    _argIndex = 3;
    if (phoneNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNo);
    }
    _argIndex = 4;
    // cardNum arrives as a boxed Integer, so a null stores SQL NULL, while a value unboxes into
    // bindLong.
    if (cardNum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, cardNum);
    }
    _argIndex = 5;
    if (currBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currBalance);
    }
    _argIndex = 6;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 7;
    if (uniqueNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueNo);
    }
    __db.beginTransaction();
    try {
      // Rows other than the matched uniqueNo keep their stationCount, signCount and other columns
      // unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserStats.release(_stmt);
    }
  }

  /**
   * Room runs the Callable off the main thread when the LiveData becomes active, and again after
   * each write that invalidates `user`, emitting the newly mapped User.
   */
  @Override
  public LiveData<User> getUser() {
    final String _sql = "SELECT * from user";
    // Has no bind arguments. The same RoomSQLiteQuery serves every re-run and returns to Room's
    // pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument, false, means the query is not wrapped in a transaction; "user" is the
    // only table whose changes trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // The cursor is closed in finally whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so mapping doesn't depend on the
          // column order of SELECT *. A missing column throws instead of reading the wrong one.
          final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNo");
          final int _cursorIndexOfIsAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudit");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNum");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
          final int _cursorIndexOfStationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNo");
          final int _cursorIndexOfStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCount");
          final int _cursorIndexOfSignCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signCount");
          final int _cursorIndexOfUnfinishedTaskCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unfinishedTaskCount");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
          final int _cursorIndexOfCurrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currBalance");
          final int _cursorIndexOfStationStep = CursorUtil.getColumnIndexOrThrow(_cursor, "stationStep");
          final int _cursorIndexOfStepStr = CursorUtil.getColumnIndexOrThrow(_cursor, "stepStr");
          final int _cursorIndexOfAuthStep = CursorUtil.getColumnIndexOrThrow(_cursor, "authStep");
          final int _cursorIndexOfSignZZ = CursorUtil.getColumnIndexOrThrow(_cursor, "signZZ");
          final User _result;
          // Only the first row is mapped. With no WHERE or ORDER BY, SQLite doesn't fix which row
          // comes first when several exist, and an empty table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            final String _tmpUniqueNo;
            _tmpUniqueNo = _cursor.getString(_cursorIndexOfUniqueNo);
            final int _tmpIsAudit;
            // isAudit, userRole, cardNum and the counts are read with getInt to match the int
            // parameters of User's constructor.
            _tmpIsAudit = _cursor.getInt(_cursorIndexOfIsAudit);
            final int _tmpUserRole;
            _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final int _tmpCardNum;
            _tmpCardNum = _cursor.getInt(_cursorIndexOfCardNum);
            final String _tmpPhoneNo;
            _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            final String _tmpStationNo;
            _tmpStationNo = _cursor.getString(_cursorIndexOfStationNo);
            final int _tmpStationCount;
            _tmpStationCount = _cursor.getInt(_cursorIndexOfStationCount);
            final int _tmpSignCount;
            _tmpSignCount = _cursor.getInt(_cursorIndexOfSignCount);
            final int _tmpUnfinishedTaskCount;
            _tmpUnfinishedTaskCount = _cursor.getInt(_cursorIndexOfUnfinishedTaskCount);
            final String _tmpCurrentBalance;
            _tmpCurrentBalance = _cursor.getString(_cursorIndexOfCurrentBalance);
            final String _tmpCurrBalance;
            _tmpCurrBalance = _cursor.getString(_cursorIndexOfCurrBalance);
            final String _tmpStationStep;
            _tmpStationStep = _cursor.getString(_cursorIndexOfStationStep);
            final String _tmpStepStr;
            _tmpStepStr = _cursor.getString(_cursorIndexOfStepStr);
            final String _tmpAuthStep;
            _tmpAuthStep = _cursor.getString(_cursorIndexOfAuthStep);
            final String _tmpSignZZ;
            _tmpSignZZ = _cursor.getString(_cursorIndexOfSignZZ);
            // Arguments must follow the order of User's constructor parameters. Swapping two
            // String columns here would still compile but would mix fields.
            _result = new User(_tmpUniqueNo,_tmpIsAudit,_tmpUserRole,_tmpUserName,_tmpName,_tmpToken,_tmpCardNum,_tmpPhoneNo,_tmpStationNo,_tmpStationCount,_tmpSignCount,_tmpUnfinishedTaskCount,_tmpCurrentBalance,_tmpCurrBalance,_tmpStationStep,_tmpStepStr,_tmpAuthStep,_tmpSignZZ);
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
        _statement.release();
      }
    });
  }

  /**
   * Unlike getUser, it filters by uniqueNo, so at most the matching row is mapped even when the
   * table holds several users.
   */
  @Override
  public LiveData<User> getUserById(String uniqueNo) {
    final String _sql = "SELECT * from user WHERE uniqueNo=?";
    // One bind slot, filled once below before the LiveData is created, so every re-run searches
    // for the same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uniqueNo binds SQL NULL, and `uniqueNo = NULL` never matches, so the LiveData then
    // always emits null.
    if (uniqueNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // This re-runs the same bound statement every time the table changes; the uniqueNo stays
        // fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by column name, exactly as in getUser; a schema change that drops a column
          // makes this throw on the next re-run.
          final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueNo");
          final int _cursorIndexOfIsAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudit");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNum");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
          final int _cursorIndexOfStationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNo");
          final int _cursorIndexOfStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCount");
          final int _cursorIndexOfSignCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signCount");
          final int _cursorIndexOfUnfinishedTaskCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unfinishedTaskCount");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
          final int _cursorIndexOfCurrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currBalance");
          final int _cursorIndexOfStationStep = CursorUtil.getColumnIndexOrThrow(_cursor, "stationStep");
          final int _cursorIndexOfStepStr = CursorUtil.getColumnIndexOrThrow(_cursor, "stepStr");
          final int _cursorIndexOfAuthStep = CursorUtil.getColumnIndexOrThrow(_cursor, "authStep");
          final int _cursorIndexOfSignZZ = CursorUtil.getColumnIndexOrThrow(_cursor, "signZZ");
          final User _result;
          // When no row matches, null is emitted. Because any write to `user` triggers a re-run,
          // inserting the matching row later makes the LiveData emit that User.
          if(_cursor.moveToFirst()) {
            final String _tmpUniqueNo;
            _tmpUniqueNo = _cursor.getString(_cursorIndexOfUniqueNo);
            final int _tmpIsAudit;
            _tmpIsAudit = _cursor.getInt(_cursorIndexOfIsAudit);
            final int _tmpUserRole;
            _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final int _tmpCardNum;
            _tmpCardNum = _cursor.getInt(_cursorIndexOfCardNum);
            final String _tmpPhoneNo;
            _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            final String _tmpStationNo;
            _tmpStationNo = _cursor.getString(_cursorIndexOfStationNo);
            final int _tmpStationCount;
            _tmpStationCount = _cursor.getInt(_cursorIndexOfStationCount);
            final int _tmpSignCount;
            _tmpSignCount = _cursor.getInt(_cursorIndexOfSignCount);
            final int _tmpUnfinishedTaskCount;
            _tmpUnfinishedTaskCount = _cursor.getInt(_cursorIndexOfUnfinishedTaskCount);
            final String _tmpCurrentBalance;
            _tmpCurrentBalance = _cursor.getString(_cursorIndexOfCurrentBalance);
            final String _tmpCurrBalance;
            _tmpCurrBalance = _cursor.getString(_cursorIndexOfCurrBalance);
            final String _tmpStationStep;
            _tmpStationStep = _cursor.getString(_cursorIndexOfStationStep);
            final String _tmpStepStr;
            _tmpStepStr = _cursor.getString(_cursorIndexOfStepStr);
            final String _tmpAuthStep;
            _tmpAuthStep = _cursor.getString(_cursorIndexOfAuthStep);
            final String _tmpSignZZ;
            _tmpSignZZ = _cursor.getString(_cursorIndexOfSignZZ);
            // Same constructor argument order as in getUser; both mappings must change together if
            // User's constructor changes.
            _result = new User(_tmpUniqueNo,_tmpIsAudit,_tmpUserRole,_tmpUserName,_tmpName,_tmpToken,_tmpCardNum,_tmpPhoneNo,_tmpStationNo,_tmpStationCount,_tmpSignCount,_tmpUnfinishedTaskCount,_tmpCurrentBalance,_tmpCurrBalance,_tmpStationStep,_tmpStepStr,_tmpAuthStep,_tmpSignZZ);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the bound statement stays open for later
          // re-runs until finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here, rather than after each query, keeps the bound uniqueNo available for
        // every re-run while the LiveData is alive.
        _statement.release();
      }
    });
  }
}
