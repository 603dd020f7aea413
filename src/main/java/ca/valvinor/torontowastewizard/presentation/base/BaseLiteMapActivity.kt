/*
 * Base activity that shows a single data item as a marker on a non-clickable MapView. Its final
 * onCreate fixes the order: the subclass builds its layout in onCreateView, the MapView is
 * created, subclass setup runs in onViewCreated, and then the map is requested asynchronously.
 * Each lifecycle callback it overrides is forwarded to the MapView after super. Data and map can
 * arrive in either order, because setMapData and onMapReady both call setMarkerAndCamera, which
 * draws only when both are present.
 */
package ca.valvinor.torontowastewizard.presentation.base

import android.os.Bundle

import ca.valvinor.torontowastewizard.data.model.MapData
import ca.valvinor.torontowastewizard.util.GoogleMapUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

abstract class BaseLiteMapActivity<Data : MapData> : BaseActivity(), OnMapReadyCallback {

    companion object {
        private const val ZOOM_LEVEL = 15.5f
    }

    /**
     * Stays null until onMapReady delivers the map, so earlier calls to setMarkerAndCamera do
     * nothing.
     */
    private var mMap: GoogleMap? = null
    private var mData: Data? = null

    /**
     * Must set up the layout so that getMapView can return the MapView before it is created.
     */
    protected abstract fun onCreateView(savedInstanceState: Bundle?)
    protected abstract fun onViewCreated(savedInstanceState: Bundle?)
    /**
     * May return null, and then every forwarded MapView call is skipped.
     */
    protected abstract fun getMapView(): MapView?

    protected fun setMapData(data: Data) {
        this.mData = data
        setMarkerAndCamera()
    }

    /**
     * Final, so subclasses can't reorder these steps; they hook in through the two abstract
     * methods instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateView(savedInstanceState)
        getMapView()?.isClickable = false
        getMapView()?.onCreate(savedInstanceState)
        onViewCreated(savedInstanceState)
        getMapView()?.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        getMapView()?.onStart()
    }

    override fun onResume() {
        super.onResume()
        getMapView()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        getMapView()?.onPause()
    }

    override fun onStop() {
        super.onStop()
        getMapView()?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMapView()?.onDestroy()
    }

    /**
     * Forwarding the bundle lets the MapView save its own state with the activity's.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMapView()?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getMapView()?.onLowMemory()
    }

    /**
     * Setup runs first, then any data set before the map was ready gets drawn.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        setUpMap()
        setMarkerAndCamera()
    }

    private fun setUpMap() {
        mMap?.apply {
            // Turns off the map toolbar that the Maps library shows when a marker is tapped.
            uiSettings.isMapToolbarEnabled = false
        }
    }

    private fun setMarkerAndCamera() {
        mMap?.apply {
            clear() // remove any previously added marker
            mData?.apply {
                // Add a marker and move the camera
                addMarker(MarkerOptions().position(LatLng(latitude, longitude))
                        .title(fullName)
                        .snippet(fullAddress)
                        .icon(GoogleMapUtil.getMapPin(this@BaseLiteMapActivity, GoogleMapUtil.MapPinType.NORMAL)))
                // moveCamera jumps with no animation, straight to zoom 15.5.
                moveCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), ZOOM_LEVEL)))
            }
        }
    }
}
