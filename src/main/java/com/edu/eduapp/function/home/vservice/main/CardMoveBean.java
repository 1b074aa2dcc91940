/*
 * Plain holder for one card-order entry: a string id and an int flag, with getters and setters
 * that only read or write the field.
 */
package com.edu.eduapp.function.home.vservice.main;

/**
 * 首页卡片排序项，按顺序以 JSON 数组保存：id 为卡片配置 id，isshow 为是否显示
 */
public class CardMoveBean {

    private String id;
    private int isshow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }
}
