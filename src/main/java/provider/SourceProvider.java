/*
 * Contract for anything that hands out a DataHolder through getSource.
 */
package provider;

import app.core.DataHolder;

public interface SourceProvider {

    DataHolder getSource();
}
