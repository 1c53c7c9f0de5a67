/*
 * Binds one SnapService to a view_service row in an Epoxy list. It sets the click listener, the
 * icon, and a title whose text, line count and row orientation depend on style. It also sets a
 * badge that is visible only for one service id and a title colour that depends on the service id.
 * equals and hashCode use the service, the style and only whether a click listener exists, so
 * Epoxy diffing treats a swapped listener as no change. The pre-bind and post-bind hooks check
 * that the model was not mutated after it was added or while it was being bound.
 */
package app.ui.service;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import app.serialization.SnapService;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Must be set before bind runs, because getService throws when it is still null.
     */
    public SnapService service;

    /**
     * Any style other than MEDIUM takes the compact branch in bind.
     */
    public ServiceStyle style = ServiceStyle.SMALL;

    /**
     * Only whether this is null counts in equals and hashCode, not which listener it is.
     */
    public View.OnClickListener clickListener;

    /**
     * Every read of holder.container is null-checked and throws the uninitialized-property error
     * when the view was never attached to the holder.
     */
    public final void bind(ServiceViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View container = holder.container;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        container.setOnClickListener(this.clickListener);

        ((ImageView)
                        holder.iconProperty.getValue(
                                holder, ServiceViewHolder.PROPERTIES[1]))
                .setImageResource(this.getService().iconRes);

        // MEDIUM uses the long title on up to 2 lines and lays the row out horizontally. Every
        // other style uses the short title on 1 line with a vertical layout.
        if (this.style == ServiceStyle.MEDIUM) {
            holder.getTitle().setText(this.getService().longTitleRes);
            holder.getTitle().setTextAppearance(R.style.text_bold);
            holder.getTitle().setMaxLines(2);
            container = holder.container;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
        } else {
            holder.getTitle().setTextAppearance(R.style.text_bold_small);
            holder.getTitle().setText(this.getService().titleRes);
            holder.getTitle().setMaxLines(1);
            container = holder.container;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
        }

        ((TextView)
                        holder.badgeProperty.getValue(
                                holder, ServiceViewHolder.PROPERTIES[2]))
                .setVisibility(
                        !Intrinsics.areEqual(this.getService().id, "remove_object") ? View.INVISIBLE : View.VISIBLE);

        // The badge above is VISIBLE only for the id "remove_object". INVISIBLE keeps its space in
        // the layout, so rows line up. The title turns blue_500 for the HIGHLIGHTED id and brand
        // for any other.
        int titleTextColor;
        if (Intrinsics.areEqual(this.getService().id, SnapService.HIGHLIGHTED)) {
            titleTextColor = R.color.blue_500;
        } else {
            titleTextColor = R.color.brand;
        }

        TextView titleView = holder.getTitle();
        container = holder.container;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        // The colour resource is resolved through the container's context, so the current theme
        // and configuration apply.
        titleView.setTextColor(ContextCompat.getColor(container.getContext(), titleTextColor));
    }

    /**
     * Throws the uninitialized-property error instead of returning null, so bind fails fast when
     * service was never set.
     */
    public final SnapService getService() {
        SnapService service = this.service;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("service");
            throw null;
        }
        return service;
    }

    /**
     * Adds service, style and listener presence to the base class's equality. It must stay in step
     * with hashCode for Epoxy to diff models correctly.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceEpoxyModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ServiceEpoxyModel that = (ServiceEpoxyModel) other;
            if (!Intrinsics.areEqual(this.service, that.service)) {
                return false;
            } else if (this.style != that.style) {
                return false;
            } else {
                // Two models with different non-null listeners are equal, so changing only the
                // listener does not trigger a rebind.
                return (this.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_service;
    }

    /**
     * Throws if the model's state changed while bind was running.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        ServiceViewHolder holder = (ServiceViewHolder) object;
        this.validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.",
                position
        );
    }

    /**
     * Throws if the model changed after it was added to the controller but before it was bound.
     */
    @Override
    public void handlePreBind(
            EpoxyViewHolder controller,
            Object object,
            int position
    ) {
        ServiceViewHolder holder = (ServiceViewHolder) object;
        this.validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position
        );
    }

    /**
     * Mixes in the same three things as equals. The listener adds 1 when present and 0 when
     * absent, so models that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 28629151 + (this.service != null ? this.service.hashCode() : 0);
        result = result * 31 + (this.style != null ? this.style.hashCode() : 0);
        return result * 31 + (this.clickListener != null ? 1 : 0);
    }

    /**
     * Returns this model so that the call can be chained while the model is built.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Nothing is reset on unbind, because the next bind overwrites every view property it sets.
     */
    @Override
    public void unbind(Object object) {
        ServiceViewHolder holder = (ServiceViewHolder) object;
    }

    @Override
    public String toString() {
        return "ServiceEpoxyModel_{service="
                + this.service
                + ", style="
                + this.style
                + ", clickListener="
                + this.clickListener
                + "}"
                + super.toString();
    }

    /**
     * Epoxy fills in the views of the fresh holder when it binds them to the inflated layout.
     */
    @Override
    public EpoxyHolder createNewHolder(ViewParent parent) {
        return new ServiceViewHolder();
    }

    /**
     * Registers with the controller first, then runs the debug check that catches later mutation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Both untyped bind overloads forward to the typed bind.
     */
    @Override
    public void bind(Object holder) {
        this.bind((ServiceViewHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        this.bind((ServiceViewHolder) holder);
    }
}
