/*
 * Defines one shared CLOSE value, an IntegerState built from the common close string and a fixed
 * int.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import state.IntegerState;

import ixvelio.app.remove.R;

public final class CloseOption extends IntegerState {
    public static final CloseOption CLOSE = new CloseOption(R.string.common_close, 15);

    public CloseOption(Integer num, int i) {
        super(num, i);
    }
}
