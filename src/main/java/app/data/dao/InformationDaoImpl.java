/*
 * Stores and reads Information rows in the information table through Room. Every write goes
 * through one insertion adapter that flattens the optional InformationMarker into four marker_
 * columns, and both read paths rebuild that marker from the same columns, so bind and convertRows
 * must agree on column names. Inserts run blocking inside a transaction on the caller's thread,
 * while the bulk delete is a suspending call run through CoroutinesRoom. The two queries return
 * paging sources built on LimitOffsetDataSource, which are invalidated when the information table
 * changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qt300061.village.bean.Information;
import com.qt300061.village.bean.InformationMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationDaoImpl implements InformationDao {
  // Database shared by every statement and adapter below; transactions and invalidation tracking
  // all run through it.
  public final RoomDatabase __db;

  // The only write path for Information rows; insert and insertAll both reuse this adapter's
  // compiled statement.
  public final EntityInsertionAdapter<Information> __insertionAdapterOfInformation;

  // Reusable DELETE FROM information statement; each use must acquire it and release it
  // afterwards, as deleteAllInformation does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllInformation;

  public InformationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformation = new EntityInsertionAdapter<Information>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, bound in this column order by bind below. nullif(?, 0) sends an
        // autoId of 0 as NULL, so the database picks the key for it; any other autoId is written
        // as given, and OR REPLACE overwrites a conflicting row instead of failing. For example,
        // inserting autoId 5 twice leaves one row holding the second object's values.
        return "INSERT OR REPLACE INTO `information` (`autoId`,`id`,`title`,`imagesUrl`,`author`,`publishDate`,`isTop`,`marker_classCode`,`marker_classTitle`,`marker_classTitleColor`,`marker_backgroundColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Information value) {
        // Each string goes through a null check because bindString needs a non-null value; a null
        // field is stored as SQL NULL and reads back as null.
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImagesUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagesUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishDate());
        }
        // isTop is stored as a plain integer and read back with getInt, so the number the object
        // holds round-trips unchanged.
        stmt.bindLong(7, value.isTop());
        // The embedded marker has no table of its own: its four fields fill columns 8 to 11 of the
        // same row.
        final InformationMarker _tmpInfoClass = value.getInfoClass();
        if (_tmpInfoClass != null) {
          if (_tmpInfoClass.getClassCode() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpInfoClass.getClassCode());
          }
          if (_tmpInfoClass.getClassTitle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpInfoClass.getClassTitle());
          }
          if (_tmpInfoClass.getClassTitleColor() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpInfoClass.getClassTitleColor());
          }
          if (_tmpInfoClass.getBackgroundColor() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpInfoClass.getBackgroundColor());
          }
        } else {
          // A null marker writes NULL to all four columns. Reading treats an all-NULL group as a
          // missing marker, so a marker whose four fields are all null also reads back as null,
          // not as an empty InformationMarker.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Deletion adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<Information>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information` WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Information value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    // Update adapter; created but not stored.
    new EntityDeletionOrUpdateAdapter<Information>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `information` SET `autoId` = ?,`id` = ?,`title` = ?,`imagesUrl` = ?,`author` = ?,`publishDate` = ?,`isTop` = ?,`marker_classCode` = ?,`marker_classTitle` = ?,`marker_classTitleColor` = ?,`marker_backgroundColor` = ? WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Information value) {
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImagesUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagesUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishDate());
        }
        stmt.bindLong(7, value.isTop());
        final InformationMarker _tmpInfoClass = value.getInfoClass();
        if (_tmpInfoClass != null) {
          if (_tmpInfoClass.getClassCode() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpInfoClass.getClassCode());
          }
          if (_tmpInfoClass.getClassTitle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpInfoClass.getClassTitle());
          }
          if (_tmpInfoClass.getClassTitleColor() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpInfoClass.getClassTitleColor());
          }
          if (_tmpInfoClass.getBackgroundColor() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpInfoClass.getBackgroundColor());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        stmt.bindLong(12, value.getAutoId());
      }
    };
    // Takes no arguments, so one compiled statement can serve every delete-all call.
    this.__preparedStmtOfDeleteAllInformation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Information information) {
    // Fails when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; an exception from the
    // adapter skips it, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformation.insert(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Information> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction: either every element is stored or, on a
      // failure partway through, none are. An empty list commits without writing anything.
      __insertionAdapterOfInformation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllInformation(final Continuation<? super Unit> continuation) {
    // Returns the suspend result for Kotlin callers; true makes CoroutinesRoom run the callable as
    // a transaction on the database's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // acquire hands out the shared statement, or a fresh one if it is already in use, so it
        // must always be released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInformation.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the affected-row count is discarded and the callable returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the statement goes back even when
          // the delete throws.
          __preparedStmtOfDeleteAllInformation.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, Information> getAllInformation() {
    final String _sql = "SELECT * from information";
    // No arguments to bind. This one RoomSQLiteQuery is captured by every data source the factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A DataSource.Factory bridged to PagingSource; invoke() builds one source. Once the
    // information table changes, that source is invalidated, and a replacement must come from
    // another call to this method.
    return new DataSource.Factory<Integer, Information>() {
      @Override
      public LimitOffsetDataSource<Information> create() {
        // false runs the page queries outside a transaction; the table array names what is watched
        // for invalidation.
        return new LimitOffsetDataSource<Information>(__db, _statement, false, new String[]{"information"}) {
          @Override
          public List<Information> convertRows(Cursor cursor) {
            // Columns are found by name on each page's cursor, so their order in the table does
            // not matter; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrl");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(cursor, "isTop");
            final int _cursorIndexOfMarkerClassCode = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classCode");
            final int _cursorIndexOfMarkerClassTitle = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classTitle");
            final int _cursorIndexOfMarkerClassTitleColor = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classTitleColor");
            final int _cursorIndexOfMarkerBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "marker_backgroundColor");
            // Sized to the page's row count so the list does not grow while filling.
            final List<Information> _result = new ArrayList<Information>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Information _item;
              final int _tmpAutoId;
              _tmpAutoId = cursor.getInt(_cursorIndexOfAutoId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpImagesUrl;
              _tmpImagesUrl = cursor.getString(_cursorIndexOfImagesUrl);
              final String _tmpAuthor;
              _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
              final String _tmpPublishDate;
              _tmpPublishDate = cursor.getString(_cursorIndexOfPublishDate);
              final int _tmpIsTop;
              _tmpIsTop = cursor.getInt(_cursorIndexOfIsTop);
              final InformationMarker _tmpInfoClass;
              // The embedded marker is null only when all of its columns are null.
              if (!(cursor.isNull(_cursorIndexOfMarkerClassCode) && cursor.isNull(_cursorIndexOfMarkerClassTitle) && cursor.isNull(_cursorIndexOfMarkerClassTitleColor) && cursor.isNull(_cursorIndexOfMarkerBackgroundColor))) {
                final String _tmpClassCode;
                _tmpClassCode = cursor.getString(_cursorIndexOfMarkerClassCode);
                final String _tmpClassTitle;
                _tmpClassTitle = cursor.getString(_cursorIndexOfMarkerClassTitle);
                final String _tmpClassTitleColor;
                _tmpClassTitleColor = cursor.getString(_cursorIndexOfMarkerClassTitleColor);
                final String _tmpBackgroundColor;
                _tmpBackgroundColor = cursor.getString(_cursorIndexOfMarkerBackgroundColor);
                _tmpInfoClass = new InformationMarker(_tmpClassCode,_tmpClassTitle,_tmpClassTitleColor,_tmpBackgroundColor);
              } else {
                _tmpInfoClass = null;
              }
              // Arguments follow the Information constructor's parameter order; the marker is
              // either null or the InformationMarker rebuilt above.
              _item = new Information(_tmpAutoId,_tmpId,_tmpTitle,_tmpImagesUrl,_tmpAuthor,_tmpPublishDate,_tmpIsTop,_tmpInfoClass);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, Information> getInformationPage(final int count) {
    // LIMIT 0,? means offset 0 and at most count rows. For example, count = 20 yields at most the
    // first 20 rows. The paging source pages within that result.
    final String _sql = "SELECT * from information LIMIT 0,?";
    // One placeholder, for the row cap. In SQLite a negative count means no cap, and 0 gives an
    // empty result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is bound once when the source is built. A different count needs a new call.
    _statement.bindLong(_argIndex, count);
    // Same row mapping as getAllInformation; only the SQL and its bound count differ.
    return new DataSource.Factory<Integer, Information>() {
      @Override
      public LimitOffsetDataSource<Information> create() {
        return new LimitOffsetDataSource<Information>(__db, _statement, false, new String[]{"information"}) {
          @Override
          public List<Information> convertRows(Cursor cursor) {
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrl");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(cursor, "isTop");
            final int _cursorIndexOfMarkerClassCode = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classCode");
            final int _cursorIndexOfMarkerClassTitle = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classTitle");
            final int _cursorIndexOfMarkerClassTitleColor = CursorUtil.getColumnIndexOrThrow(cursor, "marker_classTitleColor");
            final int _cursorIndexOfMarkerBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "marker_backgroundColor");
            final List<Information> _result = new ArrayList<Information>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Information _item;
              final int _tmpAutoId;
              _tmpAutoId = cursor.getInt(_cursorIndexOfAutoId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpImagesUrl;
              _tmpImagesUrl = cursor.getString(_cursorIndexOfImagesUrl);
              final String _tmpAuthor;
              _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
              final String _tmpPublishDate;
              _tmpPublishDate = cursor.getString(_cursorIndexOfPublishDate);
              final int _tmpIsTop;
              _tmpIsTop = cursor.getInt(_cursorIndexOfIsTop);
              final InformationMarker _tmpInfoClass;
              // The embedded marker is null only when all of its columns are null.
              if (!(cursor.isNull(_cursorIndexOfMarkerClassCode) && cursor.isNull(_cursorIndexOfMarkerClassTitle) && cursor.isNull(_cursorIndexOfMarkerClassTitleColor) && cursor.isNull(_cursorIndexOfMarkerBackgroundColor))) {
                final String _tmpClassCode;
                _tmpClassCode = cursor.getString(_cursorIndexOfMarkerClassCode);
                final String _tmpClassTitle;
                _tmpClassTitle = cursor.getString(_cursorIndexOfMarkerClassTitle);
                final String _tmpClassTitleColor;
                _tmpClassTitleColor = cursor.getString(_cursorIndexOfMarkerClassTitleColor);
                final String _tmpBackgroundColor;
                _tmpBackgroundColor = cursor.getString(_cursorIndexOfMarkerBackgroundColor);
                _tmpInfoClass = new InformationMarker(_tmpClassCode,_tmpClassTitle,_tmpClassTitleColor,_tmpBackgroundColor);
              } else {
                _tmpInfoClass = null;
              }
              _item = new Information(_tmpAutoId,_tmpId,_tmpTitle,_tmpImagesUrl,_tmpAuthor,_tmpPublishDate,_tmpIsTop,_tmpInfoClass);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }
}
