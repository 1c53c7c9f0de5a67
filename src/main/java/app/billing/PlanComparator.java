/*
 * Sorts billing items into the order of a reference list. Each item's index in plans is looked up
 * and the two indexes are compared in ascending order. An item that is not in the list gets index
 * -1 and sorts before every listed item. In modes 0 and 1, plans holds PremiumPlan entries. In the
 * default mode, indexOf compares the plan ids directly with the list elements. Because the types
 * are raw, a wrong element type fails with ClassCastException during the sort.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.serialization.BillingPlan;
import ixvelio.app.remove.data.PremiumPlan;

/**
 * Orders items by their position in plans. With sortMode 0 the items are ProductDetails matched by product id, with 1
 * they are SkuDetails matched by sku, and any other mode compares BillingPlan ids. Each comparison
 * scans the list, so sorting costs O(n) per compare.
 */
public final class PlanComparator implements Comparator {
    public final List plans;
    public final int sortMode;

    public PlanComparator(List plans, int sortMode) {
        this.sortMode = sortMode;
        this.plans = plans;
    }

    @Override
    public final int compare(Object first, Object second) {
        int mode = this.sortMode;
        // Stays -1 when the second item has no match, which gives the same "not found" value as
        // the first lookup.
        int secondIndex = -1;
        List list = this.plans;
        switch (mode) {
            case 0:
                ProductDetails firstProduct = (ProductDetails) first;
                Iterator productIterator = list.iterator();
                // Counts entries until a match. Running out of entries resets the index to -1.
                int firstIndex = 0;
                while (true) {
                    if (!productIterator.hasNext()) {
                        firstIndex = -1;
                        break;
                    }
                    // areEqual treats two nulls as equal, so a plan with a null product id matches
                    // an item with a null id. With duplicate ids, the first occurrence sets the
                    // position.
                    if (Intrinsics.areEqual(((PremiumPlan) productIterator.next()).getProductId(), firstProduct.getProductId())) {
                        break;
                    }
                    firstIndex++;
                }
                Integer firstPosition = Integer.valueOf(firstIndex);
                ProductDetails secondProduct = (ProductDetails) second;
                Iterator otherProductIterator = list.iterator();
                int productIndex = 0;
                while (true) {
                    if (!otherProductIterator.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(((PremiumPlan) otherProductIterator.next()).getProductId(), secondProduct.getProductId())) {
                        secondIndex = productIndex;
                        break;
                    }
                    productIndex++;
                }
                // Example: plans [A, B, C] with first id C and second id Z gives compareValues(2,
                // -1), which is positive, so Z sorts before C.
                return ComparisonsKt.compareValues(firstPosition, Integer.valueOf(secondIndex));
            case 1:
                SkuDetails skuDetails = (SkuDetails) first;
                Iterator skuIterator = list.iterator();
                int firstSkuIndex = 0;
                while (true) {
                    if (!skuIterator.hasNext()) {
                        firstSkuIndex = -1;
                        break;
                    }
                    // In this mode the SkuDetails sku is compared with each PremiumPlan product
                    // id.
                    if (Intrinsics.areEqual(((PremiumPlan) skuIterator.next()).getProductId(), skuDetails.getSku())) {
                        break;
                    }
                    firstSkuIndex++;
                }
                Integer firstSkuPosition = Integer.valueOf(firstSkuIndex);
                SkuDetails skuDetails2 = (SkuDetails) second;
                Iterator otherSkuIterator = list.iterator();
                int skuIndex = 0;
                while (true) {
                    if (!otherSkuIterator.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(((PremiumPlan) otherSkuIterator.next()).getProductId(), skuDetails2.getSku())) {
                        secondIndex = skuIndex;
                        break;
                    }
                    skuIndex++;
                }
                return ComparisonsKt.compareValues(firstSkuPosition, Integer.valueOf(secondIndex));
            default:
                BillingPlan billingPlan = (BillingPlan) first;
                // indexOf uses equals and returns -1 when an id is absent, so unlisted plans again
                // sort first.
                return ComparisonsKt.compareValues(Integer.valueOf(list.indexOf(billingPlan.getPlanId())), Integer.valueOf(list.indexOf(((BillingPlan) second).getPlanId())));
        }
    }
}
