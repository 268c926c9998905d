/*
 * Drives the login, user, statistics, station, home, weather, village, map and third-service view
 * models and the two remote mediators against the backend replacement. LiveData results are read
 * through settled, and paged station flows through collect. Where one call must see state left by
 * an earlier call, the test passes the same models() set to both, such as the login that
 * UserViewModel reads after LoginViewModel stores it. Failure cases use view models from a
 * separate models() call. The mediator test builds its own in-memory Room database and counts its
 * rows after each load, so its REFRESH-then-APPEND order matters.
 */
package com.qt300061.village

import android.view.View
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import app.data.entity.HomeRepository
import app.data.entity.InformationRemoteMediator
import app.data.model.AppExecutors
import com.qt300061.village.api.CommonApi
import java.lang.reflect.Proxy
import app.data.entity.StationRemoteMediator
import app.inject.NetworkModule
import com.qt300061.village.bean.Information
import com.qt300061.village.data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import androidx.paging.PagingData
import app.data.model.Status
import app.factory.HomeViewModel
import app.factory.LoginViewModel
import app.factory.MapConvertViewModel
import app.factory.StationListViewModel
import app.factory.StationViewModel
import app.factory.ThirdServiceViewModel
import app.factory.UserStatViewModel
import app.factory.UserViewModel
import app.factory.VillageInfoViewModel
import app.factory.WeatherViewModel
import app.station.adapter.OnItemClickListener
import app.station.adapter.StationAdapter
import com.qt300061.village.bean.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The repositories and view models of app.factory against the backend replacement, made by the
 * app's own view-model factory where a screen gets them there, else built as the app builds them.
 */
class RepositoryTest : AppTestBase() {

    /**
     * A wrong code must leave no user behind, and the right code must store one that other view
     * models of the same set can read.
     */
    @Test
    fun smsLoginStoresTheUserAndAWrongCodeDoesNot() {
        val models = models()
        val login = models[LoginViewModel::class.java]
        // The request has to succeed first; only then does the replacement server hold a code for
        // this number.
        assertEquals(Status.SUCCESS, settled(login.requestSmsCode("13800000011", "code.h5.login")).status)
        val code = server.smsCodeFor("13800000011")!!
        // Picks a six-digit code that is sure to differ from the issued one: 000000, unless the
        // server happened to issue exactly that, in which case 111111.
        val wrong = if (code == "000000") "111111" else "000000"
        assertNull(settled(login.checkSmsLogin("13800000011", wrong, "code.h5.login", null)).data)

        // The correct code returns the full user, with its unique number, its role and a token.
        val user = settled(login.checkSmsLogin("13800000011", code, "code.h5.login", "cid")).data!!
        assertEquals(listOf("U1001", 1), listOf(user.uniqueNo, user.userRole))
        assertEquals(36, user.token.length)
        // The login reaches UserViewModel of the same set: its current user carries the token just
        // returned.
        assertEquals(user.token, value(models[UserViewModel::class.java].currentUser)!!.token)
    }

    @Test
    fun userMineAndStatInfoOfTheLoggedInUserAndABadToken() {
        val models = models()
        val user = login("13800000001", models)
        val users = models[UserViewModel::class.java]
        // loginResult and mineInfo below are read only after this request has been made.
        users.requestLogin(user.token, user.uniqueNo)
        assertEquals(3, settled(users.loginResult).data!!.unfinishedTaskCount)
        val mine = settled(users.mineInfo).data!!

        val stats = models[UserStatViewModel::class.java]
        stats.requestStat(user.token, user.uniqueNo, "home")
        val stat = settled(stats.statResult).data!!
        // The counts in order are join, joined, signed, join-fail and sign-fail.
        assertEquals(listOf(2, 1, 1, 1, 1), listOf(stat.joinCount, stat.joinedCount, stat.signedCount, stat.joinFailCount, stat.signFailCount))
        // Worked check: the six stations beyond the inspections are the 2 + 1 + 1 + 1 + 1 = 6
        // counted in the other statuses just above.
        assertEquals(mine.stationCount, stat.inspectionCount + 6)
        assertEquals(mine.signCount, stat.signedCount)

        // The server refuses the token: nothing is stored for the user.
        val other = models()[UserStatViewModel::class.java]
        other.requestStat("not-a-token", "U0003", "home")
        assertNull(settled(other.statResult).data)
    }

    @Test
    fun stationPagesFilterByStatusAndASavedStationJoinsThem() {
        val models = models()
        val user = login("13800000001", models)
        val stations = models[StationListViewModel::class.java]
        // Only one of this user's stations is SIGNED; collect returns once the list holds at least
        // one item.
        assertEquals(listOf("ST0005"), collect(stations.loadStations(user.token, user.uniqueNo, "SIGNED", "home")).map { it.stationNo })

        val saved = settled(models[StationViewModel::class.java].saveStation(user.token, user.uniqueNo,
            hashMapOf("stationName" to "新建测试服务站", "villageNo" to "330110001003")))
        // The business code sits one data level below the result's own data.
        assertEquals(200, saved.data!!.data.businessCode)
        // A new flow from the same view model is used, so the station saved above has to come from
        // a fresh load.
        val inspection = collect(stations.loadStations(user.token, user.uniqueNo, "INSPECTION_", "home"))
        assertTrue(inspection.any { it.stationName == "新建测试服务站" })
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun mediatorsPageUntilTheServerHasNoNextPage() = runBlocking {
        // allowMainThreadQueries is needed because runBlocking runs both the mediator loads and
        // the row counts on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app(), AppDatabase::class.java).allowMainThreadQueries().build()
        val module = NetworkModule()
        // Counts the rows of one table; use closes the cursor after the first row is read.
        val rows = { table: String -> db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) } }
        val news = InformationRemoteMediator(db, module.provideInformationApi())
        // Paging's default first load is three pages; each load still takes the next page size.
        val newsState = PagingState<Int, Information>(emptyList(), null, PagingConfig(5), 0)
        var result = news.load(LoadType.REFRESH, newsState)
        var loads = 1
        while (!(result as RemoteMediator.MediatorResult.Success).endOfPaginationReached) {
            // After n loads the table holds 5n rows, capped at the server's 12. Traced: 5, then
            // 10, then the third load brings 12, and min(15, 12) keeps the check true before the
            // fourth load reports the end.
            assertEquals(minOf(5 * loads, 12), rows("information"))
            result = news.load(LoadType.APPEND, newsState)
            loads++
        }
        assertEquals(4, loads) // 5 + 5 + 2 items, then the key says there is no next page
        // A load size of 50 is above 12, so a single page returns every stored item.
        assertEquals(12, (db.informationDao().getAllInformation().load(PagingSource.LoadParams.Refresh(null, 50, false))
            as PagingSource.LoadResult.Page).data.size)

