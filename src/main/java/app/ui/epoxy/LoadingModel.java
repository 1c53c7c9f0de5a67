package app.ui.epoxy;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.o0_2;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

/**
 * Stateless row. It has no bind override, and equality rests on the base model alone.
 */
public final class LoadingModel extends j0 implements p0_2 {
    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final c0_2 b() {
        return new LoadingHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingModel)) {
            return false;
        }
        return super.equals(o);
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
        return super.hashCode() * 923521;
    }

    @Override
    public final h0_2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
    }
}
