/*
 * Loads the face and segmentation detection models for the AR module unless they are already
 * loaded, working off the main thread and reporting on it. initArModule refreshes the module
 * state, returns at once if loading has finished, and otherwise copies model assets and
 * initializes detection on an IO thread. Completion marks loading finished only when the state is
 * 1, clears the initializing flag and calls the listener. An error only resets the finished flag,
 * so the initializing flag stays true and the listener is not called.
 */
package app.studio.core.feature.record;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meicam.sdk.NvsStreamingContext;

import app.media.files.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class RecordInitializer {
    private boolean arSceneFinished = false; // AR场景加载完毕
    private boolean arSceneInitializing = true; // AR场景正在初始化
    /**
     * Value reported by NvsStreamingContext.hasARModule(); only 1 leads to model loading.
     */
    private int arModuleState = 0;

    private InitCallback completeListener;

    public void initArModule() {
        // Read before the early return so each call refreshes the state, which the IO thread then
        // reads.
        arModuleState = NvsStreamingContext.hasARModule();
        if (arSceneFinished) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                // For any state other than 1, the stream completes without loading the AR scene.
                if (arModuleState == 1 && !arSceneFinished) {
                    Log.e("RecordInit", "copySuccess-->" + FileUtils.copyAssetIfMissing(AppContextHolder.getAppContext(), "ms_face_v1.2.1.model", "facemode/ms"));

                    // This path must match where copyAssetIfMissing placed the model, since the
                    // detector is initialized from the file on disk.
                    File filesDir = AppContextHolder.getAppContext().getExternalFilesDir(null);

                    String ms = filesDir + "/facemode/ms/ms_face_v1.2.1.model";
                    // Only this result decides success; the later setup calls are logged or
                    // ignored.
                    boolean initSuccess = NvsStreamingContext.initHumanDetection(AppContextHolder.getAppContext(), ms, "", 3);
                    Log.e("RecordInit", "initSuccess-->" + initSuccess);

                    boolean fakefaceSuccess = NvsStreamingContext.setupHumanDetectionData(0, "assets:/facemode/common/fakeface.dat");
                    Log.e("RecordInit", "fakefaceSuccess-->" + fakefaceSuccess);

                    boolean segSuccess = NvsStreamingContext.initHumanDetectionExt(AppContextHolder.getAppContext(), "assets:/facemode/ms/ms_humanseg_v1.0.0.model", null, 256);
                    Log.e("RecordInit", "ms segSuccess-->" + segSuccess);

                    String faceShape = filesDir + "/facemode/common/ms_expression_v1.0.2.model";
                    // The copy runs before the init below because that init reads the copied file.
                    FileUtils.copyAssetIfMissing(AppContextHolder.getAppContext(), "ms_expression_v1.0.2.model", "facemode/common");
                    NvsStreamingContext.initHumanDetectionExt(AppContextHolder.getAppContext(), faceShape, null, 4);

                    if (initSuccess) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(null);
                    }
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Boolean result) {
                System.out.println("onNext=" + result);
            }

            @Override
            public void onError(Throwable e) {
                arSceneFinished = false;
            }

            @Override
            public void onComplete() {
                // Example: with state 0 this sets finished to false, yet initializing is still
                // cleared and the listener still runs, so the listener cannot assume the models
                // loaded.
                arSceneFinished = arModuleState == 1;
                arSceneInitializing = false;
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
    }

    public boolean isArSceneFinished() {
        return arSceneFinished;
    }

    public boolean isArSceneInitializing() {
        return arSceneInitializing;
    }

    public void setArSceneFinished(boolean arSceneFinished) {
        this.arSceneFinished = arSceneFinished;
    }

    public void setCompleteListener(InitCallback completeListener) {
        this.completeListener = completeListener;
    }

    public void setArSceneInitializing(boolean initARSceneing) {
        this.arSceneInitializing = initARSceneing;
    }

    public interface InitCallback {
        void onComplete();
    }
}
