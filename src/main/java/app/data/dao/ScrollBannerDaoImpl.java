/*
 * Persists scroll banner entries, each holding an id, a name and a url, in scroll_banner_info and
 * exposes them as observable LiveData. Inserts run blocking inside a transaction.
 * getAllScrollBanners hands a query callable to the invalidation tracker, which reruns it after
 * writes to that table while the LiveData is observed, including writes made by these inserts.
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

import com.qt300061.village.bean.ScrollBannerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScrollBannerDaoImpl implements ScrollBannerDao {
  public final RoomDatabase __db;

  // Both insert methods share this adapter's compiled statement.
  public final EntityInsertionAdapter<ScrollBannerInfo> __insertionAdapterOfScrollBannerInfo;

  public ScrollBannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScrollBannerInfo = new EntityInsertionAdapter<ScrollBannerInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the database picks the key; any other id is
        // written as given, and OR REPLACE overwrites the conflicting row.
        return "INSERT OR REPLACE INTO `scroll_banner_info` (`id`,`name`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrollBannerInfo value) {
        // id is bound as a number with no null check; name and url may be null and are stored as
        // SQL NULL.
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
      }
    };
    // Deletion adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<ScrollBannerInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `scroll_banner_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrollBannerInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<ScrollBannerInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `scroll_banner_info` SET `id` = ?,`name` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrollBannerInfo value) {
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
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final ScrollBannerInfo scrollBannerInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScrollBannerInfo.insert(scrollBannerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ScrollBannerInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so either all rows are stored or none are.
      __insertionAdapterOfScrollBannerInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ScrollBannerInfo>> getAllScrollBanners() {
    final String _sql = "SELECT * from scroll_banner_info";
    // Built once and reused by every rerun of the callable, which is why it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction; the table array names what the tracker watches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scroll_banner_info"}, false, new Callable<List<ScrollBannerInfo>>() {
      @Override
      public List<ScrollBannerInfo> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // An empty table yields an empty list, never null.
          final List<ScrollBannerInfo> _result = new ArrayList<ScrollBannerInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScrollBannerInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new ScrollBannerInfo(_tmpId,_tmpName,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement stays acquired for the next run.
          _cursor.close();
        }
      }

      // The query is kept for the LiveData's lifetime and released when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
