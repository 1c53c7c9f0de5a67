/*
 * Value object that pairs an address, a proxy and the socket address a connection is made to.
 * Equality and hashing use all three fields, so routes can serve as keys in hash-based
 * collections.
 */
package app.headers;

import kotlin.jvm.internal.Intrinsics;
import java.net.InetSocketAddress;
import java.net.Proxy;


public final class Route {

    /** The address that this route connects to. */
    public final Address address;

    /** The proxy to use with this route. */
    public final Proxy proxy;

    /** The socket address used when making the connection. */
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route other = (Route) obj;
            return Intrinsics.areEqual(other.address, address)
                    && Intrinsics.areEqual(other.proxy, proxy)
                    && Intrinsics.areEqual(other.socketAddress, socketAddress);
        }
        return false;
    }

    /**
     * Starts at 17 and folds each field in with multiplier 31, in the same order that equals
     * compares them.
     */
    public final int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    /**
     * Only the socket address is printed, so two routes that differ in address or proxy can print
     * the same text.
     */
    public final String toString() {
        return "Route{" + socketAddress + "}";
    }
}
