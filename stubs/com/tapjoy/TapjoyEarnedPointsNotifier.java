// Stand-in for the legacy Tapjoy SDK's TapjoyEarnedPointsNotifier (not available here).
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {

    void earnedTapPoints(int amount);
}
