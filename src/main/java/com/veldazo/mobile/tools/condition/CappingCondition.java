/*
 * Adapts a CappingManager into a Condition: canFire asks the manager whether firing is allowed,
 * and as an Observer it passes each notification to the manager's onEvent. Both calls need the
 * Context, which is held only weakly, so this object does not keep it alive.
 */
package com.veldazo.mobile.tools.condition;

import android.content.Context;
import android.util.Log;

import com.veldazo.mobile.tools.capping.CappingManager;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

public class CappingCondition implements Condition, Observer {
    private WeakReference<Context> contextRef;
    private CappingManager capping;

    /** creates an object for checking capping. */
    public CappingCondition(CappingManager capping, Context ctx) {
        this.capping = capping;
        this.contextRef = new WeakReference<Context>(ctx);
    }

    @Override
    public boolean canFire() {
        Context context = contextRef.get();
        // Once the Context has been collected, this returns false without asking the manager, and
        // update does nothing.
        boolean canFire = context != null && capping.canFire(context);
        Log.d("BTC", "Capping condition - can be fired: " + canFire);
        return canFire;
    }

    @Override
    public void update(Observable event, Object data) {
        Context context = contextRef.get();
        if (context != null) {
            Log.d("BTC", "Capping condition - notified");
            capping.onEvent(context);
        }
    }
}
