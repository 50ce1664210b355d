/*
 * Shows a list of partners in a RecyclerView, fetching them from the server and keeping them in a
 * static list that all instances share. When the view is created, getAllPartners either binds the
 * cached list at once or shows a loading dialog and posts a JSON request through NetworkTask.
 * NetworkTask calls back into getResponse, which closes the dialog, parses the result array into
 * model objects, stores them as the new cache and binds them through loadPartners. Tapping a
 * partner logo opens the partner details screen with the tapped row's adapter position.
 */
package com.NORTAZA.beautystation.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.AboutParteneres;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.models.GetAllPartnersModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.viewHolders.PartnerViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartnersFragment extends Fragment implements NetworkCallback {
    ProgressDialog progressDialog;
    private RecyclerView partnersRecyclerView;

    /**
     * Static, so it outlives any one fragment: once filled, later instances skip the network
     * request. getResponse replaces it with a fresh list before parsing each non-empty response.
     */
    public static List<GetAllPartnersModel.ResultEntity> partnersList = new ArrayList<>();

    public static Fragment newInstance() {
        Fragment fragment = new PartnersFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_partners, null);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partnersRecyclerView = (RecyclerView) view.findViewById(R.id.partner_recyclerView);

        getAllPartners();
    }

    private void getAllPartners() {
        // A non-empty cache means partners were already fetched, so no dialog or request is made.
        // An empty cache triggers a new request, whether it was never filled or was filled from an
        // empty result array.
        if (partnersList.size() > 0) {
            loadPartners(partnersList);
        } else {
            // Kept in a field so getResponse can close it when the request returns.
            progressDialog = APIManager.showLoadingDialog2(getContext());

            String url = "http://203.0.113.10:8069/app_api/getPartners/";
            // The request body wraps the filter type "all" in a params object; the embedded
            // newlines and tab are only JSON whitespace.
            String params = "{\"params\":\n" +
                    "                {\n" +
                    "                \t\"type\":\"all\"\n" +
                    "          }\n" +
                    "}";
            (new NetworkTask(this, url, NetworkTask.TYPE_POST_JSON, params)).execute(url);

        }
    }

    private void loadPartners(List<GetAllPartnersModel.ResultEntity> result) {
        // Builds a new adapter on each call. RecyclerAdapter calls fillData for each row to show
        // the Arabic name and to load the logo with Glide, which shows the app logo until the
        // image arrives.
        partnersRecyclerView.setAdapter(new RecyclerAdapter(result, R.layout.recycler_item_partner, PartnerViewHolder.class, new RecyclerAdapter.AdapterInterface<GetAllPartnersModel.ResultEntity, PartnerViewHolder>() {
            @Override
            public void fillData(GetAllPartnersModel.ResultEntity item, final PartnerViewHolder viewHolder) {
                viewHolder.getPartnerNameTextView().setText(item.getPartner_Name_AR());
                Glide.with(PartnersFragment.this).load(item.getPartnerImage()).placeholder(R.drawable.logo).crossFade().into(viewHolder.getPartnerLogoImageView());

                viewHolder.getPartnerLogoImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AboutParteneres.class);
                        // getAdapterPosition is read at click time, not at bind time, so the
                        // position matches the row's current place in the adapter.
                        intent.putExtra("position", viewHolder.getAdapterPosition());
                        startActivity(intent);
                    }
                });
            }
        }));
    }


    @Override
    public void getResponse(String s) {
        APIManager.closeLoadingDialog2(progressDialog);
        // The dialog is closed before this check so it never stays open. Once the fragment is
        // detached there is no activity for dialogs or views, so the response is dropped.
        if (getActivity() == null) return;
        // An empty response string is treated as a connection failure.
        if (s.length()==0) {
            CustomDialog dialog = new CustomDialog(getActivity(), getString(R.string.msg_check_connection));
            dialog.show();
        } else {
            try {
                partnersList = new ArrayList<>();
                JSONObject jObject = new JSONObject(s);
                JSONArray jArray = jObject.getJSONArray("result");


                // Every element must carry all five keys; for example, an entry without
                // Partner_website makes getString throw, which jumps to the server error dialog.
                for (int i = 0; i < jArray.length(); i++) {
                    int id = jArray.getJSONObject(i).getInt("Partner_id");
                    String name_ar = jArray.getJSONObject(i).getString("Partner_Name_Ar");
                    String name_en = jArray.getJSONObject(i).getString("Partner_Name_En");
                    String website = jArray.getJSONObject(i).getString("Partner_website");
                    String image = jArray.getJSONObject(i).getString("Partner_Image");

                    GetAllPartnersModel.ResultEntity partner = new GetAllPartnersModel.ResultEntity();
                    partner.setPartner_ID(id);
                    partner.setPartner_Name_AR(name_ar);
                    partner.setPartner_Name_EN(name_en);
                    partner.setPartner_website(website);
                    partner.setPartnerImage(image);

                    partnersList.add(partner);
                }

                loadPartners(partnersList);

            } catch (Exception e) {
                new CustomDialog(getActivity(), getString(R.string.msg_check_server)).show();
            }

        }
    }

}
