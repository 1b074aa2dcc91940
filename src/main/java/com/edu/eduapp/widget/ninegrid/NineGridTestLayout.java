package com.edu.eduapp.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a post in a grid of up to nine: one picture is shown larger, four as 2 x 2, other
 * counts in rows of three. A tap reports the picture and the whole list to the listener.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX = 9;
    private final int spacing;
    private List<String> urlList = new ArrayList<>();
    private OnItemPictureClickListener listener;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp gap between cells and rows.
        spacing = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    public void setUrlList(List<String> urlList) {
        // A picture is kept as "original-thumb", as the compose screen uploads it, cut at the '-'
        // before the thumb's address. The cell shows the thumb; a tap hands on the originals.
        this.urlList = new ArrayList<>();
        List<String> thumbs = new ArrayList<>();
        for (String picture : urlList == null ? new ArrayList<String>() : urlList) {
            // Cut at the first '-' followed by an http or https address, at most two parts. With
            // no such '-' the array has one element, and that whole string serves as both original
            // and thumb.
            String[] pair = picture.split("-(?=https?://)", 2);
            this.urlList.add(pair[0]);
            thumbs.add(pair[pair.length - 1]);
        }
        removeAllViews();
        // Only the first nine get a cell; the listener still receives the full list of originals.
        int count = Math.min(MAX, this.urlList.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemPictureClick(index, this.urlList.get(index), this.urlList, (ImageView) v);
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(thumbs.get(i)).centerCrop().into(imageView);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // Four pictures go 2 x 2, all other counts above one in rows of three.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    /** Side of one cell for the given content width. */
    private int cell(int width) {
        if (getChildCount() == 1) {
            // A single picture gets a cell two thirds of the width. Otherwise three cells and two
            // gaps fill it: width 300 and spacing 3 give (300 - 6) / 3 = 98, a size 2 x 2 uses as
            // well.
            return width * 2 / 3;
        }
        return (width - 2 * spacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cell(content);
        // Rounded up: 5 pictures in 3 columns need 2 rows, 196 + 3 = 199 px high plus padding.
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(getWidth() - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
