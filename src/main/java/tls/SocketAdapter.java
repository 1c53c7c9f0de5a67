package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Adapts platform specific operations on an SSL socket
 */
public interface SocketAdapter {

    /**
     * Is this adapter supported on current platform
     */
    public boolean isSupported();

    /**
     * Verifies this adapter may operate on given [sslSocket]
     *
     * @param sslSocket An SSL socket to adapt
     */
    public boolean matchesSocket(SSLSocket sslSocket);

    /**
     * Gets the selected protocol for [sslSocket] after handshake is complete.
     *
     * @param sslSocket An SSL socket to adapt
     * @return The selected protocol or null
     */
    public String getSelectedProtocol(SSLSocket sslSocket);

    /**
     * Called to configure SSL socket
     *
     * @param sslSocket An SSL socket to adapt
     * @param hostname A hostname to set
     * @param protocols ALPN protocols to set
     */
    public void configureSocket(SSLSocket sslSocket, String hostname, List protocols);
}
