/*
 * Checks data-layer pieces directly rather than through screens. It parses sample envelopes with
 * the app's own Gson to pin how business bodies are reshaped, and rebuilds a request signature by
 * hand to compare with RequestUtil's. It drives each DAO of an in-memory Room database, then runs
 * NetworkResource and WeatherRepository first against the shared backend and then against a
 * throwaway server that answers 500. The network test changes the backend URL system property and
 * restores it in finally, so later tests in the same JVM still reach the shared server.
 */
package com.qt300061.village

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Room
import app.data.entity.WeatherRepository
import app.data.model.AppExecutors
import app.data.model.Status
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import app.inject.NetworkModule
import app.util.crypto.toMD5
import app.util2.RequestUtil
import com.google.gson.reflect.TypeToken
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.BusinessListData
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.Information
import com.qt300061.village.bean.InformationRemoteKey
import com.qt300061.village.bean.Station
import com.qt300061.village.bean.User
import com.qt300061.village.bean.UserStatInfo
import com.qt300061.village.bean.VersionInfo
import com.qt300061.village.bean.Weather
import com.qt300061.village.data.AppDatabase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetSocketAddress

/**
 * The data layer as the app joins it: the Gson reshaping, signed requests, the DAOs through
 * AppDatabase_Impl, and the network resources over real HTTP.
 */
class DataLayerTest : AppTestBase() {

    /**
     * Built through NetworkModule so the parsing below goes through the adapters the app
     * registers; the reshaping checked here comes from them.
     */
    private val gson = NetworkModule().provideGson()

