package com.sytalor.paysdk;

/**
 * The pay platforms. Each name also names its implementation class by convention:
 * com.sytalor.paysdk.platform.&lt;lowercase name&gt;.&lt;Name&gt;Platform.
 */
public enum Platform {
    /**
     * Renaming a constant breaks the naming rule above unless its implementation class is renamed
     * with it.
     */
    AliPay,
    UnionPay,
    WechatPay
}
