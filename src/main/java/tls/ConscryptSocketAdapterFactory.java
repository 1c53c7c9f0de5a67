/*
 * Selects sockets by class-name prefix and builds an adapter bound to the socket's
 * OpenSSLSocketImpl ancestor class. matchesSocket compares the socket's runtime class name against
 * packageName plus a dot. createAdapter then walks up the superclass chain to the class whose
 * simple name is OpenSSLSocketImpl and wraps that class in an AndroidSocketAdapter.
 */
package tls;

import config.SocketConfigurer;

import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.SSLSocket;

import paging.SubmitPagingDataJob;

import kotlin.text.StringsKt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory, SocketConfigurer {
    public ConscryptSocketAdapterFactory() {
        this.packageName = "com.google.android.gms.org.conscrypt";
    }

    public String packageName;

    public ConscryptSocketAdapterFactory(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "query");
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Example: with packageName "org.conscrypt", "org.conscrypt.OpenSSLSocketImpl" matches but
     * "org.conscryptx.Foo" does not, because the trailing dot is part of the prefix; the
     * comparison is case-sensitive.
     */
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Matches when the socket's class name starts with packageName followed by ".".
        return StringsKt.startsWith(sslSocket.getClass().getName(), Intrinsics.stringPlus(this.packageName, "."), false);
    }

    public ConscryptSocketAdapterFactory(int variant) {
    }

    @Override
    public void configureSocket(SubmitPagingDataJob settings) {
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        Class cls = sslSocket.getClass();

        // Only the simple name is compared, starting with the socket's own class, so the first
        // class named OpenSSLSocketImpl anywhere in the hierarchy ends the walk.
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                // Reaching the top of the hierarchy without a match is treated as an assertion
                // failure rather than a null result.
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", sslSocket.getClass()));
            }
        }

        return new AndroidSocketAdapter(cls);
    }
}
