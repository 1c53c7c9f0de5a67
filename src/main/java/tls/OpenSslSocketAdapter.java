/*
 * Passes the given socket class straight to AndroidSocketAdapter and adds nothing of its own.
 */
package tls;

public final class OpenSslSocketAdapter extends AndroidSocketAdapter {

    public OpenSslSocketAdapter(Class sslSocketClass) {
        super(sslSocketClass);
    }
}
