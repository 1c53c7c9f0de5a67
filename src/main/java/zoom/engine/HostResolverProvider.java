/*
 * Exposes one shared HostResolver, and HostResolver itself implements this interface.
 */
package zoom.engine;

public interface HostResolverProvider {

        HostResolver DEFAULT_RESOLVER = new HostResolver();
    }
