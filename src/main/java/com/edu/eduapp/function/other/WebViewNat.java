/*
 * Holds the navigation bar options that a JavaScript call passes to the native side, as plain
 * fields with getters and setters and no checks. Int fields that were never set read as 0, and
 * navBackCol reads as null.
 */
package com.edu.eduapp.function.other;

/**
 * js调用时，所用到的参数封装bean
 */
public class WebViewNat {
    /**
     * isScreen	是否强制为横屏模式
     * btnCol	导航栏按钮字体图标颜色(1 白色，0 黑色) 0（默认） 1
     * backCol	导航栏背景色(如#ffffff) #ffffff（默认）
     * isShow	是否显示导航栏
     */
    private int navIsScreen;
    /**
     * Stores any int as given; nothing here limits it to the 1 or 0 described above.
     */
    private int navBtnCol;
    private String navBackCol;
    private int navIsShow;

    public int getNavIsScreen() {
        return navIsScreen;
    }

    public void setNavIsScreen(int navIsScreen) {
        this.navIsScreen = navIsScreen;
    }

    public int getNavBtnCol() {
        return navBtnCol;
    }

    public void setNavBtnCol(int navBtnCol) {
        this.navBtnCol = navBtnCol;
    }

    public String getNavBackCol() {
        return navBackCol;
    }

    public void setNavBackCol(String navBackCol) {
        this.navBackCol = navBackCol;
    }

    public int getNavIsShow() {
        return navIsShow;
    }

    public void setNavIsShow(int navIsShow) {
        this.navIsShow = navIsShow;
    }
}
