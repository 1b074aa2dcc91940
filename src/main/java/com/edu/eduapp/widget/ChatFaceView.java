/*
 * Builds the emoji panel. The constructor fills a ViewPager with a FacePagerAdapter, links the dot
 * tabs to it, and wires the send key and the collection button. FacePagerAdapter cuts the id and
 * text arrays of SmileyParser.Smilies into pages of PAGE_SIZE faces. Each page is a FitGridView
 * whose tap hands the face to the single EmotionClickListener. The send key and every page share
 * that listener field and read it only at click time, so it may be set after the view is built;
 * while it is null, taps do nothing.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.ceryle.fitgridview.FitGridAdapter;
import co.ceryle.fitgridview.FitGridView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.tools.EmojiManagerActivity;
import com.edu.eduapp.databinding.ChatFaceViewBinding;
import com.edu.eduapp.utils.ExpressionUtil;
import com.edu.eduapp.utils.SmileyParser;

/**
 * Emoji panel of the chat input bar: pages of the faces of SmileyParser with dots under them, and
 * a send key. A face is handed over as its text code (such as "[微笑]", the form messages keep)
 * with the face drawn over it.
 */
public class ChatFaceView extends RelativeLayout {
    /**
     * Faces per grid page; both the page count and each page's slice of the arrays come from it.
     */
    private static final int PAGE_SIZE = 21;
    private final ChatFaceViewBinding bind;
    private EmotionClickListener listener;

    public interface EmotionClickListener {
        void onNormalFaceClick(SpannableString face);

        void onSendClick();
    }

    public ChatFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = ChatFaceViewBinding.inflate(LayoutInflater.from(context), this, true);
        bind.collectionEmotion.setOnClickListener(v -> { // the collected emoji are managed on their own screen
            // Re-checking the default tab on this tap keeps the default faces checked while the
            // manager screen is opened.
            bind.defaultFace.setChecked(true);
            context.startActivity(new Intent(context, EmojiManagerActivity.class));
        });
        bind.defaultFace.setChecked(true);
        bind.viewPager.setAdapter(new FacePagerAdapter());
        // The adapter is already set here, so the dots are built from its page count.
        bind.tabDots.setupWithViewPager(bind.viewPager, false);
        bind.tvSend.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClick();
            }
        });
    }

    public void setEmotionClickListener(EmotionClickListener listener) {
        this.listener = listener;
    }

    /**
     * One grid of faces per page.
     */
    private class FacePagerAdapter extends PagerAdapter {
        /**
         * Read at the same index as texts, so the two arrays must list the faces in the same
         * order.
         */
        private final int[] ids = SmileyParser.Smilies.getAllIds();
        private final String[] texts = SmileyParser.Smilies.getAllTexts();

        @Override
        public int getCount() {
            // Ceiling division: with, say, 50 faces, (50 + 20) / 21 gives 3 pages, the last one
            // only partly filled.
            return (ids.length + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int from = position * PAGE_SIZE;
            // The last page gets only what is left: for page 2 of 50 faces, from is 42 and count
            // is min(21, 8) = 8.
            int count = Math.min(PAGE_SIZE, ids.length - from);
            FitGridView grid = (FitGridView) LayoutInflater.from(getContext())
                    .inflate(R.layout.emotion_gridview, container, false);
            grid.setSelector(android.R.color.transparent);
            grid.setFitGridAdapter(new FitGridAdapter(getContext(), R.layout.item_face_emotion) {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public Object getItem(int position) {
                    // Grid positions are local to the page, so from is added to reach the index
                    // into the whole array.
                    return texts[from + position];
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public void onBindView(int position, View view) {
                    ((ImageView) view).setImageResource(ids[from + position]);
                }
            });
            grid.setOnItemClickListener((parent, view, index, id) -> {
                // The bound check keeps a tap from reading past this page's slice of the arrays.
                if (listener != null && index < count) {
                    listener.onNormalFaceClick(SpannableString.valueOf(ExpressionUtil.getContent(texts[from + index])));
                }
            });
            container.addView(grid);
            // The grid itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem can cast it back to a View.
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
