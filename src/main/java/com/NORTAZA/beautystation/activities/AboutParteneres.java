/*
 * Shows the details of one partner, chosen by the "position" extra, from the static list that
 * PartnersFragment holds, and opens the partner's website text as a link when it is tapped. That
 * list must already be filled, and the position must be in range, before this activity starts.
 * getAllPartners fetches the full partner list through APIManager and loads the image at the same
 * position from that response.
 */
package com.NORTAZA.beautystation.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.fragments.PartnersFragment;
import com.NORTAZA.beautystation.models.GetAllPartnersModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.bumptech.glide.Glide;

public class AboutParteneres extends AppCompatActivity {
    ImageView partenerImg;
     TextView txt_title;
    TextView txt_description;
    TextView txt_link;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_parteneres);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
       partenerImg=(ImageView)findViewById(R.id.About_img);
        txt_title=(TextView)findViewById(R.id.txt_title);
        txt_description=(TextView)findViewById(R.id.txt_description);
        txt_link=(TextView)findViewById(R.id.txt_site);
        setTitle(getString(R.string.label_details));
        // getExtras() must not be null and the position must index PartnersFragment.partnersList,
        // or this line or the next throws.
        int pos=getIntent().getExtras().getInt("position");
        txt_title.setText(PartnersFragment.partnersList.get(pos).getPartner_Name_AR());
        // The description is blanked, so only the name, website and image come from the list
        // entry.
        txt_description.setText("");
        txt_link.setText(PartnersFragment.partnersList.get(pos).getPartner_website());
        // Glide shows the logo drawable until the partner image has loaded, then cross-fades to
        // it.
        Glide.with(this) .load(PartnersFragment.partnersList.get(pos).getPartnerImage())
                .placeholder(R.drawable.logo).crossFade().into(partenerImg);

        txt_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shown link text is used as the URI as it stands. Any exception from
                    // starting the viewer is caught, so a tap on text that no app can open does
                    // nothing.
                    String url = txt_link.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                  }
               catch (Exception e){}
            }

        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar Up arrow behave exactly like the back button.
        onBackPressed();
        return  true;
    }

    private void getAllPartners(){
        APIManager.getAllPartners(this, new APIManager.ResponseListener<GetAllPartnersModel>() {
            @Override
            public void done(GetAllPartnersModel result) {
                // The position extra defaults to 1 when it is absent, and it must index the result
                // list.
                Glide.with(AboutParteneres.this) .load(result.getResult().get(getIntent().getIntExtra("position", 1)).
                        getPartner_Image()).placeholder(R.drawable.logo2).crossFade().into(partenerImg) ;
            }

            @Override
            public void failed(boolean connectionProblem) {

            }
        });
    }
}
