/*
 * View model for the settings screen, holding two state flows: account state, which starts logged
 * out with no user name, and the banner discount. The flows are field initializers, so they exist
 * before initialize runs and before SettingStateLoader.start receives this model and the
 * subscription repository.
 */
package setting;

import android.content.Context;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SettingViewModel extends BaseViewModel {
	
	public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new UiState(false, null));

	/** The discount the unlock-pro banner shows, in percent (0 when there is none to show). */
	public final MutableStateFlow settingState = StateFlowKt.MutableStateFlow(0);
	
	public SettingViewModel(BitmapSaver saver, SubscriptionRepository repository, Context 
	ctx, ApiService service) {
		
		// The same four dependencies are passed straight to the base class before any setup here.
		super(saver, repository, ctx, service);
		
		// Runs after the base constructor and the field initializers, so both flows are already
		// set.
		this.initialize();
		SettingStateLoader.start(this, repository);
	}
}
