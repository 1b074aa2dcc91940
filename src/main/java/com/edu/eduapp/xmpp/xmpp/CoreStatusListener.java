package com.edu.eduapp.xmpp.xmpp;

/**
 * Told when a screen's CoreManager is bound to the running CoreService.
 */
public interface CoreStatusListener {
    /**
     * Runs once the bind completes, so core calls placed here have a service to reach.
     */
    void onCoreReady();
}
