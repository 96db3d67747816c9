/*
 * Sets up the complaint-location map once it is ready. It turns gestures on and places the camera
 * and a marker on the view model's current location. It also adds a long-press handler that
 * replaces the marker and pushes the pressed point back to the view model as a new Location.
 * Nothing is drawn or bound when the view has no view model or the view model has no location
 * flow.
 */
package com.garnolio.icommunity.presentation.ui.complaints.add_complaint_location;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class AddComplaintLocationMapReadyCallback implements OnMapReadyCallback {

    private final AddComplaintLocationView view;

    public AddComplaintLocationMapReadyCallback(AddComplaintLocationView view) {
        this.view = view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);

        ComplaintsViewModel vm = view.viewModel;
        if (vm != null) {
            // Reads the flow's current value only once, so later emissions do not move the camera
            // or the marker.
            StateFlow<Location> currentLocation = vm.location;
            if (currentLocation != null) {
                Location value = (Location) currentLocation.getValue();
                LatLng position = new LatLng(
                        value.getLatitude(),
                        value.getLongitude()
                );
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        position,
                        12f
                ));
                map.addMarker(new MarkerOptions().position(position));
                // A long press moves the single marker and reports the picked location
                map.setOnMapLongClickListener(location -> {
                    // Clearing removes every marker and overlay on the map, so only the new marker
                    // remains.
                    map.clear();
                    MarkerOptions markerOptions = new MarkerOptions().position(location);
                    map.addMarker(markerOptions);

                    // The view model is read again at press time, so if it is missing the update
                    // is skipped but the marker still moves.
                    ComplaintsViewModel vm2 = view.viewModel;
                    if (vm2 != null) {
                        double lat = location.latitude;
                        double lng = location.longitude;
                        // Built with an empty provider name; only latitude and longitude are set.
                        Location loc = new Location("");
                        loc.setLatitude(lat);
                        loc.setLongitude(lng);
                        vm2.updateLocation(loc);
                    }
                });
            }

        }
    }
}
