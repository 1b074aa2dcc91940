/*
 * Exposes a name and an id; it bounds ContactType's role list.
 */
package com.edu.eduapp.xmpp.common;

public interface RoleType {
    String getName();
    String getId();
}
