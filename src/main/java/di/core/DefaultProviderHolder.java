/*
 * Shares one DefaultProvider, created once when the interface is initialized.
 */
package di.core;

public interface DefaultProviderHolder {

    DefaultProvider defaultProvider = new DefaultProvider();
}
