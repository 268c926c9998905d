/*
 * Stores and observes third_service_info rows through the RoomDatabase passed to the constructor.
 * Inserts share one INSERT OR REPLACE statement that turns an id of 0 into a fresh key and
 * overwrites a row with a matching id, and each insert is wrapped in a transaction.
 * getAllThirdServices returns LiveData that reruns a full-table SELECT whenever the invalidation
 * tracker reports a change to third_service_info, mapping each row back into a ThirdServiceInfo by
 * column name.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qt300061.village.bean.ThirdServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThirdServiceDaoImpl implements ThirdServiceDao {
  public final RoomDatabase __db;

  // Shared by insert and insertAll; it binds id, type and sort as numbers and the three text
  // fields as strings or NULL.
  public final EntityInsertionAdapter<ThirdServiceInfo> __insertionAdapterOfThirdServiceInfo;

  public ThirdServiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThirdServiceInfo = new EntityInsertionAdapter<ThirdServiceInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) maps id 0 to NULL so SQLite assigns the key: id 0 inserts a new row, and id
        // 5 replaces an existing row 5.
        return "INSERT OR REPLACE INTO `third_service_info` (`id`,`name`,`url`,`reqUrl`,`type`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdServiceInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getReqUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReqUrl());
        }
        // type and sort are bound with no null check and are read back with getInt, unlike the
        // text fields, which may be NULL.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getSort());
      }
    };
    new EntityDeletionOrUpdateAdapter<ThirdServiceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `third_service_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdServiceInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<ThirdServiceInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `third_service_info` SET `id` = ?,`name` = ?,`url` = ?,`reqUrl` = ?,`type` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThirdServiceInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getReqUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReqUrl());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getSort());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<ThirdServiceInfo>> getAllThirdServices() {
    final String _sql = "SELECT * from third_service_info";
    // There are no placeholders, so 0 arguments are reserved; the same statement is rerun on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only third_service_info; each reported change to that table reruns the
    // Callable below. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"third_service_info"}, false, new Callable<List<ThirdServiceInfo>>() {
      @Override
      public List<ThirdServiceInfo> call() {
        // The cursor is closed in finally, so each refresh releases it even if mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfReqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reqUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // An empty table yields an empty list, not null, so observers always receive a list.
          final List<ThirdServiceInfo> _result = new ArrayList<ThirdServiceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThirdServiceInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpReqUrl;
            _tmpReqUrl = _cursor.getString(_cursorIndexOfReqUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            // Arguments must follow the ThirdServiceInfo constructor order: id, name, url, reqUrl,
            // type, sort.
            _item = new ThirdServiceInfo(_tmpId,_tmpName,_tmpUrl,_tmpReqUrl,_tmpType,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is released only here, because the LiveData may rerun the Callable any
        // number of times before it is discarded.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<? extends ThirdServiceInfo> thirdServiceInfoList) {
    // The whole list is inserted in one transaction, so a failure on any element rolls back the
    // rows inserted before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThirdServiceInfo.insert(thirdServiceInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ThirdServiceInfo thirdServiceInfo) {
    // Single-row version of insertAll, with the same key and replace rules; a failed insert is
    // rolled back by endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThirdServiceInfo.insert(thirdServiceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
