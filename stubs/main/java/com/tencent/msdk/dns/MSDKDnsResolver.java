/*
 * Stand-in for Tencent's HTTP DNS client (not served): names are resolved through the system
 * resolver instead of Tencent's HTTP DNS service.
 */
package com.tencent.msdk.dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringJoiner;

public class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** The name's IPv4 addresses joined by ";", or "" when there are none. */
    public String getAddrByName(String domain) {
        StringJoiner addresses = new StringJoiner(";");
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (address instanceof Inet4Address) {
                    addresses.add(address.getHostAddress());
                }
            }
        } catch (UnknownHostException e) {
            return "";
        }
        return addresses.toString();
    }
}
