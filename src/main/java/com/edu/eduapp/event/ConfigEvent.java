/*
 * The type is fixed at construction, while the update details are attached afterwards with
 * setUpdateBean; getUpdateBean returns null until that setter has run.
 */
package com.edu.eduapp.event;

import com.edu.eduapp.http.bean.UpdateBean;

/**
 * 配置有变化：1 有更新（带更新信息），3 校友配置已更新
 */
public class ConfigEvent {

    private final int type;
    private UpdateBean updateBean;

    public ConfigEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }

    public void setUpdateBean(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }
}
