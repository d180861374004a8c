package com.norvator.sysapi;

import com.norvator.sysapi.intf.ICoordinationKeyEvent;

/**
 * Adapter handed to the system "coord_ctrl" service: passes each key event on to the caller's
 * listener unchanged.
 */
public class CoordKeyEventListener implements com.flytech.core.intf.coord.ICoordinationKeyEvent.OnCoordinationKeyEventListener {
    private final ICoordinationKeyEvent.OnCoordinationKeyEventListener mListener;

    public CoordKeyEventListener(ICoordinationKeyEvent.OnCoordinationKeyEventListener listener) {
        mListener = listener;
    }

    @Override
    public void onCoordinationKeyEvent(int keyCode, int action) {
        mListener.onCoordinationKeyEvent(keyCode, action);
    }
}
