/*
 * Shows the salon's images in a cover-flow style ViewPager, or a notice text view when the salon
 * has no images. The image URLs come from the salonDataModel of the host SalonDetailsActivity and
 * are passed to GalleryAdapter. The adapter's fillData callback loads each image into its page
 * with Glide.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.adapters.GalleryAdapter;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class SalonGalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_salon_gallery, null);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<SalonDataModel.ResultEntity.SalonImagesEntity> salonImages = getSalonData().getSalon_Images();
        // The notice is visible only when the image list is empty.
        view.findViewById(R.id.salon_details_no_available_textView).setVisibility((salonImages.size() > 0) ? View.GONE : View.VISIBLE);

        List<String> urls = new ArrayList<>();
        for (int i = 0; i < salonImages.size(); i++) {
            urls.add(salonImages.get(i).getImage());
        }

        PagerContainer pagerContainer = (PagerContainer) view.findViewById(R.id.salon_gallery_pagerContainer);
        ViewPager viewPager = pagerContainer.getViewPager();
        viewPager.setAdapter(new GalleryAdapter(getContext(), R.layout.gallery_item_salon_image, urls, new GalleryAdapter.AdapterListener() {
            @Override
            public void fillData(View view, Object imageUrl) {
                ImageView imageView = (ImageView) view.findViewById(R.id.salon_gallery_image_imageView);
                // The app logo is shown while an image loads and also when loading fails.
                Glide.with(SalonGalleryFragment.this).load(imageUrl.toString()).placeholder(R.drawable.logo).error(R.drawable.logo).into(imageView);
            }
        }));

        // Unclipped children let the neighbouring pages draw beside the current one, as the
        // cover-flow layout requires.
        viewPager.setClipChildren(false);
        // Keeps up to 15 pages on each side of the current one alive, so they are not rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(15);

        // Apply the cover flow page transformer
        new CoverFlow.Builder()
                .with(viewPager)
                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .spaceSize(0f)
                .build();
    }

    /**
     * Casts the host activity, so the fragment works only while SalonDetailsActivity hosts it.
     */
    private SalonDataModel.ResultEntity getSalonData() {
        return ((SalonDetailsActivity) getActivity()).salonDataModel;
    }
}
