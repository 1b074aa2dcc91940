package com.edu.eduapp.stub;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The XMPP server of runs and tests, seen from Java: start() runs stubs/xmpp/start.sh (Debian's
 * prosody on 127.0.0.1, started once, kept running) and gives its port; createAccount makes a user
 * on it by in-band registration. The IM stand-in calls createAccount when the app creates its IM
 * account, and puts HOST, start() and DOMAIN in the IM config reply (XMPPHost, XMPPPort, XMPPDomain).
 */
public final class XmppServer {
    public static final String HOST = "127.0.0.1";
    public static final String DOMAIN = "localhost";
    private static int port;

    private XmppServer() {
    }

    /** Starts the server if it is not running; its client port. */
    public static synchronized int start() {
        if (port != 0) {
            return port;
        }
        File script = new File(projectDir(), "stubs/xmpp/start.sh");
        try {
            Process process = new ProcessBuilder("bash", script.getPath())
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            String line;
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                line = out.readLine();
            }
            if (process.waitFor() != 0 || line == null) {
                throw new IllegalStateException("stubs/xmpp/start.sh failed");
            }
            port = Integer.parseInt(line.trim());
            return port;
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the XMPP server", e);
        }
    }

    /** Makes the account user@DOMAIN with password; an existing one is kept. */
    public static void createAccount(String user, String password) {
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration());
        try {
            connection.connect();
            AccountManager accounts = AccountManager.getInstance(connection);
            accounts.sensitiveOperationOverInsecureConnection(true);
            accounts.createAccount(Localpart.from(user), password);
        } catch (XMPPException.XMPPErrorException e) {
            if (e.getStanzaError().getCondition() != StanzaError.Condition.conflict) {
                throw new IllegalStateException("cannot create XMPP account " + user, e);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create XMPP account " + user, e);
        } finally {
            connection.disconnect();
        }
    }

    /** A client configuration for this server (for plain Smack clients of tests). */
    public static XMPPTCPConnectionConfiguration configuration() {
        try {
            return XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(DOMAIN).setHost(HOST).setPort(start())
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static File projectDir() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/xmpp/start.sh").exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IllegalStateException("stubs/xmpp/start.sh not found above " + System.getProperty("user.dir"));
        }
        return dir;
    }
}
