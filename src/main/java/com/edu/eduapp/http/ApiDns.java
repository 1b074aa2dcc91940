/*
 * okhttp Dns that reorders the system's lookup so that every IPv4 address comes before every IPv6
 * address, keeping the original order within each family.
 */
package com.edu.eduapp.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * System lookup with the IPv4 addresses first, so they are tried before IPv6 ones.
 */
public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = new ArrayList<>();
            int v4 = 0;
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    // v4 counts the IPv4 addresses placed so far, so each one goes right after the
                    // previous one. For example, [v6a, v4a, v6b, v4b] becomes [v4a, v4b, v6a,
                    // v6b].
                    addresses.add(v4++, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            // A NullPointerException from the lookup is rethrown as the UnknownHostException that
            // Dns declares, with the original as its cause.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
