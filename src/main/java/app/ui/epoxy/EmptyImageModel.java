package app.ui.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.o0_2;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row whose only state is the click listener placed on the holder's container layout.
 */
public final class EmptyImageModel extends j0 implements p0_2 {
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) obj;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.container.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void a(c0_2 holder) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) holder;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.container.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final c0_2 b() {
        return new EmptyImageHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyImageModel other = (EmptyImageModel) o;
        // Listeners are compared only by whether they are set.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(o0_2 viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final h0_2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyImageEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
    }
}
