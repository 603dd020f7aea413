package ca.valvinor.torontowastewizard

import androidx.test.core.app.ApplicationProvider
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.rules.ExternalResource
import java.net.InetAddress
import java.util.Calendar

/**
 * The city's data and map servers for a test: answers at the app's own api_base_url setting with
 * the body given for each path (query left out), and 404 for any other.
 */
class CityServer(vararg routes: Pair<String, String>) : ExternalResource() {
    // An empty calendar unless the test gives one: a missing one makes the app retry its download
    // every three seconds, for as long as the test process lives.
    val routes = mutableMapOf("/v1/collection_calendar_${Calendar.getInstance().get(Calendar.YEAR)}.json" to "[]", *routes)
    val server = MockWebServer()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.substringBefore('?')
                val body = routes[path]
                return when {
                    body != null -> MockResponse().setBody(body)
                    path == "/v1/img/pizza.png" -> MockResponse().setBody(Buffer().write(PICTURE))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        val url = HttpUrl.get(ApplicationProvider.getApplicationContext<TorontoWasteApp>().getString(R.string.api_base_url))
        server.start(InetAddress.getByName(url.host()), url.port())
    }

    override fun after() {
        server.shutdown()
    }

    companion object {
        /** A 1x1 PNG, the picture of pizza.png; other pictures are missing. */
        val PICTURE: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0)
        val NOTIFICATIONS = "/v1/notifications.json" to
            """[{"date":"2020-03-03T07:15","title":"Holiday schedule","content":"One day later","url":"https://example.org"},
                {"date":"2020-02-01T10:00","title":"Depot closed","content":null,"url":null}]"""
        val VERSION = "/version.json" to """{"code":200,"message":"OK","data":"v1"}"""
        val DATA_VERSIONS = "/v1/dataversion.json" to """[{"endpoint":"waste_wizard.json","version":1}]"""
        val WASTE_ITEMS = "/v1/waste_wizard.json" to
            """[{"item":"Pizza box","category":"Blue Bin","image":"pizza.png","popular":true,"instructions":["Remove food","Blue bin"]},
                {"item":"Battery","category":"HHW","image":"battery.png","popular":false,"instructions":["Depot"]}]"""
    }
}
