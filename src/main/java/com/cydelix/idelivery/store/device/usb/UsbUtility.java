/*
 * Builds display names for serial devices whose entry contains "ttymxc" and no "4". Each name gets
 * a COM label from the lowest of the digits 0 to 3 it contains.
 */
package com.cydelix.idelivery.store.device.usb;

import com.cydelix.idelivery.store.device.serialport.SerialPortFinder;

import java.util.ArrayList;
import java.util.List;

public class UsbUtility
{
    public String[] findSerialPorts( )
    {

        SerialPortFinder mSerialPortFinder = new SerialPortFinder();
        String mDeviceEntries[] = mSerialPortFinder.getAllDevices();

        List<String> listData = new ArrayList<String> ();
        for ( String device : mDeviceEntries )
        {
            if ( device.contains( "ttymxc" ) && device.contains( "4" ) == false )
            {
                // Keeps the text before the first "(", so an entry without one makes indexOf
                // return -1 and substring throw.
                String name = device.substring( 0, device.indexOf( "(" ) );
                // Digits are checked in the order 0, 1, 2, 3, so "ttymxc1 " becomes "ttymxc1 (COM
                // 2)". A name with none of them is added without a label.
                if ( name.contains( "0" ) == true )
                {
                    name += "(COM 1)";
                }
                else if ( name.contains( "1" ) == true )
                {
                    name += "(COM 2)";
                }
                else if ( name.contains( "2" ) == true )
                {
                    name += "(COM 3)";
                }
                else if ( name.contains( "3" ) == true )
                {
                    name += "(COM 4)";
                }

                listData.add( name );
            }
        }

        return listData.toArray( new String[ listData.size() ] );
    }
}
