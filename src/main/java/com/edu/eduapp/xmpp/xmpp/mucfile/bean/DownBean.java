/*
 * Plain data holder with public, mutable fields describing one download entry and a Runnable tied
 * to it.
 */
package com.edu.eduapp.xmpp.xmpp.mucfile.bean;

public class DownBean
{
    public int state;
    public String url;
    public long max;
    public long cur;
    public String name;
    public Runnable task;
}
