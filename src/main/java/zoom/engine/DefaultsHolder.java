/*
 * Holds one shared AppContextProvider, created when this interface initializes.
 */
package zoom.engine;

import app.context.AppContextProvider;

public interface DefaultsHolder {

        AppContextProvider DEFAULT_PROVIDER = new AppContextProvider();
    }
