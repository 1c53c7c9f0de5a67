/*
 * Epoxy model for one full-width AnimeEffectItemView in a style list. It builds the view in code,
 * pushes the effect and click listener into it on bind, and calls updateUi after each bind. When
 * Epoxy rebinds over an earlier model of this type, only changed values are pushed. The listener
 * counts as changed only when it switches between null and non-null, and equals and hashCode use
 * the same rule. addTo rejects a model whose effect bit in setAttributes is unset.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.data.AnimeEffect;


public final class AnimeEffectItemViewModel extends EpoxyModel implements GeneratedModel {

    public AnimeEffect effect;

    /**
     * Bit 0 records that effect was assigned; addTo checks it.
     */
    public final BitSet setAttributes = new BitSet(2);

    public View.OnClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws after super.addTo and the debug validation have run, so the failure appears while
        // the controller builds models.
        if (!setAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setEffect");
        } else {
            return;
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AnimeEffectItemView view = new AnimeEffectItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view spans the full width and takes its
        // height from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void bind(Object obj) {
        AnimeEffectItemView item = (AnimeEffectItemView) obj;
        item.setEffect(effect);
        item.setClickListener(clickListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel prev) {
        AnimeEffectItemView item = (AnimeEffectItemView) obj;
        if (!(prev instanceof AnimeEffectItemViewModel)) {
            item.setEffect(effect);
            item.setClickListener(clickListener);
            return;
        }

        AnimeEffectItemViewModel prevModel = (AnimeEffectItemViewModel) prev;
        // Both effects null counts as equal and skips setEffect.
        if (!(effect != null ? effect.equals(prevModel.effect) : prevModel.effect == null)) {
            item.setEffect(effect);
        }

        // Only a switch between null and non-null rebinds. Swapping one non-null listener for
        // another leaves the earlier listener on the view.
        boolean clickChanged = (clickListener == null) != (prevModel.clickListener == null);
        if (clickChanged) {
            item.setClickListener(clickListener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        // updateUi runs after setEffect and setClickListener, so the view draws the values just
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((AnimeEffectItemView) obj).updateUi();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void unbind(Object obj) {
        ((AnimeEffectItemView) obj).setClickListener(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AnimeEffectItemViewModel)) return false;
        if (!super.equals(other)) return false;

        AnimeEffectItemViewModel that = (AnimeEffectItemViewModel) other;

        if (effect != null ? !effect.equals(that.effect) : that.effect != null) return false;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. The listener adds only 1 or 0, matching the nullness
        // rule in equals.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (effect != null ? effect.hashCode() : 0));
        result = result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning every span makes each effect fill its own row in a grid.
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this as the narrower model type so calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimeEffectItemViewModel_{");
        sb.append("effect_AnimeEffect=");
        sb.append(effect);
        sb.append(", ");
        sb.append("clickListener_OnClickListener=");
        sb.append(clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
