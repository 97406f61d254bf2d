/*
 * Holds the environment values handed to the game engine side: fixed numeric codes for platform,
 * role, build type, debug level and server environment, two version strings, and the device
 * identity. The constructor fills every field, so an instance is complete as soon as it exists;
 * the setters only override those defaults afterwards.
 */
package cn.fs.aienglish.cocos.model;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.utils.DeviceUtils;

public class CocosEnvVariables {
    //业务编号
    private int platform;
    //角色
    private int roleType;
    //编译类型
    private int buildType;
    //是否显示测试数据
    private int showDebugInfoLevel;
    //后台环境类型
    private int serverEnvType;

    private String versionBuild;//框架对应的更新版本
    private String appVersion;//主体程序对应的更新版本

    //设备编号
    private String deviceId;
    //设备型号
    private String deviceModel;
    //设备名称
    private String deviceName;

    public CocosEnvVariables() {
        // These codes and versions are constants set at construction and are not read from the
        // build or from the server.
        platform = 4;
        roleType = 2;
        buildType = 2;
        showDebugInfoLevel = 0;
        deviceModel = "android";
        serverEnvType = 2;
        versionBuild = "201812282001";
        appVersion = "0.1.2";

        // Needs the FsApplication context to be ready, since every construction reads the device
        // id through it.
        deviceId = DeviceUtils.getDeviceId(FsApplication.getContext());
        // 设备没有蓝牙时 getDefaultAdapter 返回 null
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getName can also give null or an empty name; TextUtils.isEmpty treats both alike, so the
        // model string is used in either case.
        deviceName = bluetoothAdapter != null ? bluetoothAdapter.getName() : null;
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
        }
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getBuildType() {
        return buildType;
    }

    public void setBuildType(int buildType) {
        this.buildType = buildType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionBuild() {
        return versionBuild;
    }

    public void setVersionBuild(String versionBuild) {
        this.versionBuild = versionBuild;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getServerEnvType() {
        return serverEnvType;
    }

}
