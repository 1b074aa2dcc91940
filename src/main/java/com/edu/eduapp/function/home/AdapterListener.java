/*
 * Callbacks an adapter uses to report chat, delete and pin actions by item position.
 */
package com.edu.eduapp.function.home;

public interface AdapterListener {
    /**
     * 跳转到聊天界面
     */
    void intentChat(int position);

    /**
     * 删除item
     */
    void deleteItem(int position);

    /**
     * 置顶item
     */
    void isTop(int position);
}
