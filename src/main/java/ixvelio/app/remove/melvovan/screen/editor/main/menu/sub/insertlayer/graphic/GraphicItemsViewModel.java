/*
 * A view model that holds the graphic list as a state flow, starting from an empty list, together
 * with a flag that records whether the list was loaded.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;

import app.billing.BitmapSaver;

import api.integrity.ApiService;

import app.editor3.BaseViewModel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class GraphicItemsViewModel extends BaseViewModel {
    public final MutableStateFlow items;
    /**
     * Starts false and changes only through setLoaded.
     */
    public boolean loaded;

    public GraphicItemsViewModel(BitmapSaver aesApplication, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(aesApplication, subscriptionRepository, context, apiService);
        this.items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // state and items are the same flow object, so a value written through either is seen by
        // readers of both.
        this.state = this.items;
    }

    /** The graphics, as the graphic tab reads them. */
    public final MutableStateFlow state;

    /** Whether the graphics were fetched once already. */
    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
