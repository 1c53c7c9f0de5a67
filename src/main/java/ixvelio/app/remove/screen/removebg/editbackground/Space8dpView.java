/*
 * Plain FrameLayout that Space8dpModel inflates its spacer layout into.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class Space8dpView extends FrameLayout {
    public Space8dpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
