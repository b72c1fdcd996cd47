// Stand-in for the legacy Tapjoy SDK's TapjoyConnectNotifier (not available here).
package com.tapjoy;

public interface TapjoyConnectNotifier {

    void connectSuccess();

    void connectFail();
}
