// Stand-in for the Google Mobile Ads SDK, which no registry here serves: called members only;
// initialize completes, every ad load answers "no ad" through onAdFailedToLoad, views draw nothing.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
