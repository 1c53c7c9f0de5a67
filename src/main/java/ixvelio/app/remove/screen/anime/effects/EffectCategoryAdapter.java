/*
 * Pager adapter that gives one EffectsFragment page per category name, in list order. The page
 * count is the list size, and each fragment receives its category in its arguments bundle under
 * the key "category".
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EffectCategoryAdapter extends FragmentStateAdapter {
    public final List<String> categories;

    public EffectCategoryAdapter(
            EffectSelectionActivity effectSelectionActivity,
            ArrayList list
    ) {
        super(effectSelectionActivity);
        categories = list;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Pair[] arguments = new Pair[1];
        // Position i indexes the list directly, and a null entry throws at the check below before
        // any fragment is made.
        String category = (String) categories.get(i);
        Intrinsics.checkNotNullParameter(category, "category");
        Fragment fragment = new EffectsFragment();
        arguments[0] = new Pair("category", category);
        fragment.setArguments(BundleKt.bundleOf(arguments));
        return fragment;
    }
}
