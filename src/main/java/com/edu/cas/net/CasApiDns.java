/*
 * Resolves hostnames for OkHttp through the system resolver and returns every address with the
 * IPv4 ones moved ahead of the IPv6 ones; a NullPointerException raised during resolution is
 * rethrown as an UnknownHostException.
 */
package com.edu.cas.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class CasApiDns  implements Dns  {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = new ArrayList<>();
            // IPv4 addresses go first so they are tried before IPv6 ones
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 addresses' resolver order, so
                    // resolved A, B become B, A.
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            // initCause keeps the NullPointerException's stack attached to the exception the
            // lookup declares.
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }


}
