/*
 * Final subclass of TemplateMenuItemView that only forwards its constructor and adds no behaviour
 * of its own.
 */
package ixvelio.app.remove.screen.preview.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class DefaultTemplateMenuItemView extends TemplateMenuItemView {
    public DefaultTemplateMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
