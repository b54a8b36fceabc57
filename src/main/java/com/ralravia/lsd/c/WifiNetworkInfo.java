package com.ralravia.lsd.c;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nested object under "WiFiNetworksData". The key strings must match the JSON exactly as written.
 */
public class WifiNetworkInfo {

  @Expose
  @SerializedName("BBSID")
  private String bBSID;

  @Expose
  @SerializedName("SSID")
  private String sSID;

  @Expose
  @SerializedName("Channel")
  private String channel;

  @Expose
  @SerializedName("SignalStrength")
  private String signalStrength;
}
