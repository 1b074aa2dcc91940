/*
 * Owns one Smack TCP connection at a time. Login, logout and presence changes run in order on one
 * worker thread, while send runs on the caller's thread. Every state change is stored in the
 * static mXMPPCurrentState and then reported to the listener, from the worker thread or from
 * Smack's callbacks. Message stanzas with a body that are not errors are passed on as they arrive.
 * Smack's reconnection manager restores a dropped connection and rejoins rooms.
 */
package com.edu.eduapp.xmpp.xmpp;

import android.util.Log;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.parts.Resourcepart;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The connection of the logged-in user to the XMPP server (Smack over TCP). Its state is
 * mXMPPCurrentState: 0 not connected, 1 connecting, 2 logged in, 3 closed on an error or refused
 * (the screens reconnect on 0, 1 and 3).
 */
public class XmppConnectionManager {
    private static final String TAG = "XmppConnectionManager";
    public static final String RESOURCE = "android";
    /**
     * It is volatile because the worker and Smack threads write it while other threads read it
     * without a lock.
     */
    public static volatile int mXMPPCurrentState = 0;

    /** What the connection reports to its owner (the CoreService). */
    public interface Listener {
        void onStateChanged(int state);

        void onMessage(Message message);
    }

    private final Listener mListener;
    /**
     * With a single thread, a login queued after a logout always runs after it, so these calls
     * take effect in the order they were made.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private XMPPTCPConnection mConnection;

    public XmppConnectionManager(Listener listener) {
        mListener = listener;
    }

    public XMPPTCPConnection getConnection() {
        return mConnection;
    }

    public boolean isAuthenticated() {
        return mConnection != null && mConnection.isAuthenticated();
    }

    /** Connects to host:port and logs in as userId@domain, off the caller's thread. */
    public void login(String host, int port, String domain, String userId, String password) {
        mWorker.execute(() -> {
            // When already logged in under the same local part, no new connection is made; state 2
            // is only reported again.
            if (isAuthenticated() && mConnection.getUser().getLocalpart().toString().equals(userId)) {
                setState(2);
                return;
            }
            // Any earlier connection, possibly of another user, is torn down first, so its
            // listeners stop reporting.
            closeConnection();
            setState(1);
            try {
                XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                        .setXmppDomain(domain)
                        .setHost(host)
                        .setPort(port)
                        .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                        .setSendPresence(true)
                        .build();
                XMPPTCPConnection connection = new XMPPTCPConnection(config);
                connection.addConnectionListener(mConnectionListener);
                connection.addSyncStanzaListener(this::onStanza, StanzaTypeFilter.MESSAGE); // in order: the last one stays last
                ReconnectionManager reconnection = ReconnectionManager.getInstanceFor(connection);
                reconnection.enableAutomaticReconnection();
                reconnection.addReconnectionListener(mReconnectionListener);
                MultiUserChatManager.getInstanceFor(connection).setAutoJoinOnReconnect(true);
                // The field is set before connect so that the identity check in authenticated
                // matches this connection, and so closeConnection can tear it down if connect or
                // login throws.
                mConnection = connection;
                connection.connect();
                connection.login(userId, password, Resourcepart.from(RESOURCE));
                setState(2);
            } catch (Exception e) {
                Log.e(TAG, "login failed: " + userId, e);
                // After a failure no connection remains, so isAuthenticated is false and send
                // returns false until the next successful login.
                closeConnection();
                setState(3);
            }
        });
    }

    /** Logs out and closes the connection. */
    public void logout() {
        mWorker.execute(() -> {
            closeConnection();
            setState(0);
        });
    }

    /** Sends a stanza; false when the user is not logged in or the connection broke. */
    public boolean send(Stanza stanza) {
        // The check happens on the caller's thread; if the connection drops right after it,
        // sendStanza throws, and that exception is caught and reported as false.
        if (!isAuthenticated()) {
            return false;
        }
        try {
            mConnection.sendStanza(stanza);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "send failed: " + stanza.getStanzaId(), e);
            return false;
        }
    }

    /** Shows the user as away while the app is in the background, else as available. */
    public void setAway(boolean away) {
        mWorker.execute(() -> {
            if (!isAuthenticated()) return;
            try {
                // The presence type stays available in both cases and only the mode changes, so
                // the user is never shown as offline.
                Presence presence = mConnection.getStanzaFactory().buildPresenceStanza()
                        .ofType(Presence.Type.available)
                        .setMode(away ? Presence.Mode.away : Presence.Mode.available)
                        .build();
                mConnection.sendStanza(presence);
            } catch (Exception e) {
                Log.e(TAG, "presence failed", e);
            }
        });
    }

    private void onStanza(Stanza stanza) {
        // The MESSAGE filter on the listener guarantees that this cast holds.
        Message message = (Message) stanza;
        if (message.getBody() != null && message.getType() != Message.Type.error) {
            mListener.onMessage(message);
        }
    }

    /**
     * The field is cleared first so that other callers see no connection during shutdown.
     * Reconnection is disabled before disconnect so the manager does not bring the connection
     * back.
     */
    private void closeConnection() {
        XMPPTCPConnection connection = mConnection;
        mConnection = null;
        if (connection != null) {
            ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
            connection.removeConnectionListener(mConnectionListener);
            connection.disconnect();
        }
    }

    private void setState(int state) {
        mXMPPCurrentState = state;
        mListener.onStateChanged(state);
    }

    private final ConnectionListener mConnectionListener = new ConnectionListener() {
        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            // Callbacks from a connection that has already been replaced are ignored.
            if (connection == mConnection) setState(2);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            Log.e(TAG, "connection closed on error", e);
            setState(3);
        }
    };

    private final ReconnectionListener mReconnectionListener = new ReconnectionListener() {
        @Override
        public void reconnectingIn(int seconds) {
            setState(1);
        }

        @Override
        public void reconnectionFailed(Exception e) {
            setState(3);
        }
    };
}
