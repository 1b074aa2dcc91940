/*
 * Holds an article, read-only: _id, title, content, imgUrl, redirectUrl and timeSend. Serializable
 * lets it be written with Java serialization, which OriDynamic needs when it holds one as
 * mpQuoteMsginfo.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;
import java.io.Serializable;

/**
 * A public-account article.
 */
public class MpMessageBean extends BaseBean implements Serializable {
    private String _id;
    private String title;
    private String content;
    private String imgUrl;
    private String redirectUrl;
    private long timeSend;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public long getTimeSend() {
        return timeSend;
    }
}
