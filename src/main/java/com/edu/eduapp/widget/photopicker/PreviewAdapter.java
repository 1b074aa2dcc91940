/*
 * Supplies the preview pager's pages from a list of Items, one fragment per entry. Videos get a
 * VideoPrFragment, and images get an ImageFragment that shows the edited file when one exists.
 */
package com.edu.eduapp.widget.photopicker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PreviewAdapter extends FragmentStatePagerAdapter {
    private List<Item> paths;

    public PreviewAdapter(FragmentManager fm,List<Item> data) {
        super(fm);
        // The list is held by reference, so changes to the caller's list show after
        // notifyDataSetChanged.
        this.paths=data;
    }

    @Override
    public Fragment getItem(int i) {
        Item item = paths.get(i);
        String path = item.path;
        if (item.isVideo) {
            //视频
            VideoPrFragment fragment = new VideoPrFragment();
            Bundle bundle = new Bundle();
            // The same path is passed as both the thumbnail and the video source.
            bundle.putString("thumb", path);
            bundle.putString("path", path);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            if (item.changed) {
                path = item.resultPath;
            }
            ImageFragment imageFragment = new ImageFragment();
            Bundle bundle=new Bundle();
            bundle.putString("path",path);
            imageFragment.setArguments(bundle);
            return imageFragment;
        }
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static class Item {
        public String path;
        public boolean isVideo;
        public boolean isGif;
        public boolean changed = false;
        public String resultPath = null;
    }
}
