/*
 * Stores weather records in the weather table and reads one back by city through Room. A Weather
 * holds three strings of its own plus a City and a Condition, which are flattened into columns
 * prefixed city_ and condition_ when written and rebuilt from those columns when read. Each write
 * method runs in its own transaction, which commits only if the statement completes. The
 * delete-all statement is shared and is acquired and released on each call. getWeatherByCity
 * returns LiveData that reruns its query after every change to the weather table.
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

import com.qt300061.village.bean.City;
import com.qt300061.village.bean.Condition;
import com.qt300061.village.bean.Weather;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WeatherDaoImpl implements WeatherDao {
  /**
   * Database that every adapter and statement here is built against and on which every transaction
   * opens.
   */
  public final RoomDatabase __db;

  /**
   * Used by both insert and insertAll, so single and batch writes bind identically.
   */
  public final EntityInsertionAdapter<Weather> __insertionAdapterOfWeather;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WeatherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeather = new EntityInsertionAdapter<Weather>(__db) {
      @Override
      public String createQuery() {
        // The delete and update statements below find rows by cityName. With OR REPLACE, a key
        // conflict replaces the stored row rather than failing the insert.
        return "INSERT OR REPLACE INTO `weather` (`cityName`,`backUrl`,`iconUrl`,`city_counname`,`city_secondaryname`,`city_name`,`condition_temp`,`condition_windLevel`,`condition_windDir`,`condition_condition`,`condition_sunSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weather value) {
        if (value.getCityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityName());
        }
        if (value.getBackUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        final City _tmpCity = value.getCity();
        // A null City binds NULL to all three city_ columns. A City whose fields are all null
        // stores the same values, so both read back as a null City.
        if (_tmpCity != null) {
          if (_tmpCity.getCounname() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCity.getCounname());
          }
          if (_tmpCity.getSecondaryname() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCity.getSecondaryname());
          }
          if (_tmpCity.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCity.getName());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final Condition _tmpCondition = value.getCondition();
        // Condition follows the same rule over positions 7 to 11.
        if (_tmpCondition != null) {
          if (_tmpCondition.getTemp() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCondition.getTemp());
          }
          if (_tmpCondition.getWindLevel() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCondition.getWindLevel());
          }
          if (_tmpCondition.getWindDir() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCondition.getWindDir());
          }
          if (_tmpCondition.getCondition() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCondition.getCondition());
          }
          if (_tmpCondition.getSunSet() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCondition.getSunSet());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // The deletion and update adapters are created but not kept.
    new EntityDeletionOrUpdateAdapter<Weather>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on cityName.
        return "DELETE FROM `weather` WHERE `cityName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weather value) {
        // A null cityName binds NULL, which equals no stored value, so no row is deleted.
        if (value.getCityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityName());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Weather>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `weather` SET `cityName` = ?,`backUrl` = ?,`iconUrl` = ?,`city_counname` = ?,`city_secondaryname` = ?,`city_name` = ?,`condition_temp` = ?,`condition_windLevel` = ?,`condition_windDir` = ?,`condition_condition` = ?,`condition_sunSet` = ? WHERE `cityName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weather value) {
        if (value.getCityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityName());
        }
        if (value.getBackUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        final City _tmpCity = value.getCity();
        if (_tmpCity != null) {
          if (_tmpCity.getCounname() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCity.getCounname());
          }
          if (_tmpCity.getSecondaryname() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCity.getSecondaryname());
          }
          if (_tmpCity.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCity.getName());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final Condition _tmpCondition = value.getCondition();
        if (_tmpCondition != null) {
          if (_tmpCondition.getTemp() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCondition.getTemp());
          }
          if (_tmpCondition.getWindLevel() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCondition.getWindLevel());
          }
          if (_tmpCondition.getWindDir() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCondition.getWindDir());
          }
          if (_tmpCondition.getCondition() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCondition.getCondition());
          }
          if (_tmpCondition.getSunSet() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCondition.getSunSet());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // This is the key used to find the row. It comes from the same object as position 1, so an
        // update cannot move a row to a new cityName.
        if (value.getCityName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCityName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with no WHERE clause, cities with a NULL name included.
        final String _query = "DELETE FROM weather";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Weather weather) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeather.insert(weather);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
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
  public void insertAll(final List<? extends Weather> weatherList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction. If the fifth item fails, the first four are
      // rolled back too, and an empty list commits nothing.
      __insertionAdapterOfWeather.insert(weatherList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Weather> getWeatherByCity(final String cityName) {
    // A null cityName binds NULL, and cityName = NULL never matches, so the result is null.
    final String _sql = "SELECT * from weather WHERE cityName=?";
    // The callable below keeps this bound query and runs it again on every rerun until finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityName);
    }
    // Only the weather table is watched. The false argument runs call() outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"weather"}, false, new Callable<Weather>() {
      @Override
      public Weather call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, but a
          // missing column throws.
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfCounname = CursorUtil.getColumnIndexOrThrow(_cursor, "city_counname");
          final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "city_secondaryname");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_temp");
          final int _cursorIndexOfWindLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_windLevel");
          final int _cursorIndexOfWindDir = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_windDir");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_condition");
          final int _cursorIndexOfSunSet = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_sunSet");
          final Weather _result;
          // Only the first matching row is used, and no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpBackUrl;
            _tmpBackUrl = _cursor.getString(_cursorIndexOfBackUrl);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final City _tmpCity;
            // A City is built when at least one city_ column is non-null. For example, city_name
            // set with the other two NULL yields a City with two null fields, while all three NULL
            // yields a null City.
            if (! (_cursor.isNull(_cursorIndexOfCounname) && _cursor.isNull(_cursorIndexOfSecondaryname) && _cursor.isNull(_cursorIndexOfName))) {
              final String _tmpCounname;
              _tmpCounname = _cursor.getString(_cursorIndexOfCounname);
              final String _tmpSecondaryname;
              _tmpSecondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpCity = new City(_tmpCounname,_tmpSecondaryname,_tmpName);
            }  else  {
              _tmpCity = null;
            }
            final Condition _tmpCondition;
            // The same rule applies to the five condition_ columns, so a Condition with only temp
            // stored reads back with its other four fields null.
            if (! (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfWindLevel) && _cursor.isNull(_cursorIndexOfWindDir) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfSunSet))) {
              final String _tmpTemp;
              _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
              final String _tmpWindLevel;
              _tmpWindLevel = _cursor.getString(_cursorIndexOfWindLevel);
              final String _tmpWindDir;
              _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
              final String _tmpConditionText;
              _tmpConditionText = _cursor.getString(_cursorIndexOfCondition);
              final String _tmpSunSet;
              _tmpSunSet = _cursor.getString(_cursorIndexOfSunSet);
              _tmpCondition = new Condition(_tmpTemp,_tmpWindLevel,_tmpWindDir,_tmpConditionText,_tmpSunSet);
            }  else  {
              _tmpCondition = null;
            }
            // The City or Condition passed here may be null, following the two checks above.
            _result = new Weather(_tmpCityName,_tmpBackUrl,_tmpIconUrl,_tmpCity,_tmpCondition);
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