    /**
     * The anonymous TypeToken subclass keeps the full generic type, such as
     * HttpResponse<BusinessBody<VersionInfo>>, which erasure would otherwise lose; reified T is
     * what lets the inline function build it.
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun businessBodyAdapterReshapesEachDocumentedShape() {
        // A business error is read as it is.
        val failed = parse<HttpResponse<BusinessBody<VersionInfo>>>(
            """{"code":200,"message":"","showMsg":true,"data":{"businessCode":401,"businessMessage":"x","version":{"version":"9"}}}""")
        // With businessCode 401 and a lone "version" object beside it, the code is kept and data
        // stays null, unlike the next case where no code is given and the lone object does become
        // data.
        assertEquals(401, failed.data.businessCode)
        assertNull(failed.data.data)
        // No businessCode counts as 200; the one object field becomes "data".
        val renamed = parse<HttpResponse<BusinessBody<VersionInfo>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"info":{"version":"1.2","force":1}}}""")
        // "info" is the only object field, so it is read as data and version "1.2" comes through;
        // "force" is not checked.
        assertEquals("1.2", renamed.data.data.version)
        // "data" given as a JSON string is parsed again.
        val text = parse<HttpResponse<BusinessBody<VersionInfo>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"data":"{\"version\":\"2.0\"}"}}""")
        // The escaped string holds a JSON object, so data ends up as a parsed VersionInfo rather
        // than raw text.
        assertEquals("2.0", text.data.data.version)
        // The one array inside "data" becomes "list".
        val list = parse<HttpResponse<BusinessBody<BusinessListData<Information>>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"data":{"rows":[{"id":7,"title":"t"}],"hasNextPage":true,"nextPage":2}}}""")
        // "rows" is the only array inside data, so it becomes list, with id 7 as its first row,
        // while nextPage 2 is kept beside it.
        assertEquals(7, list.data.data.list[0].id)
        assertEquals(2, list.data.data.nextPage)
        // A body with SIGN_FAILCOUNT has its loose fields packed into "data".
        val stat = parse<HttpResponse<BusinessBody<UserStatInfo>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"SIGN_FAILCOUNT":1,"JOIN_COUNT":4}}""")
        // The upper-case keys land in signFailCount and joinCount of UserStatInfo, 1 and 4
        // straight from the sample.
        assertEquals(1, stat.data.data.signFailCount)
        assertEquals(4, stat.data.data.joinCount)
        // Packed beside a "data" key, the loose fields are kept.
        val packed = parse<HttpResponse<BusinessBody<UserStatInfo>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"SIGN_FAILCOUNT":2,"data":{"x":1}}}""")
        // Even with a "data" object already present, SIGN_FAILCOUNT 2 still reaches the parsed
        // UserStatInfo, so the loose field is not dropped.
        assertEquals(2, packed.data.data.signFailCount)
        // A number under "data", and an array, which becomes the list.
        assertEquals(200, parse<HttpResponse<BusinessBody<Any>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"data":5}}""").data.businessCode)
        // A bare array under data is read as the list of BusinessListData, with id 8 as its first
        // row.
        val array = parse<HttpResponse<BusinessBody<BusinessListData<Information>>>>(
            """{"code":200,"message":"","showMsg":false,"data":{"businessCode":200,"data":[{"id":8,"title":"t"}]}}""")
        assertEquals(8, array.data.data.list[0].id)
    }

    @Test
    fun requestsAreSignedWithTheMd5OfTheDocumentedString() {
        // addAuth adds token and uniqueNo to the given map and serialises the result as the data
        // string; the check below rebuilds the sign from the returned timestamp and requestId, so
        // their values do not matter.
        val params = RequestUtil.addAuth("tk", "U1", mapOf("city" to "杭州市"))
        val data = params["data"] as String
        // Compared as exact text, so the data string must equal what JSONObject produces for the
        // same three keys.
        assertEquals(JSONObject(mapOf("city" to "杭州市", "token" to "tk", "uniqueNo" to "U1")).toString(), data)
        // The signed string joins its fields in a fixed order: version, timestamp, secretKey,
        // requestId, platform, encryptedStatus, then data. Any other order gives a different MD5.
        val expected = ("version=0&timestamp=${params["timestamp"]}&secretKey=YOUR_SECRET_KEY" +
            "&requestId=${params["requestId"]}&platform=Android&encryptedStatus=0&data=$data").toMD5()
        assertEquals(expected, params["sign"])
        // 32 characters is the hex length of a 128-bit MD5 digest, so toMD5 returns hex text.
        assertEquals(32, expected.length)
        // version and encryptedStatus are Int 0, not strings, so the params map holds mixed value
        // types.
        assertEquals(listOf("Android", 0, 0), listOf(params["platform"], params["version"], params["encryptedStatus"]))
    }

    @Test
    fun eachDaoStoresReadsAndFilters() = runBlocking {
        // The in-memory database lives only for this test; allowMainThreadQueries keeps Room from
        // rejecting DAO calls made on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app(), AppDatabase::class.java).allowMainThreadQueries().build()
        // The nullable tail is given by name; the copy with uniqueNo U2 below adds a second row
        // that differs only in its key.
        val user = User("U1", 0, 0, "n", "name", "tk", phoneNo = "138", stationNo = null, currentBalance = null,
            currBalance = null, stationStep = null, stepStr = null, authStep = null, signZZ = null)
        db.userDao().insert(user)
        db.userDao().insert(user.copy(uniqueNo = "U2"))
        // Only stationCount 8, signCount 2, phoneNo 139 and name "new" are read back; the
        // arguments 3 and "5.5" are not checked.
        db.userDao().updateUserStats("U1", 8, 2, "139", 3, "5.5", "new")
        db.userDao().updateUserProgress("U2", 1, 4, "END", "done", "signed", "6")
        // value observes the LiveData and pumps the main looper until the query result is
        // delivered.
        assertEquals(listOf(8, 2, "139", "new"), value(db.userDao().getUserById("U1")).let {
            listOf(it!!.stationCount, it.signCount, it.phoneNo, it.name) })
        assertEquals(listOf("END", "6"), value(db.userDao().getUserById("U2")).let { listOf(it!!.stationStep, it.currentBalance) })

        db.weatherDao().insertAll(listOf(Weather("杭州市", null, null, null, null), Weather("北京市", null, null, null, null)))
        assertEquals("北京市", value(db.weatherDao().getWeatherByCity("北京市"))!!.cityName)

        // Three stations S0 to S2. S1 has the other status, and S2 has U2 in the fourth position,
        // so a filter by U1 and 考察中 leaves only S0 even though S2 shares the status.
        db.stationDao().insertAll(listOf("考察中", "已签约", "考察中").mapIndexed { i, status ->
            Station(0, "S$i", "U1", if (i == 2) "U2" else "U1", null, "loc", status, null, "n$i", null, null, null, null, null, null)
        })
        // The PagingSource is loaded directly with a keyless refresh of load size 10, without a
        // Pager.
        val page = db.stationDao().getStationsByStatus("U1", "考察中").load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(listOf("S0"), (page as PagingSource.LoadResult.Page).data.map { it.stationNo })

        db.informationDao().insertAll((1..5).map { Information(0, it, "t$it", "[]", "a", "d", 0, null) })
        // Five rows are stored, but getInformationPage(3) yields 3 even with a load size of 10, so
        // its argument caps the result.
        val first3 = db.informationDao().getInformationPage(3).load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(3, (first3 as PagingSource.LoadResult.Page).data.size)

        db.informationRemoteKeyDao().insert(InformationRemoteKey("station", true, 2))
        assertEquals(2, db.informationRemoteKeyDao().getRemoteKey("station")!!.nextPage)
        // After the delete, the lookup by the same key returns null rather than throwing.
        db.informationRemoteKeyDao().deleteRemoteKey("station")
        assertNull(db.informationRemoteKeyDao().getRemoteKey("station"))

        db.userStatInfoDao().insert(UserStatInfo(0, "U2", 1, 2, 3, 4, 5, 6))
        assertEquals(5, value(db.userStatInfoDao().getUserStat("U2"))!!.inspectionCount)
        // deleteAll empties the table, so getUser emits null; value still returns because any
        // emission, null included, ends its wait.
        db.userDao().deleteAll()
        assertNull(value(db.userDao().getUser()))
    }

    @Test
    fun networkResourcesGiveSuccessAndError() {
        // The same api object serves both halves of the test; the second half expects errors only
        // once the URL property points at the failing server.
        val api = NetworkModule().provideCommonApi()
        val version = object : NetworkResource<HttpResponse<BusinessBody<VersionInfo>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<VersionInfo>>>> =
                api.getVersion(RequestUtil.buildParams(mapOf("platform" to "android")))
        }.asLiveData()
        // Three data levels: HttpResponse.data is the BusinessBody, whose data is the VersionInfo
        // carrying "1.1.0".
        assertEquals("1.1.0", settled(version).data!!.data.data.version)

        // settled skips LOADING emissions and returns the first resource that is no longer
        // loading.
        val weather = WeatherRepository(AppExecutors(), NetworkModule().provideDatabase(app()), api).fetchWeather("杭州市")
        assertEquals("多云", settled(weather).data!!.condition!!.condition)

        // A server that answers every call with HTTP 500.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of -1 sends the headers with no body, so every path gets a bare 500.
        broken.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        broken.start()
        System.setProperty(NetworkModule.BACKEND_URL_PROPERTY, "http://127.0.0.1:${broken.address.port}")
        try {
            val failedVersion = object : NetworkResource<HttpResponse<BusinessBody<VersionInfo>>>() {
                override fun createCall() = api.getVersion(RequestUtil.buildParams(emptyMap()))
            }.asLiveData()
            // The HTTP 500 comes back through NetworkResource as Status.ERROR.
            assertEquals(Status.ERROR, settled(failedVersion).status)
            // A city not fetched earlier, so the error resource carries no data.
            val failedWeather = WeatherRepository(AppExecutors(), NetworkModule().provideDatabase(app()), api).fetchWeather("北京市")
            settled(failedWeather).let {
                assertEquals(Status.ERROR, it.status)
                assertNull(it.data)
            }
        } finally {
            // Restored in finally so a failing assertion does not leave later tests aimed at a
            // stopped server.
            System.setProperty(NetworkModule.BACKEND_URL_PROPERTY, server.baseUrl())
            broken.stop(0)
        }
    }
}
