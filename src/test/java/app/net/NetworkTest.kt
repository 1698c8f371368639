package app.net

import app.AppTestSupport
import app.base.mvvm.BaseModel
import app.mine.api.MineApi
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.ui.util.MkvUtil
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Requests through the app's client: signed, sent to the base-URL setting, and their failures. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    /** The failure message the caller gets, or null on success. */
    private fun request(): String? {
        // Starts non-null, so a callback that never fires reads as a failure and not as success.
        var failure: String? = "no answer"
        // Blocks until the call and its callback have run.
        runBlocking {
            BaseModel.executeWithCallback(ApiClient.getInstance().create(MineApi::class.java).getUserInfo(),
                object : ResultCallback<Any?> {
                    override fun onSuccess(result: Any?) {
                        assertNotNull(result)
                        failure = null
                    }

                    override fun onFailure(error: String?) {
                        failure = error
                    }
                })
        }
        return failure
    }

    @Test
    fun signedRequestsSucceedAndEachFailureReachesTheCaller() {
        AppTestSupport.login(server, "100001")
        assertEquals(null, request())

        // A newer login ends this session: the login page opens.
        server.signIn("100001")
        // The session failure reaches the caller with an empty message while the app opens the
        // login page.
        assertEquals("", request())
        AppTestSupport.nextStarted(LoginHomeActivity::class.java)

        // An HTTP error from the server the setting names.
        MkvUtil.putString("baseUrl", server.baseUrl() + "nothing/")
        // The base URL is read when the client is built. Clearing the instance forces a rebuild;
        // without it the old URL stays in use.
        ApiClient.instance = null
        assertEquals("服务器开小差了", request())

        // No server at all.
        server.stop()
        assertEquals("网络不太顺畅，请稍等～", request())
    }
}
