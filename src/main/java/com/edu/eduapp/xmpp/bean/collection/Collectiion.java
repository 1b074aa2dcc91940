package com.edu.eduapp.xmpp.bean.collection;

/**
 * An emoji the user collected (Collection_LIST), with the URL of its picture.
 */
public class Collectiion {
    /**
     * emojiId names the entry in the collection list; url is only where its picture is fetched
     * from.
     */
    private String emojiId;
    private String url;
    private int type;

    public String getEmojiId() { return emojiId; }
    public void setEmojiId(String emojiId) { this.emojiId = emojiId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
