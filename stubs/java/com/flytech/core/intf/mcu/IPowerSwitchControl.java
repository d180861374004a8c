/*
 * Stand-in for com.flytech.core.intf.mcu.IPowerSwitchControl of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls.
 */
package com.flytech.core.intf.mcu;

public interface IPowerSwitchControl {
    int getCOMPowerSwitchStatus(int port);

    int setCOMPowerSwitchStatus(int port, int voltage);
}
