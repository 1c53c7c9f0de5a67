package zoom.engine;

import context.AppContextProvider;

public interface DefaultsHolder {

        AppContextProvider DEFAULT_PROVIDER = new AppContextProvider();
    }
