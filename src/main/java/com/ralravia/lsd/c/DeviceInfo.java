/*
 * Gson model for the JSON device report that RsaRegistration parses, mapping each JSON key to a
 * field through @SerializedName. @Expose only filters fields when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. RsaRegistration builds Gson without it, so every field
 * here binds.
 */
package com.ralravia.lsd.c;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceInfo {

  @Expose
  @SerializedName("SDK_VERSION")
  private String sDKVERSION;

  @Expose
  @SerializedName("RSA_ApplicationKey")
  private String rSAApplicationKey;

  @Expose
  @SerializedName("HardwareID")
  private String hardwareID;

  @Expose
  @SerializedName("DeviceModel")
  private String deviceModel;

  @Expose
  @SerializedName("DeviceName")
  private String deviceName;

  @Expose
  @SerializedName("DeviceSystemName")
  private String deviceSystemName;

  @Expose
  @SerializedName("DeviceSystemVersion")
  private String deviceSystemVersion;

  @Expose
  @SerializedName("WiFiMacAddress")
  private String wiFiMacAddress;

  /**
   * This is a single object, so a JSON array under this key would fail to parse.
   */
  @Expose
  @SerializedName("WiFiNetworksData")
  private WifiNetworkInfo wiFiNetworksData;

  @Expose
  @SerializedName("CellTowerId")
  private String cellTowerId;

  @Expose
  @SerializedName("LocationAreaCode")
  private String locationAreaCode;

  @Expose
  @SerializedName("MCC")
  private String mCC;

  @Expose
  @SerializedName("MNC")
  private String mNC;

  /**
   * The element type is Object, so Gson fills this list with its own generic maps, lists, strings
   * and numbers, not typed objects.
   */
  @Expose
  @SerializedName("GeoLocationInfo")
  private List<Object> geoLocationInfo = null;

  @Expose
  @SerializedName("MultitaskingSupported")
  private Boolean multitaskingSupported;

  @Expose
  @SerializedName("ScreenSize")
  private String screenSize;

  @Expose
  @SerializedName("Languages")
  private String languages;

  /**
   * Boxed types stay null when the key is absent from the JSON.
   */
  @Expose
  @SerializedName("Compromised")
  private Integer compromised;

  @Expose
  @SerializedName("TIMESTAMP")
  private String tIMESTAMP;

  @Expose
  @SerializedName("OS_ID")
  private String oSID;

  @Expose
  @SerializedName("Emulator")
  private Integer emulator;
}
