/*
 * Hosts a Google MapView in a fragment and draws one marker per data item, while forwarding each
 * fragment lifecycle event to the MapView. The map is requested asynchronously only once the
 * fragment is visible. When it arrives, the gestures are restricted, the location permission and
 * location service checks run, and the markers are drawn. Every marker is kept in mMarkerManager
 * together with a visibility flag and its data, and the show, hide, filter and clear methods all
 * read or update that shared table. Subclasses supply mapView, pass items through setMapData, and
 * decide what is hidden or what happens on a tap through the two open hooks.
 */
package ca.valvinor.torontowastewizard.presentation.base

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.MapData
import ca.valvinor.torontowastewizard.util.DialogUtil
import ca.valvinor.torontowastewizard.util.GoogleMapUtil
import ca.valvinor.torontowastewizard.util.IntentUtil
import ca.valvinor.torontowastewizard.util.LocationUtil
import ca.valvinor.torontowastewizard.util.PermissionUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

abstract class BaseMapFragment<Data : MapData> : Fragment(), OnMapReadyCallback {
    protected var mMap: GoogleMap? = null
    private var mDataList: List<Data> = ArrayList()
    /**
     * Maps each drawn marker to a pair: the first value records whether the marker passes the
     * current filter, and showMarkers restores visibility from it; the second value is the item
     * behind the marker.
     */
    private val mMarkerManager: MutableMap<Marker, Pair<Boolean, Data>> = HashMap()
    protected abstract val mapView: MapView?
    protected fun setMapData(data: List<Data>) {
        mDataList = data
        addMarkers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must get onCreate with the saved state before getMap can call getMapAsync on
        // it.
        mapView?.onCreate(savedInstanceState)
        getMap()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    // Set after sending the user to the system location settings, so the check is repeated on resume
    internal var checkLocationServiceFlag = false

    override fun onResume() {
        super.onResume()
        mapView?.onResume()

        // Repeats the permission and location service check after the user comes back from the
        // system location settings.
        if (checkLocationServiceFlag) {
            checkPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    private fun getMap() {
        // A hidden fragment does not request the map here; setUserVisibleHint requests it once the
        // fragment becomes visible.
        if (mMap == null && userVisibleHint) {
            mapView?.getMapAsync(this)
        }
    }

    /**
     * There are three cases: if there is no map yet, it is fetched; when the fragment is hidden,
     * all markers are hidden; when it is visible again, each marker's filter flag is reapplied
     * without moving the camera.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mMap == null && isVisibleToUser) {
            mapView?.getMapAsync(this)
        } else if (!isVisibleToUser) {
            hideMarkers()
        } else if (isVisibleToUser) {
            showMarkers(false)
        }
    }

    /**
     * Markers are added only after the UI settings are applied, so data given earlier through
     * setMapData appears now.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        setUpMap()
        addMarkers()
    }

    private fun setUpMap() {
        mMap?.run {
            uiSettings.run {
                isMapToolbarEnabled = false
                isRotateGesturesEnabled = false
                isCompassEnabled = false
                isIndoorLevelPickerEnabled = false
                isTiltGesturesEnabled = false
            }
        }

        checkPermission()
    }

    private fun checkPermission() {
        activity?.run {
            PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onGranted() {
                            if (LocationUtil.checkLocationService(this@run)) {
                                mMap?.isMyLocationEnabled = true
                            } else {
                                DialogUtil.showTwoOptionsDialog(this@run, null, getString(R.string.location_service_disabled_message), getString(R.string.location_service_settings), getString(R.string.location_service_later)) { _, _ ->
                                    IntentUtil.openSystemLocationSettings(this@run)
                                    checkLocationServiceFlag = true
                                }
                            }
                            // The flag is cleared as soon as the check finishes, because the
                            // dialog only opens here. It is set again only if the user taps the
                            // settings button, so onResume rechecks only after a visit to the
                            // settings.
                            checkLocationServiceFlag = false
                        }

                        override fun onRejected() {
                            Toast.makeText(this@run, R.string.location_permission_denied,
                                    Toast.LENGTH_LONG).show()
                        }

                        override fun onDontAskAgain() {
                            Toast.makeText(this@run, R.string.location_permission_cannot_ask,
                                    Toast.LENGTH_LONG).show()
                        }
                    })
        }
    }

    protected open fun onInfoWindowClick(item: Data) {}
    protected open fun shouldHideMarker(data: Data): Boolean {
        return false
    }

    private fun addMarkers() {
        mMap?.run {
            for (data in mDataList) {
                // Each marker is recorded only if addMarker returns one, and it starts with the
                // flag set to visible.
                addMarker(MarkerOptions()
                        .position(LatLng(data.latitude, data.longitude))
                        .title(data.fullName)
                        .snippet(data.fullAddress)
                        .icon(GoogleMapUtil.getMapPin(requireActivity(),
                                GoogleMapUtil.MapPinType.NORMAL)
                        ))?.run {
                    mMarkerManager[this] = (true to data)
                }
            }

            // When accessibility is on, tapping a marker opens the item directly. Returning false
            // keeps the map's default tap behaviour. Otherwise the item opens only from an info
            // window tap.
            val manager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE)
            if (manager != null && (manager as AccessibilityManager).isEnabled) {
                setOnMarkerClickListener { marker ->
                    mMarkerManager[marker]?.let { onInfoWindowClick(it.second) }
                    return@setOnMarkerClickListener false
                }
            } else {
                setOnInfoWindowClickListener { marker ->
                    mMarkerManager[marker]?.let { onInfoWindowClick(it.second) }
                }
            }
        }

        showMarkers(true)
    }

    /**
     * Builds a bounding box over all tracked markers, hidden ones included, and applies each
     * marker's flag. For example, points (43.6, -79.4) and (43.7, -79.3) give south 43.6, north
     * 43.7, west -79.4 and east -79.3.
     */
    private fun showMarkers(animateCamera: Boolean) {
        var any = false
        var southLat = Double.MAX_VALUE
        var northLat = -Double.MAX_VALUE
        var eastLng = -Double.MAX_VALUE
        var westLng = Double.MAX_VALUE
        for (entry in mMarkerManager) {
            if (entry.value.second.latitude < southLat) {
                southLat = entry.value.second.latitude
            }
            if (entry.value.second.latitude > northLat) {
                northLat = entry.value.second.latitude
            }
            if (entry.value.second.longitude < westLng) {
                westLng = entry.value.second.longitude
            }
            if (entry.value.second.longitude > eastLng) {
                eastLng = entry.value.second.longitude
            }
            entry.key.isVisible = entry.value.first
            any = true
        }

        // The any check skips the camera move when there are no markers, because the start values
        // would give an inverted box.
        if (animateCamera && any) {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds(
                            LatLng(southLat, westLng), LatLng(northLat, eastLng)), LAT_LNG_BOUND_PADDING))
        }
    }

    private fun hideMarkers() {
        for (entry in mMarkerManager) {
            entry.key.isVisible = false
        }
    }

    /**
     * Markers that shouldHideMarker keeps are shown with the SELECTED pin. The flags are stored so
     * that later showMarkers calls respect the filter. Nothing happens while the fragment has no
     * activity.
     */
    protected fun filterMarkers() {
        activity?.run {
            for (entry in mMarkerManager) {
                if (shouldHideMarker(entry.value.second)) {
                    entry.key.isVisible = false
                    entry.setValue(entry.value.copy(first = false))
                } else {
                    entry.key.isVisible = true
                    entry.setValue(entry.value.copy(first = true))
                    entry.key.setIcon(GoogleMapUtil.getMapPin(this,
                            GoogleMapUtil.MapPinType.SELECTED))
                }
            }
        }
    }

    /**
     * Resets every flag to visible and every icon to the NORMAL pin, undoing filterMarkers.
     */
    protected fun clearMarkerFilter() {
        activity?.run {
            for (entry in mMarkerManager) {
                entry.key.isVisible = true
                entry.setValue(entry.value.copy(first = true))
                entry.key.setIcon(GoogleMapUtil.getMapPin(this,
                        GoogleMapUtil.MapPinType.NORMAL))
            }
        }
    }

    companion object {
        /**
         * Padding in pixels around the marker bounds when the camera fits them.
         */
        private const val LAT_LNG_BOUND_PADDING = 100
    }
}
