/*
 * Device and app snapshot that goes out as the "common" block of a ReportRequest. Most values are
 * Strings, with versionCode and chargeType as int and batteryLevel as float. Many JSON keys differ
 * from the field names: vendor goes out as "facturer", channel as "pcId2" and initialChannel as
 * "pcId". The @SerializedName strings, not the field names, therefore fix the wire format. Fields
 * are declared among the accessors and after them; Gson works from the fields, so that layout does
 * not change any key. Nothing here fills a value; every field is set through its setter.
 */
package app.report.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * osVersionCode is sent under "vOsCode" and held as a String, not a number.
     */
    public String getOsVersionCode() {
        return this.osVersionCode;
    }

    /**设备厂商*/
    @SerializedName("facturer")
    private String vendor;

    /**
     * Returns the field sent under "vOs"; setOsName fills it even though its parameter is named
     * osVersionName.
     */
    public String getOsName() {
        return this.osName;
    }

    @SerializedName("vOsCode")
    private String osVersionCode;

    /**
     * Reads back the field written under key "pName".
     */
    public String getPackageName() {
        return this.packageName;
    }

    /**系统版本名称*/
    @SerializedName("vOs")
    private String osName;

    /**
     * The timestamp is a String under key "t"; no format or unit is applied in this class.
     */
    public String getTimeStamp() {
        return this.timeStamp;
    }

    /**应用包名 */
    @SerializedName("pName")
    private String packageName;

    /**
     * Returns the value stored under key "umengId"; it is null until setUmengId is called.
     */
    public String getUmengId() {
        return this.umengId;
    }

    /**当前时间戳 */
    @SerializedName("t")
    private String timeStamp;

    /**
     * setOaid stores into this field even though its parameter is named unionId.
     */
    public String getOaid() {
        return this.oaid;
    }

    /**友盟ID*/
    @SerializedName("umengId")
    private String umengId;

    /**
     * Separate from deviceId ("devId") and androidId ("androidID"); userDeviceId goes out as
     * "udid".
     */
    public String getUserDeviceId() {
        return this.userDeviceId;
    }

    @SerializedName("oaid")
    private String oaid;

    /**
     * Sent under "userId"; by default Gson omits a null String field, so an unset id leaves the
     * key out.
     */
    public String getUserId() {
        return this.userId;
    }

    @SerializedName("udid")
    private String userDeviceId;

    /**用户id */
    @SerializedName("userId")
    private String userId;

    /**
     * Returns the field sent under key "facturer".
     */
    public String getVendor() {
        return this.vendor;
    }

    /**
     * Stored as a String under "youngModel"; no boolean parsing is done.
     */
    @SerializedName("youngModel")
    private String youngModel;

    /**
     * Sent under "vApp"; as a primitive it is always written, so an unset value goes out as 0.
     */
    public int getVersionCode() {
        return this.versionCode;
    }

    /**
     * Returns the value sent under "vName".
     */
    public String getVersionName() {
        return this.versionName;
    }

    public String getYoungModel() {
        return this.youngModel;
    }

    /**
     * Stores the value sent under "abId"; nothing validates it.
     */
    public void setAbId(String abId) {
        this.abId = abId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Float under "batteryLevel"; no range is checked, and an unset level is written as 0.0.
     */
    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Int under "chargeType"; any int is accepted, and an unset value is written as 0.
     */
    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    /**
     * The parameter is named cpuInfo but fills cpuId, which is separate from cpu.
     */
    public void setCpuId(String cpuInfo) {
        this.cpuId = cpuInfo;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    /**
     * Fills the field sent under "dpi"; density is a separate field and key.
     */
    public void setDensityDpi(String densityDpi) {
        this.densityDpi = densityDpi;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceYear(String deviceYear) {
        this.deviceYear = deviceYear;
    }

    public String getAbId() {
        return this.abId;
    }

    /**
     * Fills the field sent under "resolution".
     */
    public void setDisplayMetrics(String displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public float getBatteryLevel() {
        return this.batteryLevel;
    }

    /**
     * Fills "pcId"; setChannel fills "pcId2" instead.
     */
    public void setInitialChannel(String initialChannel) {
        this.initialChannel = initialChannel;
    }

    public String getBrand() {
        return this.brand;
    }

    /**
     * Kept as a String, so whatever text is passed is written as given.
     */
    public void setIsVirtualApp(String isVirtualApp) {
        this.isVirtualApp = isVirtualApp;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getChannel() {
        return this.channel;
    }

    /**
     * Latitude and longitude are Strings, so no numeric range is checked.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getChargeType() {
        return this.chargeType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCpu() {
        return this.cpu;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCpuId() {
        return this.cpuId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDensity() {
        return this.density;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getDensityDpi() {
        return this.densityDpi;
    }

    /**
     * The parameter is named os, but it fills platform, which is sent under "plat".
     */
    public void setPlatform(String os) {
        this.platform = os;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setOsVersionCode(String osVersionCode) {
        this.osVersionCode = osVersionCode;
    }

    public String getDeviceYear() {
        return this.deviceYear;
    }

    public void setOsName(String osVersionName) {
        this.osName = osVersionName;
    }

    public String getDisplayMetrics() {
        return this.displayMetrics;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getImei() {
        return this.imei;
    }

    public void setTimeStamp(String t) {
        this.timeStamp = t;
    }

    public String getImei2() {
        return this.imei2;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public String getInitialChannel() {
        return this.initialChannel;
    }

    public void setOaid(String unionId) {
        this.oaid = unionId;
    }

    public String getIsVirtualApp() {
        return this.isVirtualApp;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getLac() {
        return this.lac;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getMac() {
        return this.mac;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getModel() {
        return this.model;
    }

    public void setYoungModel(String youngModel) {
        this.youngModel = youngModel;
    }

    public String getNet() {
        return this.net;
    }

    public String getPlatform() {
        return this.platform;
    }

    /**当前应用渠道号 */
    @SerializedName("pcId2")
    private String channel;

    /**AB实验分组 */
    @SerializedName("abId")
    private String abId;

    /**应用版本号 */
    @SerializedName("vApp")
    private int versionCode;

    /**充电状态 */
    @SerializedName("chargeType")
    private int chargeType;

    /**应用版本名称 */
    @SerializedName("vName")
    private String versionName;

    /**移动设备电池电量 */
    @SerializedName("batteryLevel")
    private float batteryLevel;

    /**安卓ID */
    @SerializedName("androidID")
    private String androidId;

    /**移动设备IMEI */
    @SerializedName("imei")
    private String imei;

    /**
     * A second IMEI slot, written under its own key "imei2".
     */
    @SerializedName("imei2")
    private String imei2;

    /**初始渠道号*/
    @SerializedName("pcId")
    private String initialChannel;

    /**是否受限虚拟应用环境模式下运行*/
    @SerializedName("isVirtualApp")
    private String isVirtualApp;

    /**设备的mac地址*/
    @SerializedName("mac")
    private String mac;

    /**移动设备型号*/
    @SerializedName("model")
    private String model;

    /**移动设备品牌*/
    @SerializedName("brand")
    private String brand;

    /**移动设备分辨率*/
    @SerializedName("resolution")
    private String displayMetrics;

    /**移动设备屏幕密度*/
    @SerializedName("density")
    private String density;

    /**移动设备DPI*/
    @SerializedName("dpi")
    private String densityDpi;

    /**
     * Free-form String under "net"; no fixed set of values is enforced here.
     */
    @SerializedName("net")
    private String net;

    /**移动设备运营商*/
    @SerializedName("carrier")
    private String carrier;

    /**客户端类型*/
    @SerializedName("plat")
    private String platform;

    /**纬度*/
    @SerializedName("latitude")
    private String latitude;

    /**cpu基本信息*/
    @SerializedName("cpu")
    private String cpu;

    /**cpu id*/
    @SerializedName("cpuId")
    private String cpuId;

    /**经度*/
    @SerializedName("longitude")
    private String longitude;

    /**基站小区号*/
    @SerializedName("lac")
    private String lac;

    /**设备ID*/
    @SerializedName("devId")
    private String deviceId;

    /**机型生产年份*/
    @SerializedName("deviceYear")
    private String deviceYear;

    /**应用名称*/
    @SerializedName("appName")
    private String appName;

}
