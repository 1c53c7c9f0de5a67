/*
 * Maps the visible edge of an item grid to an adapter position and, whenever that position
 * changes, starts a coroutine on the target fragment's lifecycle scope that moves the category
 * selection to match. The kind chosen at construction decides both the type the target is cast to
 * and the layout manager expected, so the target must have the type its kind needs or the cast
 * throws. Each new launch first cancels the job stored on the target, asking the earlier one to
 * stop. Syncing is gated by a flag or check on the target, and onScrollStateChanged acts on it
 * again once scrolling stops: it sets scrollEnabled for the list, or calls resumeScrollSync for
 * the picker.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.binding.TemplateEmptyItemViewBinding;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import vt.BaseFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
/**
 * Keeps the selected category in sync with the scrolled item list.
 * Kind 0 serves a graphic picker, any other kind the template list.
 */
public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final BaseFragment target;
    /**
     * Last position acted on. It starts at -1, which is also what a grid layout manager reports
     * when no item is completely visible, so such a result starts no launch until some other
     * position has been seen. Both branches share this field.
     */
    public int lastPosition;
    public final int kind;

    public CategoryScrollListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
        this.lastPosition = -1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                BaseFragment thisPointer = this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                BaseGraphicPickerFragment graphicPickerFragment = (BaseGraphicPickerFragment) thisPointer;
                if (graphicPickerFragment.scrollSyncEnabled()) {
                    RecyclerView.LayoutManager layoutManager = graphicPickerFragment.itemRecyclerView().getLayoutManager();
                    GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                    if (gridLayoutManager != null) {
                        int position;
                        // A downward scroll (dy > 0) follows the last fully visible item and any
                        // other scroll follows the first, so the category tracks the edge the user
                        // is moving toward. For example, a downward scroll with items 12 to 20
                        // fully visible yields 20.
                        if (dy > 0) {
                            position = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        } else {
                            position = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                        }
                        // Work is launched only when the position changes; repeated onScrolled
                        // calls that land on the same edge item are ignored.
                        if (lastPosition != position) {
                            lastPosition = position;
                            // The previous job is cancelled before the new one is stored, so the
                            // earlier selection coroutine is asked to stop before the next one
                            // starts.
                            Job p = graphicPickerFragment.getJob();
                            if (p != null) {
                                p.cancel(null);
                            }
                            // An empty context keeps the lifecycle scope's own main dispatcher,
                            // and the job is cancelled when the fragment's lifecycle is destroyed.
                            graphicPickerFragment.setJob(BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(graphicPickerFragment)
                                    , EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCategoryCoroutine(position, graphicPickerFragment, null)));
                        }
                    }
                }
                break;
            default:
                BaseFragment listTarget = this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel templateListFragment = (ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel) listTarget;
                // Nothing happens unless scrollEnabled is true. binding is a late-initialized
                // field, so reading it before it is set throws Kotlin's uninitialized-property
                // exception.
                if (templateListFragment.scrollEnabled) {
                    TemplateEmptyItemViewBinding binding = templateListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = ((EpoxyRecyclerView) binding.recyclerView).getLayoutManager();
                    StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
                    if (staggeredGridLayoutManager != null) {
                        int position;
                        if (dy > 0) {
                            // A staggered grid reports one position per span. The last entry is
                            // used when scrolling down and the first entry otherwise; for example,
                            // [7, 9] downward gives 9. An empty array ends the call without
                            // touching lastPosition.
                            int[] findLastCompletelyVisibleItemPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                            Intrinsics.checkNotNullExpressionValue(findLastCompletelyVisibleItemPositions, "findLastCompletelyVisibleItemPositions(...)");
                            Integer num = findLastCompletelyVisibleItemPositions.length == 0 ? null :
                                    findLastCompletelyVisibleItemPositions[findLastCompletelyVisibleItemPositions.length - 1];
                            if (num == null) {
                                return;
                            }
                            position = num;
                        } else {
                            int[] findFirstCompletelyVisibleItemPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                            Intrinsics.checkNotNullExpressionValue(findFirstCompletelyVisibleItemPositions, "findFirstCompletelyVisibleItemPositions(...)");
                            Integer num = findFirstCompletelyVisibleItemPositions.length == 0 ? null :
                                    findFirstCompletelyVisibleItemPositions[0];
                            if (num == null) {
                                return;
                            }
                            position = num;
                        }
                        if (lastPosition != position) {
                            lastPosition = position;
                            Job p = templateListFragment.scrollJob;
                            if (p != null) {
                                p.cancel(null);
                            }
                            // Unlike the picker branch, this coroutine runs on the IO dispatcher.
                            templateListFragment.scrollJob = BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(templateListFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new ixvelio.app.remove.melvovan.screen.home.list.ScrollToCategoryContinuation(templateListFragment, position, null));
                        }
                    }
                }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                BaseFragment thisPointer = this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // 0 equals RecyclerView.SCROLL_STATE_IDLE, so this runs only once the list has
                // stopped moving.
                if (newState == 0) {
                    ((BaseGraphicPickerFragment) thisPointer).resumeScrollSync();
                }
                break;
            default:
                BaseFragment thisPointer2 = this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // This turns the scrollEnabled gate checked in onScrolled back on once scrolling
                // settles.
                if (newState == 0) {
                    ((ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel) thisPointer2).scrollEnabled = true;
                }
        }
    }
}
