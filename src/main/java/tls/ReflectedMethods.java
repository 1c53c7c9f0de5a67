/*
 * Holds three reflected Method references fixed at construction, assigned in argument order to
 * setUseSessionTickets, setHostname and getAlpnSelectedProtocol.
 */
package tls;

import java.lang.reflect.Method;

public final class ReflectedMethods {

    public final Method setUseSessionTickets;

    public final Method setHostname;

    public final Method getAlpnSelectedProtocol;

    public ReflectedMethods(Method method, Method method2, Method method3) {
        this.setUseSessionTickets = method;
        this.setHostname = method2;
        this.getAlpnSelectedProtocol = method3;
    }
}
