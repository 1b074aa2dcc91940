/*
 * Wraps a ServiceInfoBean together with an int type and a typeMsg string, all settable. type
 * starts at 0, and serviceInfoVO stays null for a row built only from type and typeMsg.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;

/**
 * One of the user's services, or a placeholder row (type, typeMsg).
 */
public class MyServiceBean implements Serializable {
    private ServiceInfoBean serviceInfoVO;
    private int type;
    private String typeMsg;

    public ServiceInfoBean getServiceInfoVO() {
        return serviceInfoVO;
    }

    public void setServiceInfoVO(ServiceInfoBean serviceInfoVO) {
        this.serviceInfoVO = serviceInfoVO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public void setTypeMsg(String typeMsg) {
        this.typeMsg = typeMsg;
    }
}
