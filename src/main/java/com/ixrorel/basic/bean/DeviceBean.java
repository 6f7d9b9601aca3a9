/*
 * Holds a device and request description that is turned into JSON under short keys by toString,
 * and can also be passed between components as a Parcelable. Most members are plain getter and
 * setter pairs. Three behaviours differ: setDeviceName stores a Base64 form, toString stamps the
 * current time, and the Parcel constructor must read fields in the exact order writeToParcel
 * writes them.
 */
package com.ixrorel.basic.bean;

import androidx.annotation.NonNull;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import app.json.adapter.GsonFactory;
import com.google.gson.annotations.SerializedName;

public class DeviceBean implements Parcelable {

    /**
     * Required by Parcelable; each instance is rebuilt through the Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    /**
     * 系统平台
     */
    @SerializedName("os")
    private String os = "android";

    /**
     * 设备 Id
     */
    @SerializedName("did")
    private String deviceId;

    /**
     * 设备名称
     */
    @SerializedName("dname")
    private String deviceName;

    /**
     * 设置语言
     */
    @SerializedName("sl")
    private String language;

    /**
     * Android 版本
     */
    @SerializedName("sv")
    private String systemVersion;

    /**
     * App 版本
     */
    @SerializedName("av")
    private String appVersion;

    /**
     * Android 构建版本
     */
    @SerializedName("bv")
    private String buildVersion;

    /**
     * 设备型号
     */
    @SerializedName("dm")
    private String model;

    /**
     * 设备的 Mac 地址
     */
    @SerializedName("dmid")
    private String macAddress;

    /**
     * 设备的 Android Id
     */
    @SerializedName("daid")
    private String androidId;

    /**
     * 网络类型
     */
    @SerializedName("network")
    private int network;

    /**
     * 屏幕宽度
     */
    @SerializedName("dw")
    private int width;

    /**
     * 屏幕高度
     */
    @SerializedName("dh")
    private int height;

    /**
     * 经度
     */
    @SerializedName("lon")
    private double longitude;

    /**
     * 纬度
     */
    @SerializedName("lag")
    private double latitude;

    /**
     * 当前渠道
     */
    @SerializedName("channel")
    private String channel;

    /**
     * IMEI 标识
     */
    @SerializedName("imei")
    private String imei;

    /**
     * sdk Id
     */
    @SerializedName("sdkid")
    private String sdkId;

    /**
     * 唯一标识
     */
    @SerializedName("oaid")
    private String openId;

    /**
     * 手机的品牌
     */
    @SerializedName("ht")
    private String brand;

    /**
     * 手机厂商
     */
    @SerializedName("hm")
    private String manufacturer;

    /**
     * 运营商
     */
    @SerializedName("carrier")
    private int carrier;

    /**
     * CPU 型号
     */
    @SerializedName("cpu")
    private String cpu;

    /**
     * 手机的 CPU 序列号
     */
    @SerializedName("cpuid")
    private String cpuId;

    /**
     * 每英寸像素
     */
    @SerializedName("dpi")
    private int dpi;

    /**
     * 应用属性
     */
    @SerializedName("ab")
    private String abi;

    /**
     * 当前客户端请求时间戳
     */
    @SerializedName("rt")
    private long requestTime;

    /**
     * 用户登录令牌
     */
    @SerializedName("ak")
    private String accessToken;

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public int getCarrier() {
        return carrier;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    /**
     * Whatever is set here is replaced with the current time whenever toString runs.
     */
    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the Base64 form written by setDeviceName, not the raw name; a Parcel-built instance
     * returns whatever string was parceled.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Null or empty input is ignored and keeps the previous value, so this setter cannot clear the
     * name. Otherwise the bytes from the default charset are Base64-encoded with NO_WRAP, which
     * adds no line breaks. For example, "Pixel" is stored as "UGl4ZWw=".
     */
    public void setDeviceName(String deviceName) {
        if (!TextUtils.isEmpty(deviceName)) {
            this.deviceName = Base64.encodeToString(deviceName.getBytes(), Base64.NO_WRAP);
        }

    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAbi() {
        return abi;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    /**
     * Starts as "android" on a new instance, but the Parcel constructor overwrites it with
     * whatever string was written.
     */
    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * This value goes into JSON under the key "lag", not "lat".
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    /**
     * The token is a normal field, so toString includes it in the JSON whenever it is set.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Has a side effect: it sets requestTime to System.currentTimeMillis() before serializing, so
     * even a call made only for logging changes the object. The output is all fields under their
     * SerializedName keys, such as "did", "dname", "rt" and "ak"; how nulls and numbers appear
     * depends on how GsonFactory.gson is configured.
     */
    @NonNull
    @Override
    public String toString() {
        requestTime = System.currentTimeMillis();
        return GsonFactory.gson.toJson(this);
    }

    /**
     * Leaves os as "android", all numbers at 0 and every other string null.
     */
    public DeviceBean() {
    }

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes them. os is
     * the fifth value, read after systemVersion. A field added to one method without the same slot
     * in the other shifts every later value and corrupts the object.
     */
    public DeviceBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        language = in.readString();
        systemVersion = in.readString();
        os = in.readString();
        appVersion = in.readString();
        buildVersion = in.readString();
        model = in.readString();
        macAddress = in.readString();
        androidId = in.readString();
        network = in.readInt();
        width = in.readInt();
        height = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        channel = in.readString();
        imei = in.readString();
        sdkId = in.readString();
        openId = in.readString();
        brand = in.readString();
        manufacturer = in.readString();
        carrier = in.readInt();
        cpu = in.readString();
        cpuId = in.readString();
        dpi = in.readInt();
        abi = in.readString();
        requestTime = in.readLong();
        accessToken = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror the Parcel constructor; flags are not used. deviceName is written in
     * its stored Base64 form, so reading it back does not encode it again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(language);
        dest.writeString(systemVersion);
        dest.writeString(os);
        dest.writeString(appVersion);
        dest.writeString(buildVersion);
        dest.writeString(model);
        dest.writeString(macAddress);
        dest.writeString(androidId);
        dest.writeInt(network);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(channel);
        dest.writeString(imei);
        dest.writeString(sdkId);
        dest.writeString(openId);
        dest.writeString(brand);
        dest.writeString(manufacturer);
        dest.writeInt(carrier);
        dest.writeString(cpu);
        dest.writeString(cpuId);
        dest.writeInt(dpi);
        dest.writeString(abi);
        dest.writeLong(requestTime);
        dest.writeString(accessToken);
    }
}
