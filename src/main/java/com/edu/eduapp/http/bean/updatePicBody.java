/*
 * Request body carrying an image name and a timeStame value. Both are kept as strings and set only
 * through their setters, so no number or date format is enforced on them.
 */
package com.edu.eduapp.http.bean;

public class updatePicBody {

    private String imgName;
    private String timeStame;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getTimeStame() {
        return timeStame;
    }

    public void setTimeStame(String timeStame) {
        this.timeStame = timeStame;
    }
}
