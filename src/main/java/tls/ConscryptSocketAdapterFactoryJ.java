package tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import okhttp3.internal.platform.ConscryptPlatform;

public final class ConscryptSocketAdapterFactoryJ implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Copy the availability flag onto a temp local
        boolean providerAvailable = ConscryptPlatform.Companion.isSupported();
        // Short-circuit evaluation means Conscrypt.isConscrypt is reached only after
        // ConscryptPlatform.isSupported returns true.
        return ConscryptPlatform.Companion.isSupported() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
