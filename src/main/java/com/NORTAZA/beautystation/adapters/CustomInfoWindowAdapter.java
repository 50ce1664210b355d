package com.NORTAZA.beautystation.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A salon marker's info window: its title, and the address and logo carried in the snippet JSON
 * ({"salonAddress": ..., "salonLogo": ...}, as NearestSalonsFragment writes it).
 */
public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final Activity activity;

    public CustomInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = activity.getLayoutInflater().inflate(R.layout.info_window_salon, null);
        ((TextView) view.findViewById(R.id.info_window_title_textView)).setText(marker.getTitle());
        try {
            JSONObject snippet = new JSONObject(marker.getSnippet());
            ((TextView) view.findViewById(R.id.info_window_address_textView)).setText(snippet.optString("salonAddress"));
            Glide.with(activity).load(snippet.optString("salonLogo")).placeholder(R.drawable.logo)
                    .into((ImageView) view.findViewById(R.id.info_window_logo_imageView));
        } catch (JSONException e) {
            // a snippet that is not the salon JSON leaves the title only
        }
        return view;
    }
}
