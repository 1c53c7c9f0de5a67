package tls;

import javax.net.ssl.SSLSocket;

/**
 * Factory for creating [SocketAdapter] if it [matchesSocket].
 */
public interface SocketAdapterFactory {

    /**
     * Returns true if this factory can create an adapter for given [sslSocket]
     * @param sslSocket An SSL socket to check
     * @return true if matches
     */
    public boolean matchesSocket(SSLSocket sslSocket);

    /**
     * Creates an adapter for given [sslSocket]
     * @param sslSocket An SSL socket to adapt
     * @return the adapter
     */
    public SocketAdapter createAdapter(SSLSocket sslSocket);
}
