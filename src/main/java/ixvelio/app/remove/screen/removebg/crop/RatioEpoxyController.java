/*
 * The ratio list sits behind a property delegate whose setter asks for a model build, as the
 * selectedRatio setter does. buildModels makes one item per AspectRatio2 and marks the one equal
 * to selectedRatio. Each bound item reads the controller's listener when clicked, so
 * setOnRatioSelected takes effect without a rebuild.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModelWithView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The crop screen's row of ratio choices. Setting the ratios or the selected ratio rebuilds the
 * row; a tap on a choice goes to the listener set with {@link #setOnRatioSelected}.
 */
public final class RatioEpoxyController extends EpoxyController {
    /**
     * The property reference passed to the delegate's getValue and setValue.
     */
    private static final KProperty RATIOS = Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0));

    /** Holds the ratio list and asks for a rebuild whenever it is replaced. */
    private final RatioChangeListener ratios = new RatioChangeListener(EmptyList.INSTANCE, this, 0);
    private AspectRatio2 selectedRatio;
    private Function1 onRatioSelected;

    public final List getRatios() {
        return (List) ratios.getValue(this, RATIOS);
    }

    public final void setRatios(List list) {
        ratios.setValue(this, RATIOS, list);
    }

    public final AspectRatio2 getSelectedRatio() {
        return selectedRatio;
    }

    /**
     * Rebuilds even when the same ratio is set again.
     */
    public final void setSelectedRatio(AspectRatio2 ratio) {
        selectedRatio = ratio;
        requestModelBuild();
    }

    /** Gets the tapped AspectRatio2. */
    public final void setOnRatioSelected(Function1 listener) {
        onRatioSelected = listener;
    }

    @Override
    protected void buildModels() {
        // Walks a copy of the list and skips anything that is not an AspectRatio2.
        for (Object item : new ArrayList<Object>(getRatios())) {
            if (!(item instanceof AspectRatio2)) {
                continue;
            }
            AspectRatio2 ratio = (AspectRatio2) item;
            // With no selection, ratio.equals(null) is false, so no item is highlighted.
            RatioItemModel model = new RatioItemModel(ratio, ratio.equals(selectedRatio), this);
            // Items are keyed by toString, so every ratio in the list needs a distinct string.
            model.id(ratio.toString());
            model.addTo(this);
        }
    }

    /** The label a ratio shows: "16:9", "Original" or "Free". */
    public static String label(AspectRatio2 ratio) {
        // Any non-fixed ratio other than ORIGINAL, FREE included, is labelled "Free".
        if (ratio instanceof FixedRatio) {
            FixedRatio fixed = (FixedRatio) ratio;
            return fixed.aspectRatioX + ":" + fixed.aspectRatioY;
        }
        return ratio == PresetRatio.ORIGINAL ? "Original" : "Free";
    }

    /** One ratio choice in the row. */
    static final class RatioItemModel extends EpoxyModelWithView<RatioItemView> {
        private final AspectRatio2 ratio;
        private final boolean selected;
        private final RatioEpoxyController controller;

        RatioItemModel(AspectRatio2 ratio, boolean selected, RatioEpoxyController controller) {
            this.ratio = ratio;
            this.selected = selected;
            this.controller = controller;
        }

        @Override
        public RatioItemView buildView(ViewGroup parent) {
            return new RatioItemView(parent.getContext());
        }

        @Override
        public void bind(RatioItemView view) {
            view.setRatio(ratio);
            view.setItemSelected(selected);
            view.setSelected(selected);
            // The label is set only when that child is a TextView.
            if (view.binding.fourthView instanceof TextView) {
                ((TextView) view.binding.fourthView).setText(label(ratio));
            }
            view.setOnClickListener(v -> {
                Function1 listener = controller.onRatioSelected;
                if (listener != null) {
                    listener.invoke(ratio);
                }
            });
        }

        @Override
        public void unbind(RatioItemView view) {
            // Clears the click so a recycled view no longer reports this ratio.
            view.setOnClickListener(null);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RatioItemModel)) {
                return false;
            }
            RatioItemModel other = (RatioItemModel) o;
            // The controller is left out of the comparison, so Epoxy rebinds an item only when its
            // ratio or its highlight changes.
            return other.ratio.equals(ratio) && other.selected == selected;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: selecting an item adds 1 to its hash.
            return ratio.hashCode() * 31 + (selected ? 1 : 0);
        }
    }
}
