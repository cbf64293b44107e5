// Stand-in for the AppLovin MAX SDK (not served): the reward a watched rewarded ad grants. The app
// reads none of its members.
package com.applovin.mediation;

public final class MaxReward {
}
