/*
 * Publishes a recorded video in three stages. An apply request returns upload tokens, the video
 * and cover files are then uploaded to OSS in parallel, and a publish request finally registers
 * the media. Clients bind to get an UploadBinder, register UploadListeners and call start. Only
 * the video upload's progress reaches listeners, while success or failure is posted as a
 * PublishState on the EventBus. Every request shares one CompositeDisposable, which is disposed in
 * onDestroy, and later stages read the PublishInfo stored by startPublish, so a new start replaces
 * it for stages still running.
 */
package com.yixia.know.video.record.service;

import androidx.annotation.Nullable;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.model.ApiResponse;
import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ProgressListener;
import app.http.ResponseUtils;
import app.http.Result;
import app.http.ResultCallback;
import app.net.request.BaseHttpTask;
import app.net.request.OssUploadActuator;
import app.upload.oss.OssConfig;
import app.helper.AppContext;
import app.util.ToastUtils;
import d.s.c.m.h.RouteMessage;
import d.s.c.m.h.Router;
import app.upload.model.CoverVideo;
import app.upload.model.PublishInfo;
import app.upload.model.PublishState;
import com.app.feature.creation.record.request.MediaApplyRequest;
import com.app.feature.creation.record.request.PublishMediaRequest;
import d.s.c.t.a.q.ResultZipper;
import lib.module.video.record.core.listener.UploadListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public class UploadService extends Service {
	/**
	 * Guarded by its own monitor in the binder and in the video progress callback, which copies it
	 * before notifying so listeners can be added or removed during an upload.
	 */
	private final ArrayList<UploadListener> listeners = new ArrayList<>();
	private final CompositeDisposable uploader = new CompositeDisposable();
	/**
	 * Last video upload percentage; once it reaches 100 further progress callbacks are ignored,
	 * which is why start and restart reset it to 0.
	 */
	public int progress;
	/**
	 * Set by startPublish and read by both upload builders and by publishMedia.
	 */
	private PublishInfo info;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return new UploadBinder();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uploader.dispose();
	}

	public void startPublish(PublishInfo info) {
		this.info = info;
		for (UploadListener listener : listeners) {
			// Reports 0 before any network work starts; the second argument is -1 here and in
			// every later progress report.
			listener.onProgress(0L, -1);
		}
		BaseHttpTask task = new MediaApplyRequest();
		task.addParam("uploadChannel", "51");
		task.addParam("deviceName", "know_user_upload");
		task.addParam("mediaType", "11");
		task.addParam("title", info.getDescription());
		task.addParam("topicId", info.getQuestionId());
		// The public status flag maps to "3" when set and "2" otherwise, the same mapping
		// publishMedia sends.
		task.addParam("publicStatus", info.hasPublicStatusFlag() ? "3" : "2");
		task.addParam("types", "1,2");
		uploader.add(HttpTool.requestSimple(task, new ResultCallback<CoverVideo>() {
			@Override
			public void onSuccess(CoverVideo data) {
				// The apply response carries the upload tokens for both files, so uploading begins
				// only after it succeeds; on error no upload runs and PublishState(-1) is posted.
				uploadFiles(data);
			}

			@Override
			public void onError(int i, String s) {
				ToastUtils.show(UploadService.this, s);
				EventBus.getDefault().post(new PublishState(-1));
			}

			@Override
			public void onTypeChanged(int type) {
				CallbackDispatcher.dispatchType(this, type);
			}

			@Override
			public void onComplete(int type) {
				CallbackDispatcher.dispatchComplete(this, type);
			}
		}));
	}

	private void uploadFiles(CoverVideo data) {
		Observable<Result<ApiResponse<String>>> video = createVideoUpload(data);
		Observable<Result<ApiResponse<String>>> cover = createCoverUpload(data);
		// zip waits until both uploads emit and fails as soon as either fails, which routes to the
		// error handler below; results are delivered on the main thread, where onUploadResult
		// shows its toasts.
		uploader.add(Observable.zip(video, cover, ResultZipper.INSTANCE)
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(result -> onUploadResult(data, result), throwable -> {
					throwable.printStackTrace();
					EventBus.getDefault().post(new PublishState(-1));
				}));
	}

	private void onUploadResult(final CoverVideo data, Result response) throws Throwable {
		// The zipped result is not inspected: publishing always uses the cover's media id and
		// passes true, so a success toast and state follow a successful publish.
		publishMedia(data.getCover().getMediaId(), true);
	}

	private void publishMedia(String mediaid, boolean responseResult) {
		// Stored on info so the success PublishState carries the media id.
		info.setMediaId(mediaid);
		BaseHttpTask task = new PublishMediaRequest();
		task.addParam("mediaId", mediaid);
		task.addParam("mediaType", "11");
		task.addParam("title", info.getDescription());
		task.addParam("topicId", info.getQuestionId());
		task.addParam("publicStatus", info.hasPublicStatusFlag() ? "3" : "2");
		task.addParam("deviceName", "know_user_upload");
		uploader.add(HttpTool.requestSimple(task, new ResultCallback<Object>() {
			@Override
			public void onSuccess(Object ignored) {
				if (responseResult) {
					ToastUtils.show(UploadService.this, "发布成功");
					final PublishState state = new PublishState(0);
					state.setInfo(info);
					EventBus.getDefault().post(state);
				}
			}

			@Override
			public void onError(int i, String s) {
				PublishState state = new PublishState(-1);
				EventBus.getDefault().post(state);
				RouteMessage msg = new RouteMessage();
				msg.setPayload(state);
				// After the failure state is posted, the user is routed to "/publish/publish" with
				// that same state as the payload.
				Router.getInstance().build("/publish/publish").navigate(msg);

				ToastUtils.show(UploadService.this, s);
			}

			@Override
			public void onTypeChanged(int type) {
				CallbackDispatcher.dispatchType(this, type);
			}

			@Override
			public void onComplete(int i) {
			}
		}));
	}

	private Observable<Result<ApiResponse<String>>> createVideoUpload(CoverVideo data) {
		final ApiResponse response = new ApiResponse();
		// The response is built locally rather than fetched; its data is what was returned
		// by the apply request: the video's upload token.
		response.setData(data.getVideo().getUploadToken());
		Result<ApiResponse<OssConfig>> result = new Result<ApiResponse<OssConfig>>() {

			@Override
			public ApiResponse<OssConfig> getData() {
				return response;
			}

			@Override
			public String getMessage() {
				return null;
			}

			@Override
			public int type() {
				return ResponseUtils.getType(this);
			}
		};
		result.getData().setCode(1);
		// just emits the token wrapper once and OssUploadActuator maps it to the upload result for
		// the video file, reporting bytes through the listener below.
		return Observable.just(result)
				.map(new OssUploadActuator(new File(info.getVideoPath()), new ProgressListener() {
					@Override
					public void onProgress(long current, long total) {
						if (progress == 100) return;

						// Multiplying before dividing, in long arithmetic, keeps integer
						// precision: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
						progress = (int) (current * 100L / total);
						final ArrayList<UploadListener> snapshot;
						synchronized (listeners) {
							snapshot = new ArrayList<>(listeners);
						}
						for (UploadListener listener : snapshot) {
							listener.onProgress(progress, -1);
						}
					}
				}));
	}

	/**
	 * Built the same way as the video upload, but its progress callback is empty, so the cover
	 * never moves the reported progress.
	 */
	private Observable<Result<ApiResponse<String>>> createCoverUpload(CoverVideo data) {
		final ApiResponse response = new ApiResponse();
		response.setData(data.getCover().getUploadToken());
		Result<ApiResponse<OssConfig>> result = new Result<ApiResponse<OssConfig>>() {

			@Override
			public ApiResponse<OssConfig> getData() {
				return response;
			}

			@Override
			public String getMessage() {
				return null;
			}

			@Override
			public int type() {
				return ResponseUtils.getType(this);
			}
		};
		result.getData().setCode(1);
		return Observable.just(result)
				.map(new OssUploadActuator(new File(info.getCoverPath()), new ProgressListener() {
					@Override
					public void onProgress(long current, long total) {
					}
				}));
	}

	public class UploadBinder extends Binder {

		/**
		 * Remembers the last argument to start so restart can resend it; restart does nothing
		 * before the first start.
		 */
		private PublishInfo info;

		public void addListener(UploadListener listener) {
			synchronized (listeners) {
				listeners.add(listener);
			}
		}

		public void removeListener(UploadListener listener) {
			synchronized (listeners) {
				listeners.remove(listener);
			}
		}

		public void restart() {
			if (info != null) {
				progress = 0;
				start(info);
			}
		}

		public void start(PublishInfo info) {
			this.info = info;
			progress = 0;
			startPublish(info);
		}

	}

	/**
	 * Returns the first result unchanged and ignores the second.
	 */
	public static Result selectFirst(Result result, Result result2) throws Throwable {
		return result;
	}
}
