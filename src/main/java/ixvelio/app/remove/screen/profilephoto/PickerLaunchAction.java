/*
 * Handles the two choices of a tier selection popup for ProfilePhotoActivity (variant 0) or
 * VideoEnhancerActivity (any other variant), casting the stored host to match; a host of the other
 * type throws ClassCastException. Choosing pro stores the callback on the activity and opens the
 * premium plan screen through the activity's imagePicker launcher. Choosing standard goes through
 * the rewarded ad path of the activity's shared AdsManager, with the callback wrapped in a
 * PreviewCallback.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Intent;

import app.ads.AdsManager;

import app.editor3.BaseToolActivity;

import callbacks.CallbackWrapper;

import kotlin.jvm.functions.Function0;

import listeners.ListenerWrapper;

import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.preview.customview.PreviewCallback;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;

import app.popup.TierSelectListener;

public final class PickerLaunchAction implements TierSelectListener {
    public final int variant;
    public final Function0 callback;
    public final BaseToolActivity host;

    public PickerLaunchAction(BaseToolActivity baseToolActivity, Function0 function0, int i) {
        this.variant = i;
        this.host = baseToolActivity;
        this.callback = function0;
    }

    @Override
    public final void onProSelected() {
        int i = this.variant;
        Function0 function0 = this.callback;
        BaseToolActivity baseToolActivity = this.host;
        switch (i) {
            case 0:
                ProfilePhotoActivity profilePhotoActivity = (ProfilePhotoActivity) baseToolActivity;
                // The callback is stored on the activity before the launch, and it replaces any
                // earlier value in state.
                profilePhotoActivity.state = function0;
                int i2 = PremiumPlanActivity.initMarker;
                // Each host sends its own source tag: select_profile_photo_popup here and
                // snap_bg_select_save_option on the video path.
                Intent createPremiumPlanIntent$default = IntentFactory.createPremiumPlanIntent(profilePhotoActivity, "select_profile_photo_popup", null, 12);
                profilePhotoActivity.imagePicker.launch(createPremiumPlanIntent$default);
                return;
            default:
                VideoEnhancerActivity videoEnhancerActivity = (VideoEnhancerActivity) baseToolActivity;
                videoEnhancerActivity.state = function0;
                int i3 = PremiumPlanActivity.initMarker;
                Intent createPremiumPlanIntent$default2 = IntentFactory.createPremiumPlanIntent(videoEnhancerActivity, "snap_bg_select_save_option", null, 12);
                videoEnhancerActivity.imagePicker.launch(createPremiumPlanIntent$default2);
                return;
        }
    }

    @Override
    public final void onStandardSelected() {
        int i = this.variant;
        Function0 function0 = this.callback;
        BaseToolActivity baseToolActivity = this.host;
        switch (i) {
            case 0:
                ProfilePhotoActivity profilePhotoActivity = (ProfilePhotoActivity) baseToolActivity;
                // No enabled or loaded check is made on this path; showRewarded is called at once,
                // unlike in the video branch.
                AdsManager adsManager = (AdsManager) profilePhotoActivity.sharedLazy.getValue();
                ProfilePhotoActivity profilePhotoActivity2 = (ProfilePhotoActivity) baseToolActivity;
                adsManager.showRewarded(profilePhotoActivity2, new PreviewCallback(1, function0, profilePhotoActivity2));
                return;
            default:
                VideoEnhancerActivity videoEnhancerActivity = (VideoEnhancerActivity) baseToolActivity;
                CallbackWrapper callbackWrapper = new CallbackWrapper(21, function0);
                AdsManager videoAdsManager = (AdsManager) videoEnhancerActivity.sharedLazy.getValue();
                PreviewCallback previewCallback = new PreviewCallback(5, callbackWrapper, videoEnhancerActivity);
                // There are three cases: rewarded ads are off; an ad is already loaded and is
                // shown at once; or none is loaded, so a load is started and showAd gets the
                // callback wrapped in a ListenerWrapper.
                if (!videoAdsManager.isRewardedEnabled()) {
                    // Without rewarded ads the action is granted directly.
                    previewCallback.invoke(Boolean.TRUE);
                } else if (videoAdsManager.getRewardedAdLoader().getRewardedAd() != null) {
                    videoAdsManager.getRewardedAdLoader().showAd(videoEnhancerActivity, previewCallback);
                } else {
                    // loadAd is called before showAd so that a load is already under way when
                    // showAd receives the wrapper.
                    videoAdsManager.getRewardedAdLoader().loadAd();
                    videoAdsManager.getRewardedAdLoader().showAd(videoEnhancerActivity, new ListenerWrapper(17, previewCallback));
                }
                return;
        }
    }
}
