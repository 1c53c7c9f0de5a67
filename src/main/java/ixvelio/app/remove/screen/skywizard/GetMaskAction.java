/*
 * Stateless singleton action: equality depends only on the type, so every GetMaskAction equals
 * INSTANCE, shares one constant hash and prints as GetMask.
 */
package ixvelio.app.remove.screen.skywizard;

public final class GetMaskAction extends com.android.billingclient.api.b_2 {
    public static final GetMaskAction INSTANCE = new GetMaskAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMaskAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -635888451;
    }

    @Override
    public final String toString() {
        return "GetMask";
    }
}
