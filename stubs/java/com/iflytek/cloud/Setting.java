// Stand-in for iFlytek MSC's Setting (native speech engine, not served): inert.
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {
    }
}
