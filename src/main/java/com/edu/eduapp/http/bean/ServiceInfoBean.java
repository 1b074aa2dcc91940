/*
 * Describes one service: its id, name, icon and address, a hasLabel flag with the label itself in
 * shelfLabel, extInfo, a type code, accessWay and the add flag. Most fields are private with a
 * getter and a setter. extInfo can only be read here, and accessWay is a public field with no
 * accessors. The class implements Serializable, which requires every non-transient field to be
 * serializable as well.
 */
package com.edu.eduapp.http.bean;

import com.edu.eduapp.base.custom.BaseBean;
import java.io.Serializable;

/**
 * A service of the service hall.
 */
public class ServiceInfoBean extends BaseBean implements Serializable {
    private String id;
    private String serviceName;
    private String serviceIcon;
    private String serviceUrl;
    private int hasLabel;
    /**
     * ShelfLabelBean implements Serializable, which Java serialization of this bean needs because
     * shelfLabel is not transient. hasLabel is a separate int, and nothing here keeps the two in
     * step.
     */
    private ShelfLabelBean shelfLabel;
    private String extInfo;
    private int type;
    /**
     * Read and written directly as a public field, since it has no getter or setter.
     */
    public int accessWay;
    /**
     * Read through isAdd. It stays false until setAdd is called.
     */
    private boolean add;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public int getHasLabel() {
        return hasLabel;
    }

    public void setHasLabel(int hasLabel) {
        this.hasLabel = hasLabel;
    }

    public ShelfLabelBean getShelfLabel() {
        return shelfLabel;
    }

    public void setShelfLabel(ShelfLabelBean shelfLabel) {
        this.shelfLabel = shelfLabel;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
