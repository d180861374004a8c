package com.cydelix.idelivery.store.device.serialport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the serial devices of the kernel's serial tty drivers (from /proc/tty/drivers), each given
 * as "name (driver)", e.g. "ttymxc0 (IMX-uart)".
 */
public class SerialPortFinder {

    public String[] getAllDevices() {
        List<String> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/tty/drivers"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines read: driver name, device root (/dev/ttyS), major, minor range, type.
                String[] w = line.trim().split(" +");
                if (w.length < 5 || !"serial".equals(w[w.length - 1])) {
                    continue;
                }
                String driver = w[0];
                String root = w[1];
                File[] files = new File("/dev").listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    if (file.getAbsolutePath().startsWith(root)) {
                        devices.add(String.format("%s (%s)", file.getName(), driver));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return devices.toArray(new String[0]);
    }
}
