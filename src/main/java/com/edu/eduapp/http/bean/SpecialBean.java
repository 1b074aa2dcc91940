/*
 * Exposes an article's name, picture, address, type, mpImId and redirectUrl through getters only,
 * with no setters. articleType is kept as a String, not a number. articleUrl and redirectUrl are
 * separate fields returned as stored, and nothing here chooses between them.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * A theme article, or a placeholder row (dataType).
 */
public class SpecialBean extends BaseBean {
    private String name;
    private String articlePic;
    private String articleUrl;
    private String articleType;
    private String mpImId;
    private String redirectUrl;

    public String getName() {
        return name;
    }

    public String getArticlePic() {
        return articlePic;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getMpImId() {
        return mpImId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
