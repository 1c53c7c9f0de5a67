/*
 * Matches only BCSSLSocket instances, and only while OkHttp reports the BouncyCastle platform as
 * supported; createAdapter returns a new Settings2 without looking at the socket.
 */
package tls;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

public final class BcSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return BouncyCastlePlatform.Companion.isSupported() && (sslSocket instanceof BCSSLSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new Settings2();
    }
}
