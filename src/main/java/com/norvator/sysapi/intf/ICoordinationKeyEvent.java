package com.norvator.sysapi.intf;

/**
 * Key events of the coordination service.
 */
public interface ICoordinationKeyEvent {
    void setCoordinationKeyEventListener(OnCoordinationKeyEventListener listener);

    void removeCoordinationKeyEventListener(OnCoordinationKeyEventListener listener);

    /** Told a key's code and action. */
    interface OnCoordinationKeyEventListener {
        void onCoordinationKeyEvent(int keyCode, int action);
    }
}
