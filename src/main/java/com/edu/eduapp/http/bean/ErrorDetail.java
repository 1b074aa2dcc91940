/*
 * Holds six independent string values, each with its own getter and setter and no checks, so any
 * of them is null until set. Each of the three plain fields has a sibling with the same name plus
 * Str. Nothing in the class ties a field to its sibling, so keeping the two consistent is up to
 * the caller.
 */
package com.edu.eduapp.http.bean;

public class ErrorDetail{

    /**
     * Setting userNetworkUn leaves userNetworkUnStr unchanged, and the same holds for the other
     * two pairs.
     */
    private String userNetworkUn;
    private String unConnectServer;
    private String serviceException;
    private String userNetworkUnStr;
    private String unConnectServerStr;
    private String serviceExceptionStr;

    public String getUserNetworkUn() { 
        return userNetworkUn;
    }

    public void setUserNetworkUn(String userNetworkUn) { 
        this.userNetworkUn = userNetworkUn;
    }

    public String getUnConnectServer() { 
        return unConnectServer;
    }

    public void setUnConnectServer(String unConnectServer) { 
        this.unConnectServer = unConnectServer;
    }

    public String getServiceException() { 
        return serviceException;
    }

    public void setServiceException(String serviceException) { 
        this.serviceException = serviceException;
    }

    public String getUserNetworkUnStr() { 
        return userNetworkUnStr;
    }

    public void setUserNetworkUnStr(String userNetworkUnStr) { 
        this.userNetworkUnStr = userNetworkUnStr;
    }

    public String getUnConnectServerStr() { 
        return unConnectServerStr;
    }

    public void setUnConnectServerStr(String unConnectServerStr) { 
        this.unConnectServerStr = unConnectServerStr;
    }

    public String getServiceExceptionStr() { 
        return serviceExceptionStr;
    }

    public void setServiceExceptionStr(String serviceExceptionStr) { 
        this.serviceExceptionStr = serviceExceptionStr;
    }

}
