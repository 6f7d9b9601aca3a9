/*
 * Keeps one shared settings object for the whole process. getInstance builds it on the first call,
 * and setInstance can swap in another one, such as one read back from storage. Callers fill it
 * through the setters, and the compile reads it through the three getters.
 */
package com.yixia.know.video.record.utils;

import java.io.Serializable;

/**
 * The recording and compile settings: RecordSettings writes its presets here and keeps them in
 * PrefsStore ("paramter"); the compile reads the resolution, bitrate (Mbps) and encoder flag.
 */
public class ParameterSettingValues implements Serializable {
    private static ParameterSettingValues instance;

    private int resolutionGrade;
    /**
     * Until a preset is applied, the values are resolution 720, hardware encoding on and bitrate
     * 0.
     */
    private int resolution = 720;
    private double bitrate;
    private boolean hardwareEncoderEnabled = true;
    private boolean faceDetectionEnabled;

    public static ParameterSettingValues getInstance() {
        if (instance == null) {
            instance = new ParameterSettingValues();
        }
        return instance;
    }

    /**
     * Passing null here makes the next getInstance build a fresh object with the default values.
     */
    public static void setInstance(ParameterSettingValues values) {
        instance = values;
    }

    public void setResolutionGrade(int resolutionGrade) {
        this.resolutionGrade = resolutionGrade;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public void setHardwareEncoderEnabled(boolean hardwareEncoderEnabled) {
        this.hardwareEncoderEnabled = hardwareEncoderEnabled;
    }

    public void setFaceDetectionEnabled(boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
    }

    public int getCompileVideoRes() {
        return resolution;
    }

    public double getCompileBitrate() {
        return bitrate;
    }

    /**
     * This returns the hardware encoder flag, not a separate compile flag.
     */
    public boolean isCompileFlagEnabled() {
        return hardwareEncoderEnabled;
    }
}
