/*
 * Builds the tool panel of the chat input bar. setMode makes a list of Tool entries, each pairing
 * a label and icon with a Runnable that calls the ChatBottomListener. It hands the list to a fresh
 * ToolsPagerAdapter, which cuts it into grid pages of PAGE_SIZE. The constructor calls
 * setMode(MODE_NORMAL) before any listener can be set. That works because each Runnable reads the
 * listener field only when run, and the click handler runs none while the field is null.
 * setListener and setMode are package-private, so only code in this package can call them.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.ceryle.fitgridview.FitGridAdapter;
import co.ceryle.fitgridview.FitGridView;

import com.edu.eduapp.R;
import com.edu.eduapp.databinding.ChatToolsViewAllBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" panel of the chat input bar: pages of tools (photo, camera, voice and video meeting,
 * location, card, file), eight to a page. A tap goes to the matching click method of the
 * ChatBottomListener. A chat with one's own device shows photo, camera and file only; an alumni
 * private chat photo and camera only.
 */
public class ChatToolsView extends RelativeLayout {
    /**
     * Mode values for setMode: 0 gives all seven tools, 1 drops the two meeting tools, location
     * and card, and 2 also drops the file tool.
     */
    static final int MODE_NORMAL = 0;
    static final int MODE_DEVICE = 1;
    static final int MODE_PRIVATE = 2;
    private static final int PAGE_SIZE = 8;
    private final ChatToolsViewAllBinding bind;
    private ChatBottomView.ChatBottomListener listener;

    /**
     * One entry of the panel: the label text, a drawable resource drawn above it, and what a tap
     * runs.
     */
    private static final class Tool {
        final String name;
        final int icon;
        final Runnable action;

        Tool(String name, int icon, Runnable action) {
            this.name = name;
            this.icon = icon;
            this.action = action;
        }
    }

    public ChatToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = ChatToolsViewAllBinding.inflate(LayoutInflater.from(context), this, true);
        bind.imToolsGroupAssistantLl.setVisibility(GONE);
        bind.tabDots.setupWithViewPager(bind.viewPagerTools, false);
        setMode(MODE_NORMAL);
    }

    void setListener(ChatBottomView.ChatBottomListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the list and sets a new adapter each time, so the pages always follow the last mode
     * given.
     */
    void setMode(int mode) {
        List<Tool> tools = new ArrayList<>();
        // Photo and camera are added in every mode, so the list is never empty and there is always
        // at least one page.
        tools.add(new Tool("照片", android.R.drawable.ic_menu_gallery, () -> listener.clickPhoto()));
        tools.add(new Tool("拍摄", android.R.drawable.ic_menu_camera, () -> listener.clickCamera()));
        if (mode == MODE_NORMAL) {
            tools.add(new Tool("语音会议", android.R.drawable.ic_btn_speak_now, () -> listener.clickAudio()));
            tools.add(new Tool("视频会议", android.R.drawable.ic_menu_slideshow, () -> listener.clickVideoChat()));
            tools.add(new Tool("位置", android.R.drawable.ic_menu_mylocation, () -> listener.clickLocation()));
            tools.add(new Tool("名片", android.R.drawable.ic_menu_myplaces, () -> listener.clickCard()));
        }
        // Any mode other than MODE_PRIVATE keeps the file tool, including values other than the
        // three constants.
        if (mode != MODE_PRIVATE) {
            tools.add(new Tool("文件", android.R.drawable.ic_menu_upload, () -> listener.clickFile()));
        }
        bind.viewPagerTools.setAdapter(new ToolsPagerAdapter(tools));
        // The dots show only past one page; the modes here give seven, three or two tools, so with
        // PAGE_SIZE 8 they stay hidden.
        bind.tabDots.setVisibility(tools.size() > PAGE_SIZE ? VISIBLE : GONE);
    }

    private class ToolsPagerAdapter extends PagerAdapter {
        private final List<Tool> tools;

        ToolsPagerAdapter(List<Tool> tools) {
            this.tools = tools;
        }

        @Override
        public int getCount() {
            // Ceiling division: 7 tools give (7 + 7) / 8 = 1 page, and 9 tools would give 2.
            return (tools.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view of this page's slice: with 7 tools, page 0 is subList(0, min(7, 8)), all
            // seven. The list is not changed after the adapter is built, so the view stays valid.
            List<Tool> page = tools.subList(position * PAGE_SIZE, Math.min(tools.size(), (position + 1) * PAGE_SIZE));
            FitGridView grid = (FitGridView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_tools_pager, container, false);
            grid.setFitGridAdapter(new FitGridAdapter(getContext(), R.layout.chat_tools_item) {
                @Override
                public int getCount() {
                    return page.size();
                }

                @Override
                public Object getItem(int position) {
                    return page.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public void onBindView(int position, View view) {
                    TextView item = view.findViewById(R.id.tvItem);
                    item.setText(page.get(position).name);
                    item.setCompoundDrawablesWithIntrinsicBounds(0, page.get(position).icon, 0, 0);
                }
            });
            grid.setOnItemClickListener((parent, view, index, id) -> {
                // The listener check also stops the Runnables from running while none is set,
                // since they call the listener without checking it.
                if (listener != null && index < page.size()) {
                    page.get(index).action.run();
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
