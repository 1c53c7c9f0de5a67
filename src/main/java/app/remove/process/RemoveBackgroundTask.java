/*
 * Editor screen view model that forwards its bitmap saver, subscription repository, context and
 * API service unchanged to EditorScreenViewModel and adds only a fixed screen title key,
 * remove_background.
 */
package app.remove.process;

import android.content.Context;

import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.billing.BitmapSaver;

import app.editor3.EditorScreenViewModel;

public final class RemoveBackgroundTask extends EditorScreenViewModel {

    @Override
    public final String getScreenTitle() {
        return "remove_background";
    }

    public RemoveBackgroundTask(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
    }
}
