/*
 * Shows the about screen as a ViewPager with tabs. A FragmentPagerAdapter on the child fragment
 * manager creates one AboutContentFragment per TYPES entry and passes that entry as the TYPE
 * argument. The TabLayout takes its tabs from the adapter's page titles.
 */
package com.NORTAZA.beautystation.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NORTAZA.beautystation.R;

/**
 * About us: two tabs, the about-us text and the team, each an AboutContentFragment.
 */
public class AboutFragment extends Fragment {

    /**
     * The order sets the pages: position 0 gets TYPE_ABOUT and position 1 TYPE_TEAMWORK, matching
     * getPageTitle. Any position other than 0 gets the team title, so a new entry needs its own
     * title there.
     */
    private static final int[] TYPES = {AboutContentFragment.TYPE_ABOUT, AboutContentFragment.TYPE_TEAMWORK};

    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.about_viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Runs only when the pager holds no fragment for the position; the type travels in
                // the arguments bundle so it survives the fragment being recreated.
                Fragment fragment = AboutContentFragment.newInstance();
                Bundle arguments = new Bundle();
                arguments.putInt(AboutContentFragment.TYPE, TYPES[position]);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? getString(R.string.label_about_us) : getString(R.string.label_team);
            }
        });
        ((TabLayout) view.findViewById(R.id.about_tabs)).setupWithViewPager(viewPager);
        return view;
    }
}
