/*
 * Defers choosing a concrete adapter until a socket is seen. The first socket the factory matches
 * creates the delegate, and later calls reuse it.
 */
package tls;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A SocketAdapter that lazily creates its delegate from the given [factory]
 */
public final class LazySocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported() {
        // Reports support unconditionally; whether it can act is decided per socket through the
        // factory.
        return true;
    }

    /**
     * Null until getOrCreateDelegate succeeds, and written only inside that synchronized method.
     */
    public SocketAdapter delegate;

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter adapter = getOrCreateDelegate(sslSocket);
        // With no matching delegate the socket is left unconfigured instead of failing.
        if (adapter != null) {
            adapter.configureSocket(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter delegate = getOrCreateDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sslSocket);
        } else {
            return null;
        }
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    public final SocketAdapterFactory factory;

    public LazySocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    public final synchronized SocketAdapter getOrCreateDelegate(SSLSocket sslSocket) {
        // Once delegate is set, later sockets are not rechecked against the factory, so every call
        // reuses the adapter made for the first matching socket. While nothing matches, each call
        // asks the factory again.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.createAdapter(sslSocket);
        }

        return this.delegate;
    }
}
