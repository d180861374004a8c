/*
 * Stand-in for com.flytech.core.intf.coord.ICoordinationKeyEvent of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls; the listener is told a key's code and action.
 */
package com.flytech.core.intf.coord;

public interface ICoordinationKeyEvent {
    void setCoordinationKeyEventListener(OnCoordinationKeyEventListener listener);

    void removeCoordinationKeyEventListener(OnCoordinationKeyEventListener listener);

    interface OnCoordinationKeyEventListener {
        void onCoordinationKeyEvent(int keyCode, int action);
    }
}
