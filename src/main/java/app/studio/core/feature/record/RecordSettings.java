/*
 * Writes a fixed set of recording presets into the ParameterSettingValues singleton, stores it
 * under the key "paramter", then reads it back and installs the stored copy as the singleton. The
 * presets are resolution grade 2, resolution 720, bitrate 15, and hardware encoding and face
 * detection both on. When the read returns null, the singleton that was already updated in memory
 * is kept.
 */
package app.studio.core.feature.record;

import com.yixia.know.video.record.utils.ParameterSettingValues;

import app.media.files.PrefsStore;

/**
 * 录制设置
 */
public class RecordSettings {
    public static final int RES_2160 = 2160;
    public static final int RES_1080 = 1080;
    public static final int RES_720 = 720;
    public static final int RES_540 = 540;


    public void savePresetParameters() {
        ParameterSettingValues parameterSettingValues = ParameterSettingValues.getInstance();
        final PrefsStore store = PrefsStore.getInstance(AppContextHolder.getAppContext());

        parameterSettingValues.setResolutionGrade(2);
        parameterSettingValues.setResolution(RES_720);
        parameterSettingValues.setBitrate(15d);
        parameterSettingValues.setHardwareEncoderEnabled(true);
        parameterSettingValues.setFaceDetectionEnabled(true);

        //保存预设参数
        store.putObject(AppContextHolder.getAppContext(), parameterSettingValues, "paramter");
        ParameterSettingValues parameterSaved = (ParameterSettingValues) PrefsStore.getObject(AppContextHolder.getAppContext(), "paramter");
        if (parameterSaved != null) {
            ParameterSettingValues.setInstance(parameterSaved);
        }
    }

}
