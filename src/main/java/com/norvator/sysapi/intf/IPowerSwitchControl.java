package com.norvator.sysapi.intf;

/**
 * Power switch of the COM ports.
 */
public interface IPowerSwitchControl {
    int getCOMPowerSwitchStatus(int port);

    int setCOMPowerSwitchStatus(int port, int voltage);
}
