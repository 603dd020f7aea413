package ca.valvinor.torontowastewizard

import androidx.test.core.app.ApplicationProvider
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.net.InetAddress

/**
 * The city's data and map servers for a test: answers at the app's own api_base_url setting with
 * the body given for each path (query left out), and 404 for any other.
 */
class CityServer(vararg routes: Pair<String, String>) : ExternalResource() {
    val routes = mutableMapOf(*routes)
    val server = MockWebServer()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = routes[request.path.substringBefore('?')]
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        }
        val url = HttpUrl.get(ApplicationProvider.getApplicationContext<TorontoWasteApp>().getString(R.string.api_base_url))
        server.start(InetAddress.getByName(url.host()), url.port())
    }

    override fun after() {
        server.shutdown()
    }

    companion object {
        val VERSION = "/version.json" to """{"code":200,"message":"OK","data":"v1"}"""
        val DATA_VERSIONS = "/v1/dataversion.json" to """[{"endpoint":"waste_wizard.json","version":1}]"""
        val WASTE_ITEMS = "/v1/waste_wizard.json" to
            """[{"item":"Pizza box","category":"Blue Bin","image":"pizza.png","popular":true,"instructions":["Remove food","Blue bin"]},
                {"item":"Battery","category":"HHW","image":"battery.png","popular":false,"instructions":["Depot"]}]"""
    }
}
