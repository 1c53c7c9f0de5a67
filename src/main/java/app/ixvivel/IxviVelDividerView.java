package app.ixvivel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Empty container; IxviVelDividerModel inflates the divider layout into it.
 */
public final class IxviVelDividerView extends FrameLayout {

    public IxviVelDividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
