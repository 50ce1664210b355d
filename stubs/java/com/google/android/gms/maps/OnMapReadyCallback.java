// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the real map needs the Play
// services app, which cannot run here. The map is ready at once, keeps its markers and camera and draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
