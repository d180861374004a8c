package com.cydelix.idelivery.store.device.usb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the USB devices the kernel shows under /sys/bus/usb/devices, with the names and ids read
 * from each device's attribute files. Interface entries (such as "1-1:1.0") have no idVendor file
 * and are skipped. System property store.sysfs, when set, is a directory that stands for the root
 * of /sys/bus/usb/devices' path (a copy of that tree); the device paths keep their /sys form.
 */
public class SysBusUsbManager {
    private static final String PATH_SYS_BUS_USB_DEVICES = "/sys/bus/usb/devices/";

    /**
     * Keyed by the device's directory name (e.g. "1-1.2"), in directory order.
     */
    public Map<String, SysBusUsbDeviceData> getUsbDevices() {
        Map<String, SysBusUsbDeviceData> devices = new LinkedHashMap<>();
        File[] dirs = new File(System.getProperty("store.sysfs", "") + PATH_SYS_BUS_USB_DEVICES).listFiles();
        if (dirs == null) {
            return devices;
        }
        for (File dir : dirs) {
            String vid = read(dir, "idVendor");
            String pid = read(dir, "idProduct");
            if (vid == null || pid == null) {
                continue;
            }
            SysBusUsbDeviceData data = new SysBusUsbDeviceData();
            data.setVID(vid);
            data.setPID(pid);
            data.setProductName(read(dir, "product"));
            data.setVendorName(read(dir, "manufacturer"));
            data.setDevicePath(PATH_SYS_BUS_USB_DEVICES + dir.getName() + "/");
            devices.put(dir.getName(), data);
        }
        return devices;
    }

    /**
     * The first line of the attribute file, trimmed; null when the file is missing or unreadable.
     */
    private String read(File dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
