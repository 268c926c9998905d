/*
 * Keeps one paging bookmark per dataType in information_remote_key: whether another page exists
 * and which page number to fetch next. Writes use INSERT OR REPLACE, so a conflicting row is
 * overwritten rather than rejected. getRemoteKey and deleteRemoteKey are suspending calls run
 * through CoroutinesRoom, and each binds the dataType string as its only argument.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qt300061.village.bean.InformationRemoteKey;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationRemoteKeyDaoImpl implements InformationRemoteKeyDao {
  public final RoomDatabase __db;

  // The single write path; both insert methods reuse its compiled statement.
  public final EntityInsertionAdapter<InformationRemoteKey> __insertionAdapterOfInformationRemoteKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByDataType;

  public InformationRemoteKeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationRemoteKey = new EntityInsertionAdapter<InformationRemoteKey>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: dataType is a caller-supplied string, and OR REPLACE makes a second
        // insert that conflicts on it overwrite the first instead of failing.
        return "INSERT OR REPLACE INTO `information_remote_key` (`dataType`,`hasNextPage`,`nextPage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationRemoteKey value) {
        if (value.getDataType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDataType());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; getRemoteKey turns any non-zero value back into true.
        _tmp = value.getHasNextPage() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getNextPage());
      }
    };
    // Deletion adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<InformationRemoteKey>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information_remote_key` WHERE `dataType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationRemoteKey value) {
        if (value.getDataType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDataType());
        }
      }
    };
    // Update adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<InformationRemoteKey>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `information_remote_key` SET `dataType` = ?,`hasNextPage` = ?,`nextPage` = ? WHERE `dataType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationRemoteKey value) {
        if (value.getDataType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDataType());
        }
        final int _tmp;
        _tmp = value.getHasNextPage() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getNextPage());
        if (value.getDataType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataType());
        }
      }
    };
    // Shared DELETE that takes the dataType as its one argument.
    this.__preparedStmtOfDeleteByDataType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information_remote_key WHERE dataType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationRemoteKey informationRemoteKey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationRemoteKey.insert(informationRemoteKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends InformationRemoteKey> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationRemoteKey.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteRemoteKey(final String dataType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDataType.acquire();
        int _argIndex = 1;
        // A null dataType binds NULL, and dataType=NULL is never true in SQL, so such a call
        // deletes nothing.
        if (dataType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataType);
        }
        // Binding happens before the transaction begins. The finally block ends the transaction
        // and returns the statement even if the delete throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByDataType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRemoteKey(final String dataType,
      final Continuation<? super InformationRemoteKey> continuation) {
    final String _sql = "SELECT * from information_remote_key WHERE dataType=?";
    // The query is acquired and bound here, before the coroutine runs, and is released inside the
    // callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataType);
    }
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InformationRemoteKey>() {
      @Override
      public InformationRemoteKey call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfHasNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNextPage");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final InformationRemoteKey _result;
          // Only the first row is read. With no matching row, which includes any call with a null
          // dataType, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpDataType;
            _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
            final boolean _tmpHasNextPage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasNextPage);
            _tmpHasNextPage = _tmp != 0;
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            _result = new InformationRemoteKey(_tmpDataType,_tmpHasNextPage,_tmpNextPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is single-use: it is released after each call, and the next call acquires a
          // new one.
          _statement.release();
        }
      }
    }, continuation);
  }
}