        val user = login("13800000002")
        // The user row is stored in the mediator's database before any station load runs.
        db.userDao().insert(user)
        val stations = StationRemoteMediator(db, module.provideStationApi(), user.token, user.uniqueNo, "INSPECTION_", "home")
        // Page size 1, so each load should add exactly one station row.
        val stationState = PagingState<Int, Station>(emptyList(), null, PagingConfig(1), 0)
        assertFalse((stations.load(LoadType.REFRESH, stationState) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(1, rows("station"))
        assertFalse((stations.load(LoadType.APPEND, stationState) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(2, rows("station"))
        // A refused token ends the list with nothing stored.
        val refused = StationRemoteMediator(db, module.provideStationApi(), "bad", user.uniqueNo, "SIGNED", "home")
        assertTrue((refused.load(LoadType.REFRESH, stationState) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
    }

    @Test
    fun homeWeatherOptionsConversionAndServiceEntrance() {
        val models = models()
        val home = models[HomeViewModel::class.java]
        home.setParams(null, null)
        // This settled call takes a condition and waits until the result actually carries data.
        settled(home.homeData) { it.data != null }.data!!.let {
            assertEquals(3, it.homeBannerList!!.size)
            assertEquals(listOf(0, 2, 1, 2, 0), it.topList!!.map { s -> s.type })
        }
        // With banners and services stored, the home data comes from the database alone.
        val offline = Proxy.newProxyInstance(CommonApi::class.java.classLoader, arrayOf(CommonApi::class.java)) { _, method, _ ->
            throw AssertionError("request ${method.name} went out")
        } as CommonApi
        // This only passes because the home load above has already stored its banners and
        // services, since this repository has no working server to fall back on.
        val cached = HomeRepository(AppExecutors(), NetworkModule().provideDatabase(app()), offline).fetchHomeData(null, null)
        assertEquals(3, settled(cached).data!!.homeBannerList!!.size)

        val weather = models[WeatherViewModel::class.java]
        weather.setCity("北京市")
        assertEquals("北京市", settled(weather.weatherResult).data!!.city!!.name)
        // A separate models() set keeps the Beijing result from being read back for the unknown
        // city.
        val unknown = models()[WeatherViewModel::class.java]
        unknown.setCity("无名市")
        assertNull(settled(unknown.weatherResult).data)

        val user = login("13800000001", models)
        val village = models[VillageInfoViewModel::class.java]
        // The token is set first; every village load below is made with it.
        village.setToken(user.token)
        // The payload sits two data levels below the result, under the response's own data.
        assertEquals("自有房屋", settled(village.loadStationConfig()).data!!.data.data.placeNature[0].dictValue)
        village.setCountyNo("330110")
        assertEquals("葛巷村", settled(village.loadTowns()).data!!.data.data.list[0].county!![0].name)
        village.setVillageNo("330110001001")
        assertTrue(settled(village.loadVillageInfo()).data!!.data.data.villageInfo.startsWith("葛巷村"))
        assertEquals("1.1.0", settled(village.loadVersion()).data!!.data.data.version)

        val point = settled(models[MapConvertViewModel::class.java].convertGdToBd(120.15, 30.27, 3, 5, ""))
            .data!!.asJsonObject.getAsJsonArray("result")[0].asJsonObject
        // The converted x must differ from the input, yet stay within 0.02 of it.
        assertNotEquals(120.15, point["x"].asDouble, 0.0)
        assertEquals(120.15, point["x"].asDouble, 0.02)

        val entrance = settled(models[ThirdServiceViewModel::class.java].loadThirdService(user.token, user.uniqueNo,
            "product/datainner/ofpay/entrance?service=mobileRecharge"))
        // The entrance URL returned has to carry the requested service name.
        assertTrue(entrance.data!!.data.data.ofpayUrl!!.contains("mobileRecharge"))
    }

    /** The items of the paged flow once it has loaded, as the station list shows them. */
    private fun collect(flow: Flow<PagingData<Station>>): List<Station> {
        // A no-op click listener is enough here, because the adapter is used only to page the data
        // in.
        val adapter = StationAdapter(object : OnItemClickListener<Station> {
            override fun onItemClick(item: Station, view: View) {}
        }, false)
        // Collects on the main dispatcher; collectLatest drops an older PagingData as soon as a
        // newer one arrives.
        CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { adapter.submitData(it) } }
        // Returns only once at least one item is shown, so callers only collect statuses that are
        // expected to hold stations.
        waitUntil { adapter.itemCount > 0 }
        // The snapshot's items leave out placeholders, so only stations that were actually loaded
        // are returned.
        return adapter.snapshot().items
    }
}
