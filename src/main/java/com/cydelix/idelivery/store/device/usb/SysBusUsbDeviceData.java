/*
 * Carries one USB device's descriptive values, all kept as strings, and lets them be passed around
 * as a Parcel. Instances are filled either through the no-argument constructor and setters or by
 * reading a Parcel. writeToParcel and the Parcel constructor must walk the fourteen fields in the
 * same order, VID first and device path last, because a Parcel holds values by position rather
 * than by name.
 */
package com.cydelix.idelivery.store.device.usb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are never checked, so any field may stay null if no setter or parcel supplied it.
 */
public class SysBusUsbDeviceData implements Parcelable {
	private String m_productName;
	private String m_vendorName;
	/**
	 * The VID here and the PID below are held as hexadecimal text: USBConnector.findDevicePath
	 * parses them with radix 16, so null or non-hex text makes that parse throw.
	 */
	private String m_vid;
	private String m_pid;
	private String m_serialNumber;
	private String m_speed;
	/**
	 * This is the value findDevicePath returns for a device whose IDs match this entry.
	 */
	private String m_devicePath;
	private String m_busNumber;
	private String m_deviceNumber;
	private String m_deviceClass;
	private String m_deviceProtocol;
	private String m_maxPower;
	private String m_deviceSubClass;
	private String m_usbVersion;
	
	//--------
	// public:
	//--------
	public SysBusUsbDeviceData() {	
		
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes. Swapping two lines here without the same
	 * swap there puts values into the wrong fields, e.g. the PID lands in the VID field.
	 */
	public SysBusUsbDeviceData( Parcel in )
	{
	       m_vid = in.readString();
		   m_pid = in.readString();
	       m_productName = in.readString();
	       m_vendorName = in.readString();
	       m_serialNumber = in.readString();
	       m_speed = in.readString();
	       m_deviceClass = in.readString();
	       m_deviceProtocol = in.readString();
	       m_maxPower = in.readString();
	       m_deviceSubClass = in.readString();
	       m_busNumber = in.readString();
	       m_deviceNumber = in.readString();
	       m_usbVersion = in.readString();
	       m_devicePath = in.readString();

	}
	
	public String getBusNumber( ) {
		return m_busNumber;
	}
	
	public String getDeviceClass( ) {
		return m_deviceClass;
	}

	public String getDeviceNumber( ) {
		return m_deviceNumber;
	}

	public String getDevicePath( ) {
		return m_devicePath;
	}

	public String getDeviceProtocol( ) {
		return m_deviceProtocol;
	}

	public String getDeviceSubClass( ) {
		return m_deviceSubClass;
	}
	
	public String getMaxPower( ) {
		return m_maxPower;
	}
	
	public String getPID( ) {
		return m_pid;
	}
	
	public String getProductName( ) {
		return m_productName;
	}

	public String getVendorName( ) {
		return m_vendorName;
	}

	public String getSerialNumber( ) {
		return m_serialNumber;
	}
	
	public String getSpeed( ) {
		return m_speed;
	}
	
	public String getUsbVersion( ) {
		return m_usbVersion;
	}
	
	public String getVID( ) {
		return m_vid;
	}

	public void setBusNumber( String busNumber ) {
		this.m_busNumber = busNumber;
	}
	
	public void setDeviceClass( String deviceClass ) {
		this.m_deviceClass = deviceClass;
	}
	
	public void setDeviceNumber( String deviceNumber ) {
		this.m_deviceNumber = deviceNumber;
	}
	
	public void setDevicePath( String devicePath ) {
		this.m_devicePath = devicePath;
	}
	
	public void setDeviceProtocol( String deviceProtocol ) {
		this.m_deviceProtocol = deviceProtocol;
	}
	
	public void setDeviceSubClass( String deviceSubClass ) {
		this.m_deviceSubClass = deviceSubClass;
	}
	
	public void setMaxPower( String maxPower ) {
		this.m_maxPower = maxPower;
	}
	
	public void setPID( String pid ) {
		this.m_pid = pid;
	}
	
	public void setProductName( String productName ) {
		this.m_productName = productName;
	}
	
	public void setVendorName( String vendorName ) {
		this.m_vendorName = vendorName;
	}
	
	public void setSerialNumber( String serialNumber ) {
		this.m_serialNumber = serialNumber;
	}
	
	public void setSpeed( String speed ) {
		this.m_speed = speed;
	}
	
	public void setUsbVersion( String usbVersion ) {
		this.m_usbVersion = usbVersion;
	}
	
	public void setVID( String vid ) {
		this.m_vid = vid;
	}
	
	@Override
	public int describeContents() {
	   // No file descriptors are written, so no special content flags are reported.
	   return 0;
	}

	
	/**
	 * flags is ignored, and a null field is written as null and comes back as null.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		
		dest.writeString( this.m_vid );
		dest.writeString( this.m_pid );
		dest.writeString( this.m_productName );
		dest.writeString( this.m_vendorName );
		dest.writeString( this.m_serialNumber );
		dest.writeString( this.m_speed );
		dest.writeString( this.m_deviceClass );
		dest.writeString( this.m_deviceProtocol );
		dest.writeString( this.m_maxPower );
		dest.writeString( this.m_deviceSubClass );
		dest.writeString( this.m_busNumber );
		dest.writeString( this.m_deviceNumber );
		dest.writeString( this.m_usbVersion );
		dest.writeString( this.m_devicePath );
	}
	
	 /**
	  * Android looks up this static field by name to rebuild instances from a Parcel and to size
	  * typed arrays.
	  */
	 public static final Parcelable.Creator<SysBusUsbDeviceData>
	            CREATOR =
	new Parcelable.Creator<SysBusUsbDeviceData>() {
	       public SysBusUsbDeviceData createFromParcel( final Parcel in )
	{
	          return new SysBusUsbDeviceData( in );
	       }
	
	       public SysBusUsbDeviceData[] newArray( final int size )
	{
	           return new SysBusUsbDeviceData[size];
	       }
	};
}
