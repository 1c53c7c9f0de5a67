/*
 * Picks the proxies to try for an OkHttp Address as soon as the selector is built. It reports
 * proxySelectStart and proxySelectEnd to the event listener around the choice. An explicit proxy
 * on the address wins; a URL with no host, or a ProxySelector answer that is null or empty, falls
 * back to a direct connection. hasNextRoute then tells whether proxies remain past nextProxyIndex
 * or postponed routes are waiting.
 */
package connection;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RouteDatabase;

import app.editor3.Gtb.dbEILOlAeBrD;

public final class RouteSelector {
    public final Address address;
    public final RouteDatabase routeDatabase;
    public final Call call;
    public final EventListener eventListener;
    /**
     * Starts empty and is replaced with the chosen list at the end of the constructor; the list is
     * never empty after that.
     */
    public List proxies;
    public List pendingProxies;
    /**
     * Routes kept aside; hasNextRoute stays true while any remain, even after every proxy has been
     * used.
     */
    public final ArrayList postponedRoutes;
    /**
     * Position of the next proxy to try in proxies; reset to 0 once the list is chosen.
     */
    public int nextProxyIndex;

    public RouteSelector(
            Address address,
            RouteDatabase routeDatabase2,
            RealCall call,
            EventListener eventListener) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(routeDatabase2, "routeDatabase");
        Intrinsics.checkNotNullParameter(call, dbEILOlAeBrD.QAdUptyVXDCkBj);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase2;
        this.call = call;
        this.eventListener = eventListener;
        proxies = EmptyList.INSTANCE;
        this.pendingProxies = proxies;
        postponedRoutes = new ArrayList<>();
        HttpUrl url = address.url();
        eventListener.proxySelectStart(call, url);
        List proxies2;
        Proxy proxy = address.proxy();
        if (proxy != null) {
            proxies2 = CollectionsKt.listOf(proxy);
        } else {
            URI uri = url.uri();
            // A URI without a host cannot be passed usefully to the selector, so a single
            // direct-connection entry is used.
            if (uri.getHost() == null) {
                proxies2 = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                ProxySelector proxySelector = address.proxySelector();
                List<Proxy> select = proxySelector.select(uri);
                Collection<Proxy> collection = select;
                // Guards against a selector that returns null or nothing, which would otherwise
                // leave no proxy to try.
                if (collection == null || collection.isEmpty()) {
                    proxies2 = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
                } else {
                    Intrinsics.checkNotNullExpressionValue(select, "proxiesOrNull");
                    proxies2 = Util.toImmutableList(select);
                }
            }
        }
        this.proxies = proxies2;
        nextProxyIndex = 0;
        // Reports the final list, including a direct-connection fallback when one was chosen.
        eventListener.proxySelectEnd(call, url, proxies2);
    }

    public final boolean hasNextRoute() {
        // With proxies [A, B] and nextProxyIndex 2, this is false unless a postponed route is
        // waiting.
        return nextProxyIndex < proxies.size() || !postponedRoutes.isEmpty();
    }
}
