/*
 * Holds one menu entry of a public account's chat, and through menuList it forms a tree, so one
 * object can describe a whole branch of the menu.
 */
package com.edu.eduapp.xmpp.bean;

import java.util.List;

/**
 * A menu entry of a public account's chat (USER_GET_PUBLIC_MENU), with its sub entries.
 */
public class PublicMenu {
    private String id;
    private String name;
    private String url;
    /**
     * Entries of the same type as their parent, so the depth of nesting is set only by the data.
     */
    private List<PublicMenu> menuList;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<PublicMenu> getMenuList() { return menuList; }
    public void setMenuList(List<PublicMenu> menuList) { this.menuList = menuList; }
}
