package com.norvator.sysapi;

import com.norvator.sysapi.intf.ICashDrawerControl;

/**
 * Adapter handed to the system "mcu" service: passes each drawer event on to the caller's
 * listener unchanged.
 */
public class McuCashDrawerEventListener implements com.flytech.core.intf.mcu.ICashDrawerControl.OnCashDrawerEventListener {
    private final ICashDrawerControl.OnCashDrawerEventListener mListener;

    public McuCashDrawerEventListener(ICashDrawerControl.OnCashDrawerEventListener listener) {
        mListener = listener;
    }

    @Override
    public void onCashDrawerEvent(int channel, int status) {
        mListener.onCashDrawerEvent(channel, status);
    }
}
