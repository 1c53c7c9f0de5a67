/*
 * Forwards its four constructor arguments unchanged to BaseViewModel and declares no members, so
 * all of its behavior comes from the base class.
 */
package app.popup;

import android.content.Context;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class MonthlyPlanViewModel extends BaseViewModel {
    public MonthlyPlanViewModel(BitmapSaver subscriptionManager, SubscriptionRepository remoteConfig, Context context, ApiService api) {
        super(subscriptionManager, remoteConfig, context, api);
    }
}
