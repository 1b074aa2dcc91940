/*
 * Emoji picker panel: inflates a layout holding a ViewPager and a TabLayout of page dots, then
 * fills the pager with an EmojiPager1Adapter built from SmileyParser's id and text tables. Each
 * page is a FitGridView whose EmojiAdapter shows one row of the id table. Tapping a cell builds a
 * SpannableString of the emoji text with its image drawn over it and hands it through
 * OnEmojiClickListener to the EmotionClickListener given to setEmotionClickListener. The first
 * page's grid is held in a static soft reference so a later adapter can reuse it.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.ceryle.fitgridview.FitGridAdapter;
import co.ceryle.fitgridview.FitGridView;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.SmileyParser;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.SoftReference;

/**
 * 聊天表情视图
 */
public class ChatFaceViewAlumni extends RelativeLayout {

    private EmotionClickListener mEmotionClickListener;
    private Context mContext;
    private ViewPager mViewPager;

    public ChatFaceViewAlumni(Context context) {
        super(context);
        init(context);
    }

    public ChatFaceViewAlumni(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init(context);
    }

    public ChatFaceViewAlumni(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init(context);
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, where the
     * cast alone would truncate.
     */
    private static int dip_To_px(Context context, int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The array is recycled at once, as TypedArray requires; no attribute is read from it.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChatFaceViewAlumni);
        ta.recycle();
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.alumni_face_view, this);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        TabLayout tabDots = (TabLayout) findViewById(R.id.tabDots);
        // The dots are linked before any adapter exists; switchViewPager1 sets the adapter right
        // after.
        tabDots.setupWithViewPager(mViewPager, false);
        switchViewPager1();
    }



    private void switchViewPager1() {
        // The lambda reads mEmotionClickListener at tap time, not now, so setEmotionClickListener
        // may be called after construction.
        EmojiPager1Adapter emojiPager = new EmojiPager1Adapter(getContext(),
                SmileyParser.Smilies.getIds(),
                SmileyParser.Smilies.getTexts(),
                spannable -> mEmotionClickListener.onNormalFaceClick(spannable));
        mViewPager.setAdapter(emojiPager);
    }



    public void setEmotionClickListener(EmotionClickListener emotionClickListener) {
        this.mEmotionClickListener = emotionClickListener;
    }

    public interface EmotionClickListener {
        void onNormalFaceClick(SpannableString spannable);
    }

    interface OnEmojiClickListener {
        void onEmojiClick(SpannableString spannable);
    }

    /**
     * 表情分页的adapter
     */
    static class EmojiPager1Adapter extends PagerAdapter {
        /**
         * Static so the cached first-page grid outlives any single adapter; soft so the runtime
         * may reclaim it under memory pressure.
         */
        private static SoftReference<FitGridView> softFirstPage = new SoftReference<>(null);
        /**
         * Row i holds page i's drawable ids and strMatrix row i the matching texts;
         * instantiateItem indexes both with the same page and cell positions, so the two tables
         * must have the same shape.
         */
        private int[][] idMatrix;
        private OnEmojiClickListener listener;
        private Context ctx;
        private String[][] strMatrix;

        EmojiPager1Adapter(Context context, int[][] faceIds,
                           String[][] texts, OnEmojiClickListener listener) {
            this.ctx = context;
            this.idMatrix = faceIds;
            this.strMatrix = texts;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // One page per row of the id table.
            return idMatrix.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the grid view itself as the page key, so identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            final int[] ints = idMatrix[position];
            final String[] strs = strMatrix[position];

            FitGridView gridView = null;
            // Only page 0 is cached. A cached grid that still has a parent is dropped and a new
            // one inflated, since a view can have only one parent and addView would throw.
            if (position == 0) {
                gridView = softFirstPage.get();
                if (gridView != null && gridView.getParent() != null) {
                    gridView = null;
                }
            }
            if (gridView == null) {
                gridView = (FitGridView) LayoutInflater.from(ctx).
                        inflate(R.layout.emotion_gridview, view, false);
                gridView.setSelector(android.R.color.transparent);
                EmojiAdapter emojiAdapter = new EmojiAdapter(ctx, ints);
                gridView.setFitGridAdapter(emojiAdapter);
                if (position == 0) {
                    softFirstPage = new SoftReference<>(gridView);
                }
            }
            view.addView(gridView);
            // The click listener is set on every instantiate, including a reused grid, so it
            // always uses this page's ints and strs and this adapter's listener.
            gridView.setOnItemClickListener((parent, view1, position1, id) -> {
                if (listener != null) {
                    int emojiId = ints[position1];
                    String emoji = strs[position1];

                    SpannableString spannableString = new SpannableString(emoji);

                    // Shrinks the image to fit text, e.g. an intrinsic width of 64 px gives 64 /
                    // 1.95 = 32.8, cast to 32 px.
                    Drawable d = ctx.getResources().getDrawable(emojiId);
                    d.setBounds(0, 0,
                            (int) (d.getIntrinsicWidth() / 1.95),
                            (int) (d.getIntrinsicHeight() / 1.95));
                    ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);
                    // The span covers the whole emoji text, so the image is drawn in its place
                    // while the string still carries the text.
                    spannableString.setSpan(span, 0, emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    listener.onEmojiClick(spannableString);
                }
            });
            return gridView;
        }
    }

    /**
     * 表情的adapter
     */
    static class EmojiAdapter extends FitGridAdapter {
        private final int[] idList;

        EmojiAdapter(Context context, int[] idList) {
            super(context, R.layout.item_face_emotion);
            this.idList = idList;
        }

        @Override
        public int getCount() {
            return idList.length;
        }

        @Override
        public Object getItem(int position) {
            return idList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public void onBindView(int position, View view) {
            ImageView imageView = (ImageView) view;
            // Cells past the end of the id list are cleared rather than indexed out of range, so a
            // reused cell never keeps an old image.
            if (position >= idList.length) {
                imageView.setImageDrawable(null);
                return;
            }

            imageView.setImageResource(idList[position]);
        }
    }


}
