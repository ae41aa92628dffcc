/*
 * Walks each network interface and its addresses and returns the first non-loopback IPv4 address
 * as text.
 */
package com.cytevan.health.base.util;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils2 {

    /**
     * The first IPv4 address of the device that is not a loopback, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A four-byte address is IPv4; IPv6 addresses have sixteen bytes and are
                    // skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // Any failure while listing interfaces falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
