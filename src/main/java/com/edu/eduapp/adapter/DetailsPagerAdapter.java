package com.edu.eduapp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a post's detail (forward, comment, praise). Titles are matched to fragments by index.
 */
public class DetailsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both are kept as passed; page i shows fragments.get(i) under titles[i].
     */
    private final List<Fragment> fragments;
    private final String[] titles;

    public DetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // The pages load their lists in setUserVisibleHint (BaseFragmentAlumni), which only this behaviour calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments only; titles may be shorter or null.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets null instead of an index error.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
