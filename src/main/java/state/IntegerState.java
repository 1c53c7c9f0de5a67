package state;

import errors.CustomError;
import ixvelio.app.remove.R;

/**
 * An error shown as the generic "something went wrong" dialog with one button. buttonRes is the
 * button's text; bit 0 of the defaults mask (or a null text) gives the "close" text.
 */
public class IntegerState implements CustomError {
    public final Integer buttonRes;
    public final int defaultsMask;

    public IntegerState() {
        this(null, 1);
    }

    public IntegerState(Integer buttonRes, int defaultsMask) {
        this.buttonRes = ((defaultsMask & 1) != 0 || buttonRes == null) ? Integer.valueOf(R.string.common_close) : buttonRes;
        this.defaultsMask = defaultsMask;
    }

    public final Integer getButtonRes() {
        return buttonRes;
    }

    @Override
    public Integer getTitleRes() {
        return R.string.popup_error_unknown_title;
    }

    @Override
    public Integer getMessageRes() {
        return R.string.popup_error_unknown_body;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_connectivity_error;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(buttonRes=" + buttonRes + ")";
    }
}
