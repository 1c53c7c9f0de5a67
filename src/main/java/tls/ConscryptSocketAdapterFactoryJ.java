package tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptCheck;
import platform.ProviderCheck;

public final class ConscryptSocketAdapterFactoryJ implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Copy the availability flag onto a temp local
        boolean providerAvailable = ProviderCheck.available;
        // Short-circuit evaluation means Conscrypt.isConscrypt is reached only after
        // ConscryptCheck.isAvailable returns true.
        return ConscryptCheck.isAvailable() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
