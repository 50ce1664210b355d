/*
 * Caches the twelve views of one salon row inflated from recycler_item_salons: a logo, a name and
 * an address, five rating images, a price button, a text view named textView2, and reserve and
 * details buttons. All lookups run once in the constructor over the whole item view. The getters,
 * listed in no particular order, only return those references.
 */
package com.NORTAZA.beautystation.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

public class SalonsViewHolder extends RecyclerView.ViewHolder {
    private ImageView salonsLogoImageView;
    private Button salonServicePriceButton;
    private TextView salonNameTextView;
    private TextView salonAddressTextView;
    /**
     * The five rating images have no array; each one has its own field and getter, so a caller
     * that loops over them must collect them itself.
     */
    private ImageView salonRate1ImageView;
    private ImageView salonRate2ImageView;
    private ImageView salonRate3ImageView;
    private ImageView salonRate4ImageView;
    private ImageView salonRate5ImageView;
    private TextView textView2;
    private Button salonReserveButton;
    private Button salonDetailsButton;

    public SalonsViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.recycler_item_salons, parent, false));
    }

    /**
     * A missing id leaves its field null here rather than failing, while an id that names another
     * widget type makes its cast throw a ClassCastException during construction.
     */
    public SalonsViewHolder(View itemView) {
        super(itemView);
        salonsLogoImageView = (ImageView) itemView
                .findViewById(R.id.salons_logo_imageView);
        salonServicePriceButton = (Button) itemView
                .findViewById(R.id.salon_service_price_button);
        salonNameTextView = (TextView) itemView
                .findViewById(R.id.salon_name_textView);
        salonAddressTextView = (TextView) itemView
                .findViewById(R.id.salon_address_textView);
        // The ids salon_rate_1 to salon_rate_5 map one to one, in order, onto the fields
        // salonRate1 to salonRate5.
        salonRate1ImageView = (ImageView) itemView
                .findViewById(R.id.salon_rate_1_imageView);
        salonRate2ImageView = (ImageView) itemView
                .findViewById(R.id.salon_rate_2_imageView);
        salonRate3ImageView = (ImageView) itemView
                .findViewById(R.id.salon_rate_3_imageView);
        salonRate4ImageView = (ImageView) itemView
                .findViewById(R.id.salon_rate_4_imageView);
        salonRate5ImageView = (ImageView) itemView
                .findViewById(R.id.salon_rate_5_imageView);
        textView2 = (TextView) itemView
                .findViewById(R.id.textView2);
        salonReserveButton = (Button) itemView
                .findViewById(R.id.salon_reserve_button);
        salonDetailsButton = (Button) itemView
                .findViewById(R.id.salon_details_button);
    }

    public ImageView getSalonRate2ImageView() {
        return salonRate2ImageView;
    }

    public ImageView getSalonRate5ImageView() {
        return salonRate5ImageView;
    }

    public Button getSalonServicePriceButton() {
        return salonServicePriceButton;
    }

    public ImageView getSalonRate1ImageView() {
        return salonRate1ImageView;
    }

    public TextView getSalonAddressTextView() {
        return salonAddressTextView;
    }

    public Button getSalonDetailsButton() {
        return salonDetailsButton;
    }

    public Button getSalonReserveButton() {
        return salonReserveButton;
    }

    public TextView getTextView2() {
        return textView2;
    }

    public ImageView getSalonsLogoImageView() {
        return salonsLogoImageView;
    }

    public ImageView getSalonRate4ImageView() {
        return salonRate4ImageView;
    }

    public ImageView getSalonRate3ImageView() {
        return salonRate3ImageView;
    }

    public TextView getSalonNameTextView() {
        return salonNameTextView;
    }
}
