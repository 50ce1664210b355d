/*
 * Builds each sub-service row, showing a name chosen by the app language and the price followed by
 * the currency label. Rows the list hands back for reuse are filled again rather than inflated
 * anew.
 */
package com.NORTAZA.beautystation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.models.SalonSubServicesModel;
import com.NORTAZA.beautystation.tools.LanguageManager;

import java.util.List;

/**
 * The sub-services rows of a salon: name and price (row layout with sub_service_name_textView
 * and sub_service_price_textView).
 */
public class AdapterSalonSubServices extends ArrayAdapter<SalonSubServicesModel> {
    private final int layoutId;

    public AdapterSalonSubServices(Context context, int layoutId, List<SalonSubServicesModel> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; otherwise inflates layoutId unattached, since
        // the list attaches the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        // The name falls back to the Arabic text in Arabic mode and also when an English row has
        // no English name, e.g. language "en" with a null English name shows the Arabic name.
        SalonSubServicesModel model = getItem(position);
        ((TextView) view.findViewById(R.id.sub_service_name_textView)).setText(
                LanguageManager.getLanguage(getContext()).equals("en") && model.getSubServicesName_EN() != null
                        ? model.getSubServicesName_EN() : model.getSubServicesName_AR());
        ((TextView) view.findViewById(R.id.sub_service_price_textView)).setText(
                model.getPrice() + " " + getContext().getString(R.string.label_currency));
        return view;
    }
}
