package com.cydelix.idelivery.store.device.serialport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A serial device (e.g. /dev/ttymxc0) opened for writing as a stream. The line is set to the
 * baud rate in raw mode with the system's stty; where that fails the line keeps its settings.
 */
public class SerialPort {
    private FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate) throws IOException {
        try {
            Runtime.getRuntime().exec(new String[]{"stty", "-F", device.getAbsolutePath(), String.valueOf(baudrate), "raw", "-echo"}).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        mFileOutputStream = new FileOutputStream(device);
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void spClose() {
        try {
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
