// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() { return 0; }

        @Override
        public String getType() { return ""; }
    };

    int getAmount();

    String getType();
}
