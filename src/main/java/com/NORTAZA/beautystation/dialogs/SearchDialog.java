/*
 * Presents a full-screen search screen with a text field and a collapsible panel of filters for
 * catalog, price, city, region, rating and in-home service. The constructor applies a full-screen,
 * title-less theme over a transparent window background and looks up each view into a field. It
 * then makes the filter icon toggle the filter panel between visible and gone.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.NORTAZA.beautystation.R;

public class SearchDialog extends Dialog {
    private Activity activity;

    private ImageView cleanImageView, filterImageView;
    private EditText textEditText, priceEditText;
    private View filterLayout;
    private Spinner catalogSpinner, citySpinner, regionSpinner, rateSpinner;
    private CheckBox inHomeCheckBox;

    public SearchDialog(Activity activity) {
        // The full-screen theme makes the dialog cover the whole display, so no window size is set
        // here, unlike the other dialogs.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;

        setContentView(R.layout.dialog_search);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cleanImageView = findViewById(R.id.search_clean_imageView);
        textEditText = findViewById(R.id.search_text_editText);
        filterImageView = findViewById(R.id.search_filter_imageView);
        filterLayout = findViewById(R.id.search_filter_layout);
        catalogSpinner = findViewById(R.id.search_catalog_spinner);
        priceEditText = findViewById(R.id.search_price_editText);
        citySpinner = findViewById(R.id.search_city_spinner);
        regionSpinner = findViewById(R.id.search_region_spinner);
        rateSpinner = findViewById(R.id.search_rate_spinner);
        inHomeCheckBox = findViewById(R.id.search_in_home_checkBox);

        filterImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Hiding with GONE rather than INVISIBLE means the panel takes no space, so the
                // views below it move up.
                if (filterLayout.getVisibility() == View.VISIBLE) {
                    filterLayout.setVisibility(View.GONE);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
