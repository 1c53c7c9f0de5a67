/*
 * A coroutine body, launched from the graphic branch of the scroll listener, that finishes in one
 * pass without suspending. It reads the item at the stored position from the picker's item
 * controller, searches the category controller for the category whose id equals that item's
 * category, and acts only if that category is not already the selected one. create copies the
 * position and fragment into a fresh instance for each start, and invoke runs it at once with
 * Unit.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import xt.PickerCategory;
import xt.PickerItem;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

/** Selects the category of the item at the given position and scrolls the category list to it. */
public final class SelectCategoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final BaseGraphicPickerFragment controller;

    public SelectCategoryCoroutine(int index, BaseGraphicPickerFragment baseGraphicPickerFragment, Continuation continuation2) {
        super(2, continuation2);
        this.index = index;
        this.controller = baseGraphicPickerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SelectCategoryCoroutine(this.index, this.controller, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectCategoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int position = this.index;
        // Positions outside 0 to size - 1 end the body with no change, which covers the -1 a grid
        // reports when no item is fully visible.
        if (position >= 0) {
            BaseGraphicPickerFragment baseGraphicPickerFragment = this.controller;
            if (position < baseGraphicPickerFragment.itemController().getItems().size()) {
                Iterator it = baseGraphicPickerFragment.categoryController().getItems().iterator();
                int categoryIndex = 0;
                // A linear search for the first category whose id equals the item's category,
                // using null-safe equality; categoryIndex becomes -1 if none matches. For example,
                // with categories [a, b, c] and an item in category c, it ends at 2.
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(((PickerCategory) it.next()).getId(), ((PickerItem) baseGraphicPickerFragment.itemController().getItems().get(position)).getCategory())) {
                            break;
                        }
                        categoryIndex++;
                    } else {
                        categoryIndex = -1;
                        break;
                    }
                }
                Integer num = new Integer(categoryIndex);
                Integer num2 = num.intValue() < 0 ? null : num;
                if (num2 != null) {
                    int intValue = num2.intValue();
                    PickerCategory category = (PickerCategory) baseGraphicPickerFragment.categoryController().getItems().get(intValue);
                    // Skipping a category that is already selected avoids resetting the selection
                    // and scrolling the category list again on every scroll event that stays
                    // within that category.
                    if (!Intrinsics.areEqual(baseGraphicPickerFragment.categoryController().getSelectedItem(), category)) {
                        baseGraphicPickerFragment.categoryController().setSelectedItem(category);
                        baseGraphicPickerFragment.categoryRecyclerView().scrollToPosition(intValue);
                    }
                }
            }
        }
        return unit;
    }
}
