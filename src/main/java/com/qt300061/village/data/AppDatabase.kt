/*
 * Declares the app's Room database, which turns each listed entity class into a table. It exposes
 * one abstract DAO accessor per data area, and Room generates the implementations. The Converters
 * class is applied so that column types Room cannot store directly are mapped. The schema version
 * is 2 and no schema file is exported.
 */
package com.qt300061.village.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.Converters
import app.data.dao.InformationDao
import app.data.dao.InformationRemoteKeyDao
import app.data.dao.ScrollBannerDao
import app.data.dao.StationDao
import app.data.dao.ThirdServiceDao
import app.data.dao.UserDao
import app.data.dao.UserStatDao
import app.data.dao.WeatherDao
import com.qt300061.village.bean.Information
import com.qt300061.village.bean.InformationRemoteKey
import com.qt300061.village.bean.ScrollBannerInfo
import com.qt300061.village.bean.Station
import com.qt300061.village.bean.ThirdServiceInfo
import com.qt300061.village.bean.User
import com.qt300061.village.bean.UserStatInfo
import com.qt300061.village.bean.Weather

/**
 * Room compares the schema stored on the device with these entities. If they differ under the same
 * version number, opening the database fails, so any field change here needs a version change.
 */
@Database(
    entities = [
        Information::class,
        InformationRemoteKey::class,

        ScrollBannerInfo::class,
        ThirdServiceInfo::class,
        Weather::class,
        User::class,
        UserStatInfo::class,
        Station::class
    ], exportSchema = false, version = 2
)
/**
 * Converters applies to every entity and DAO in this database, not just one table.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun informationDao(): InformationDao

    abstract fun informationRemoteKeyDao(): InformationRemoteKeyDao

    abstract fun scrollBannerInfoDao(): ScrollBannerDao

    abstract fun thirdServiceInfoDao(): ThirdServiceDao

    abstract fun weatherDao(): WeatherDao
    abstract fun userDao(): UserDao
    abstract fun userStatInfoDao(): UserStatDao
    abstract fun stationDao(): StationDao
}
