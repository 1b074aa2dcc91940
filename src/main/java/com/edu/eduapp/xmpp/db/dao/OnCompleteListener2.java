package com.edu.eduapp.xmpp.db.dao;

/**
 * Progress of a DAO's batch save (rooms, followed users): each item, then the end.
 */
public interface OnCompleteListener2 {
    /**
     * Called for each item saved; progressRate is measured against sum.
     */
    void onLoading(int progressRate, int sum);

    /**
     * Called once, after the last onLoading.
     */
    void onCompleted();
}
