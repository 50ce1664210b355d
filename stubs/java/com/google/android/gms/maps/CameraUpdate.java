// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the real map needs the Play
// services app, which cannot run here. The map is ready at once, keeps its markers and camera and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move: a target (and zoom, or null to keep it), or bounds to fit with a padding. */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
