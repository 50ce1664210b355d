/*
 * Shows one of two panels, chosen by the int argument stored under TYPE: a text panel filled from
 * getAboutUs_AR, or a list of team members. Each panel's data is requested through APIManager only
 * while its field (about or teamworkMemberList) is still null, so a later view of the same
 * fragment instance reuses what was fetched. The LoadingManager built on this view's progressBar
 * is shown before each request and hidden in both the done and failed callbacks. Team members are
 * bound through a RecyclerAdapter with TeamworkViewHolder, and each photo is loaded by Glide as a
 * circle-cropped bitmap.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.RecyclerAdapter;
import com.NORTAZA.beautystation.models.AboutUsDataModel;
import com.NORTAZA.beautystation.models.GetAllTeamMembersModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.ui.LoadingManager;
import com.NORTAZA.beautystation.ui.glideUtils.GlideCircleTransform;
import com.NORTAZA.beautystation.viewHolders.TeamworkViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class AboutContentFragment extends Fragment {

    /**
     * Text from the last successful about-us reply; null means not loaded yet, which makes
     * setAboutUsData send a request.
     */
    private String about;

    /**
     * Bundle key whose int value selects the panel: TYPE_ABOUT (1) or TYPE_TEAMWORK (2).
     */
    public static final String TYPE = "type";

    public static final int TYPE_ABOUT = 1;
    public static final int TYPE_TEAMWORK = 2;

    private RecyclerView teamworkRecyclerView;
    /**
     * Cached reply list; while it is null setTeamworkData fetches it, and once set the adapter is
     * rebuilt from it without a request.
     */
    private List<GetAllTeamMembersModel.TeamworkMember> teamworkMemberList;

    private LoadingManager loadingManager;


    /**
     * The returned fragment has no arguments, so the caller must set a Bundle containing TYPE
     * before the view is created, because onViewCreated reads getArguments().
     */
    public static Fragment newInstance() {
        return new AboutContentFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_content, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before either loader runs, because both show and hide this view's progressBar
        // through it.
        loadingManager = new LoadingManager(getActivity(),view.findViewById(R.id.progressBar));
        Log.e("onViewCreated", "" + getArguments().getInt(TYPE));
        teamworkRecyclerView = (RecyclerView) view.findViewById(R.id.about_teamwork_recyclerView);
        // A missing key, or any value other than 1 or 2, changes no visibility and loads nothing,
        // so both layouts keep their layout-file state.
        if (getArguments().containsKey(TYPE)) {
            int type = getArguments().getInt(TYPE);

            //About us
            if (type == TYPE_ABOUT) {
                view.findViewById(R.id.about_us_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.about_teamwork_layout).setVisibility(View.GONE);
                setAboutUsData(view);
            }

            //Teamwork
            else if (type == TYPE_TEAMWORK) {
                view.findViewById(R.id.about_us_layout).setVisibility(View.GONE);
                view.findViewById(R.id.about_teamwork_layout).setVisibility(View.VISIBLE);
                setTeamworkData();
            }
        }

    }

    //Data Preparing
    private void setAboutUsData(final View rootView) {

        Log.e("setAboutUsData", "" + about);
        // The first call fetches the text; a later call on the same instance sets the cached text
        // directly with no spinner.
        if (about == null) {
            loadingManager.showLoadingProgress();
            APIManager.getAboutUsData(getActivity(), new APIManager.ResponseListener<AboutUsDataModel>() {
                @Override
                public void done(AboutUsDataModel result) {
                    loadingManager.hideLoadingProgress();
                    about = result.getResult().getAboutUs_AR();
                    ((TextView) rootView.findViewById(R.id.about_us_textView)).setText(about);
                }

                @Override
                public void failed(boolean noInternet) {
                    // The failure is silent and about stays null, so the next time this panel is
                    // built a new request is sent.
                    loadingManager.hideLoadingProgress();

                }
            });
        } else {
            ((TextView) rootView.findViewById(R.id.about_us_textView)).setText(about);
        }
    }


    private void setTeamworkData() {

        Log.e("setAboutUsData", "" + about);
        // Same cache rule as the about text: null sends a request, otherwise the stored list goes
        // straight to loadTeamworkList.
        if (teamworkMemberList == null) {
            loadingManager.showLoadingProgress();
            APIManager.getAllTeamMembers(getActivity(), new APIManager.ResponseListener<GetAllTeamMembersModel>() {
                @Override
                public void done(GetAllTeamMembersModel result) {
                    loadingManager.hideLoadingProgress();
                    teamworkMemberList = result.getResult();
                    // The adapter is built only after the list has been stored, since
                    // loadTeamworkList reads the field.
                    loadTeamworkList();

                }

                @Override
                public void failed(boolean noInternet) {
                    loadingManager.hideLoadingProgress();

                }
            });
        } else
            loadTeamworkList();


    }

    private void loadTeamworkList() {

        // Each call sets a new adapter, replacing any earlier one; fillData runs for every row
        // that is bound to a holder.
        teamworkRecyclerView.setAdapter(new RecyclerAdapter<>(teamworkMemberList, R.layout.recycler_item_teamwork, TeamworkViewHolder.class, new RecyclerAdapter.AdapterInterface<GetAllTeamMembersModel.TeamworkMember, TeamworkViewHolder>() {
            @Override
            public void fillData(GetAllTeamMembersModel.TeamworkMember model, TeamworkViewHolder holder) {
                holder.getTeamworkNameTextView().setText(model.getMember_Name_AR());
                holder.getTeamworkJobTextView().setText(model.getDescription_AR());
                // Blanked on every bind, so a recycled holder never keeps text from an earlier
                // row.
                holder.getTeamworkHobbyTextView().setText("");
                // Glide is tied to this fragment's lifecycle; the bitmap is center-cropped and
                // then passed through GlideCircleTransform, and DiskCacheStrategy.SOURCE keeps the
                // downloaded source on disk.
                Glide.with(AboutContentFragment.this).load(model.getMember_Image()).asBitmap().centerCrop().transform(new GlideCircleTransform(getActivity())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.getTeamworkPhotoImageView());
            }
        }));
    }

}
