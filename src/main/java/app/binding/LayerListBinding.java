package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.remove.melvovan.customview.LayerActionItemView;

/**
 * Holds layer list views for three layouts. Field names do not match the widgets each constructor
 * stores.
 */
public final class LayerListBinding implements ViewBinding {
    public final View titleView;

    public final View itemLayout;

    public final ViewGroup scrollPanel;

    public final TextView imageLayout;

    public final LinearLayout listLayout;

    public final View rvList;

    public final View secondLineText;

    public final LinearLayout panel;

    public final View rootView;

    // Not set by any constructor.
    public View firstLineText;

    /**
     * The scrollView argument is not kept. The other three action items go to titleView,
     * itemLayout and scrollPanel.
     */
    public LayerListBinding(
            View rootView,
            LayerActionItemView scrollView,
            LayerActionItemView titleView,
            LayerActionItemView itemLayout,
            LayerActionItemView scrollPanel,
            TextView imageLayout,
            LinearLayout listLayout,
            LinearLayout panel,
            LinearLayout rvList,
            TextView secondLineText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
        this.scrollPanel = scrollPanel;
        this.imageLayout = imageLayout;
        this.listLayout = listLayout;
        this.panel = panel;
        this.rvList = rvList;
        this.secondLineText = secondLineText;
    }

    /**
     * The secondLine ImageView argument is not kept, and rootView receives a CardView.
     */
    public LayerListBinding(
            LinearLayout listLayout,
            TextView imageLayout,
            ImageView rvList,
            ConstraintLayout secondLineText,
            CardView rootView,
            ImageView secondLine,
            LinearLayout panel,
            LinearLayout titleView,
            LinearLayout itemLayout,
            LinearLayout scrollPanel) {
        this.listLayout = listLayout;
        this.imageLayout = imageLayout;
        this.rvList = rvList;
        this.secondLineText = secondLineText;
        this.rootView = rootView;
        this.panel = panel;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
        this.scrollPanel = scrollPanel;
    }

    /**
     * The circle TextView argument is not kept; rootView receives a TextView and scrollPanel a
     * RecyclerView.
     */
    public LayerListBinding(
            LinearLayout listLayout,
            TextView imageLayout,
            RecyclerView scrollPanel,
            LinearLayout panel,
            TextView secondLineText,
            ImageView rvList,
            TextView rootView,
            TextView circle,
            TextView titleView,
            TextView itemLayout) {
        this.listLayout = listLayout;
        this.imageLayout = imageLayout;
        this.scrollPanel = scrollPanel;
        this.panel = panel;
        this.secondLineText = secondLineText;
        this.rvList = rvList;
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
    }
}
