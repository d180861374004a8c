/*
 * Drives one USB device through Android's permission flow and bulk transfers. The constructor
 * registers a receiver for a private permission action, and open() stores the device and asks
 * UsbManager for permission. The answer arrives later as a broadcast. Its handler opens the
 * device, claims interface 0, takes endpoint 1 for input and endpoint 0 for output, marks the
 * connector open and calls every registered listener. readBulkData and writeBulkData then move
 * data with a one-second timeout, close() drops the connection, and destory() unregisters the
 * receiver and discards the listeners.
 */
package com.cydelix.idelivery.store.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class USBConnector
{
	/**
	 * Used both for the PendingIntent and for the receiver's filter, so the permission answer
	 * comes back to this connector's receiver.
	 */
	private static final String ACTION_USB_PERMISSION = "com.google.android.HID.action.USB_PERMISSION";
	
	private Context                    	mContext;
	private UsbDevice                  	mMsrDev;
	private UsbDeviceConnection        	mMsrConn;
	private boolean                    	mIsOpened = false;
	private ArrayList<OnUsbDeviceReadyListener> mListener;

	private UsbManager              	mUsbMgr;
	private UsbEndpoint                 mEndPointRead;
	private UsbEndpoint                 mEndPointWrite;
	private PendingIntent               mPermissionIntent;
	private int                         mPacketSize;

	//---------
	// Private:
	//---------
	private final BroadcastReceiver m_usbReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if ( action.equals( ACTION_USB_PERMISSION ) )
			{
				// Locks the receiver object itself, so answers handled on it run one at a time.
				synchronized ( this )
				{
					setDevice(intent);
				}
			}
		}
		
		private void setDevice( Intent intent )
		{
			// Every connector hears every permission answer: only the one for the device passed
			// to open() is this connector's (none is after close()).
			if ( mMsrDev != null && mMsrDev.equals( intent.getParcelableExtra( UsbManager.EXTRA_DEVICE ) ) )
			{
				if ( intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) )
				{
					mMsrConn = mUsbMgr.openDevice( mMsrDev );
					if ( mMsrConn != null )
					{
						// Passing true lets Android detach a kernel driver bound to interface 0
						// before the claim.
						mMsrConn.claimInterface(mMsrDev.getInterface(0), true);
						mIsOpened = true;
						
						UsbInterface ui = mMsrDev.getInterface(0);
						try{
							// A missing endpoint throws, is caught and logged, and leaves the
							// field unchanged; if it is still null, the matching bulk call returns
							// 0.
							if ( ui.getEndpoint(1).getDirection() == UsbConstants.USB_DIR_IN ) {
								mEndPointRead = ui.getEndpoint(1);
								// Becomes the smallest buffer length readBulkData accepts.
								mPacketSize   = mEndPointRead.getMaxPacketSize();
							}
						}catch(Exception e) {
							Log.e("PrinterSerialPort", "USB Device have no endPointRead");
						}
						
						try{															
							if ( ui.getEndpoint(0).getDirection() == UsbConstants.USB_DIR_OUT )
								mEndPointWrite = ui.getEndpoint(0);								
						}catch(Exception e) {
							Log.e("PrinterSerialPort", "USB Device have no endPointWrite");
						}
						
						// Listeners run on the thread that delivers the broadcast. A copy is walked,
						// since a listener that prints closes and destroys this connector.
						for ( OnUsbDeviceReadyListener listener : new ArrayList<>( mListener ) )
						{
							listener.onUsbDeviceReady( );
						}
					}
				}
			}
		}
	};
	    
	public USBConnector( Context context )
	{
		mContext = context;
		mMsrDev = null;
		mMsrConn = null;
		mEndPointRead = null;
		mEndPointWrite = null;
		mListener = new ArrayList<OnUsbDeviceReadyListener> ( );
		mUsbMgr = ( UsbManager ) mContext.getSystemService( Context.USB_SERVICE );		
		mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
		
		IntentFilter filter = new IntentFilter( ACTION_USB_PERMISSION );			
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		mContext.registerReceiver( m_usbReceiver, filter);
	}

	/**
	 * True means only that permission was requested; the device is usable once the listeners fire.
	 * Returns false when the connector is already open or the device is null.
	 */
	public boolean open( UsbDevice device )
	{
		if ( isOpened() )
		{
			return false;
		}

		mIsOpened = false;
		if ( device != null )
		{
			mMsrDev = device;
			mUsbMgr.requestPermission( mMsrDev, mPermissionIntent );
			return true;
		}

		return false;
	}
	
	static public String findDevicePath( UsbDevice device )
	{
		SysBusUsbManager sysBusUsbManager = new SysBusUsbManager(); 
	    Map<String, SysBusUsbDeviceData> deviceList = sysBusUsbManager.getUsbDevices( );
	    
	    String devicePath = "";
	    Iterator iter = deviceList.values().iterator();
		while( iter.hasNext() ) {
			SysBusUsbDeviceData item = (SysBusUsbDeviceData)iter.next();
		
			// Compares the device's vendor and product IDs with each entry's hex VID and PID, so
			// vendor 0x1234 matches VID "1234". The last match wins, and no match returns the
			// empty string.
			if ( device.getVendorId() == Integer.parseInt( item.getVID(), 16 ) 
					&& device.getProductId() == Integer.parseInt( item.getPID(), 16 ) ) 
			{
				devicePath = item.getDevicePath();					
			}
		}
		
		return devicePath;
	}
	
	/**
	 * The receiver, listeners and permission intent stay until destory(), so open() works again.
	 */
	public void close( )
	{
		if ( mMsrConn != null )
		{
			mMsrConn.close();
		}
		mMsrConn = null;
		mMsrDev = null;
		mIsOpened = false;
	}

	/**
	 * Afterwards the listener list is null, so adding or removing listeners throws; an open
	 * connection is left for close() to release.
	 */
	public void destory( )
	{
		mContext.unregisterReceiver( m_usbReceiver );
		mListener.clear( );
		mListener = null;
	}

	public void addUsbDeviceReadyListener( OnUsbDeviceReadyListener listener )
	{
		mListener.add( listener );
	}

	public void removeUsbDeviceReadyListener( OnUsbDeviceReadyListener listener )
	{
		mListener.remove( listener );
	}

	public boolean isOpened( )
	{
		return mIsOpened;
	}

	public int readBulkData( byte[] data )
	{
		if ( mMsrConn == null )
		{
			return 0;
		}
		
		if ( mEndPointRead == null )
		{
			return 0;
		}
			
		// A buffer smaller than one max packet returns 0 without a transfer: with 64-byte packets,
		// a 32-byte array gets 0.
		if ( data.length < mPacketSize )
		{
			return 0;
		}
		Arrays.fill(data, (byte)0);
		// The buffer is zeroed first so bytes past the received count read 0. bulkTransfer returns
		// the byte count, or a negative value on failure or after 1000 ms.
		return mMsrConn.bulkTransfer( mEndPointRead, data, data.length, 1000 );
	}
	
	public int writeBulkData( byte[] data )
	{
		if ( mMsrConn == null )
		{
			return 0;
		}
		
		if ( mEndPointWrite == null )
		{
			return 0;
		}	
		
		// Sends the whole array in one transfer; the result is the count sent, or a negative value
		// on failure or timeout.
		return mMsrConn.bulkTransfer( mEndPointWrite, data, data.length, 1000 );
	}
}
