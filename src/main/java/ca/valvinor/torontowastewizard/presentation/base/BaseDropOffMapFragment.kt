/*
 * Extends a base map fragment so it can also show one searched place as a marker and centre the
 * camera on it at a fixed zoom. The place can arrive before or after the map is ready, so both
 * setMapPlace and onMapReady redraw the marker. Whichever of them runs once both mMap and the
 * place are set does the drawing.
 */
package ca.valvinor.torontowastewizard.presentation.base

import ca.valvinor.torontowastewizard.data.model.MapData
import ca.valvinor.torontowastewizard.data.model.SearchPlace
import ca.valvinor.torontowastewizard.util.GoogleMapUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

abstract class BaseDropOffMapFragment<Data : MapData> : BaseMapFragment<Data>() {

    companion object {
        private const val ZOOM_LEVEL = 12f
    }

    /**
     * Last place passed to setMapPlace; when it is null, no new marker is added.
     */
    private var searchPlace: SearchPlace? = null
    private var marker: Marker? = null

    fun setMapPlace(searchPlace: SearchPlace?) {
        this.searchPlace = searchPlace
        showPlaceMarker()
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        showPlaceMarker()
    }

    private fun showPlaceMarker() {
        // Removing the previous marker first keeps at most one place marker on the map, and a null
        // place clears it without adding another.
        marker?.remove()
        mMap?.let { map ->
            searchPlace?.let { place ->
                val markerOptions = MarkerOptions().position(LatLng(place.latitude, place.longitude))
                        .title(place.fullName).snippet(place.fullAddress)
                marker = map.addMarker(markerOptions.icon(GoogleMapUtil.getMapPin(requireActivity(), GoogleMapUtil.MapPinType.PLACE)))
                // Animates the camera instead of jumping, centring it on the place at zoom 12.
                map.animateCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(LatLng(place.latitude, place.longitude), ZOOM_LEVEL)))
            }
        }
    }
}
