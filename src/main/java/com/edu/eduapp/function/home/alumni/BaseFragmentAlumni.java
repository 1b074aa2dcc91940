package com.edu.eduapp.function.home.alumni;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * describe: Fragment 懒加载
 * 懒加载管理
 */

public abstract class BaseFragmentAlumni extends Fragment {
    // 标志位 标志已经初始化完成
    protected boolean isPrepared = false;

    // 标志位 Fragment 当前是否可见
    protected boolean isVisible = false;

    /*
     * 该抽象方法返回 Fragment 对应的布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 该抽象方法用来在 Fragment 布局被加载出来后做一些操作
     * 例如Fragment 最多的就是在该抽象方法的实现去获取后台接口的数据来填充 UI
     */
    protected abstract void initData();

    /**
     * 布局视图
     */
    protected View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before inflating so that onLazyLoad below can fire when the visible hint arrived
        // before the view existed.
        isPrepared = true;
        root = inflater.inflate(getLayoutId(), container, false);
        onLazyLoad();
        return root;
    }

    // 判断 Fragment 是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 这里可以判断getUserVisibleHint()是否为true，来确定该Fragment是否可见
        if (getUserVisibleHint()) {
            isVisible = true;
            onLazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Runs initData at most once per view creation: it needs both a created view and a visible
     * hint, and clears isPrepared so later visibility changes do not reload.
     */
    private void onLazyLoad() {
        // 如果 Fragment 是可见的 并且已被初始化完成 则去请求数据 并且只会请求一次
        if (isPrepared && isVisible) {
            // Cleared before initData so a visibility change raised during initData cannot trigger
            // a second load.
            isPrepared = false;
            initData();
        }
    }
}
