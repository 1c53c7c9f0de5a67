/*
 * Value holding one filter tab: its id, a string resource id for its title, and the list of filter
 * items shown in that tab. Equality and hashing cover all three fields.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterTab {
    public final List<FilterItem> filters;
    public final String id;
    public final int titleRes;

    /**
     * The list is stored as given, so later changes to it also change filters and the result of
     * equals and hashCode.
     */
    public FilterTab(int i, List list, String id) {
        this.id = id;
        this.titleRes = i;
        this.filters = list;
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((FilterItem) it.next()).uri);
        }
    }

    /**
     * Tabs are equal only when id, titleRes and the whole filter list match. The lists are
     * compared by their own equals, element by element.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterTab)) {
            return false;
        }
        FilterTab filterTab = (FilterTab) obj;
        if (!Intrinsics.areEqual(this.id, filterTab.id)) {
            return false;
        }
        if (this.titleRes != filterTab.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, filterTab.filters)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.filters.hashCode() + (Integer.hashCode(this.titleRes) + this.id.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "FilterTab(id=" + this.id + ", titleRes=" + this.titleRes + ", filters=" + this.filters + ")";
    }
}
