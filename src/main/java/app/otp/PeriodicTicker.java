package app.otp;

import android.os.Handler;

/**
 * 周期性滴答计时器，每个tick回调剩余时间，时间步变化时另行通知。
 */
public class PeriodicTicker implements Runnable {
	private final long periodMillis;
	/**
	 * Bound to the constructing thread's looper, so run and all callbacks execute there.
	 */
	private final Handler handler = new Handler();
	private final TimeStep timeStep;
	private final TimeCorrectionStore timeCorrection;
	private Listener listener;
	/**
	 * MIN_VALUE makes the first run always report a period change.
	 */
	private long lastPeriod = Long.MIN_VALUE;
	private boolean stopped;

	/**
	 * 创建新的周期滴答计时器。
	 * @param period 在两次时钟滴答的毫秒数。
	 */
	public PeriodicTicker(TimeStep timeStep, TimeCorrectionStore timeCorrection, long period) {
		this.timeStep = timeStep;
		this.timeCorrection = timeCorrection;
		this.periodMillis = period;
	}

	private void notifyTick(long millisUntilNextTick) {
		// Avoid race conditions by capturing the listener in a local variable.
		Listener listener = this.listener;

		// Only notify the listener if the ticker hasn't been stopped. This may result in a missing
		// tick on stopping but prevents spurious ticks after stopping.
		if (listener != null && !stopped) {
			listener.onTick(millisUntilNextTick);
		}
	}

	private void notifyPeriodChanged() {
		// Avoid race conditions by capturing the listener in a local variable.
		Listener listener = this.listener;

		// Only notify the listener if the ticker hasn't been stopped.
		if (listener != null && !stopped) {
			listener.onPeriodChanged();
		}
	}

	/**
	 * 获取当前时间激励计数器对应于给定的时间点（毫秒）。
	 */
	private long periodIndex(long millis){
		// Milliseconds are truncated to seconds, and stepIndex throws for a negative time.
		return timeStep.stepIndex(millis / 1000L);
	}

	/**
	 * 获取当前时间步内已经过的毫秒数。
	 */
	private long elapsedInPeriod(long millis){
		// Milliseconds since the current step began. The step start comes from seconds converted
		// to milliseconds.
		return millis - (timeStep.timeOfStep(periodIndex(millis)) * 1000L);
	}

	/**
	 *获取距下一个时间步的毫秒数。
	 */
	private long millisUntilNextPeriod(long millis){
		// With a 30 s step at 95000 ms, the index is 3, the next start is 120000, and this returns
		// 25000.
		long nextPeriodId = periodIndex(millis) + 1;
		long nextPeriodMillis =
				timeStep.timeOfStep(nextPeriodId) * 1000L;

		return nextPeriodMillis - millis;
	}

	private void scheduleNext(){
		long locallySmearedTime = timeCorrection.getCorrectedTimeMillis();
		long elapsedInPeriod = elapsedInPeriod(locallySmearedTime);
		// Aligns ticks to the step start. A period of 1000 at 2300 ms into the step gives a delay
		// of 700, so ticks land on whole seconds of the step.
		long delay = periodMillis - (elapsedInPeriod % periodMillis);

		handler.postDelayed(this, delay);
	}

	/**
	 *设置监听器接口，这是回调速率为每一个{@link #periodMillis}。
	 */
	public void setListener(Listener listener) {
		// The listener can be swapped at any time, and each notify reads it once.
		this.listener = listener;
	}

	/**
	 * 启动定期滴答计时器。激励器运行速率为每一个{@link #periodMillis}直到它是通过调用{@link #stop()}方法停了下来。
	 */
	public void start() {
		// A stopped ticker cannot restart, so create a new one instead.
		if(stopped)
			throw new IllegalStateException("Task already stopped and cannot be restarted.");

		// The first tick runs synchronously on the caller's thread.
		run();
	}

	/**
	 * 停止定期性的滴答计时器。
	 */
	public void stop() {
		// Only sets the flag. The already posted run still fires once and returns early.
		stopped = true;
	}

	@Override
	public void run() {
		if(stopped)
			return;

		long locallySmearedTime = timeCorrection.getCorrectedTimeMillis();
		long periodIndex = periodIndex(locallySmearedTime);

		// The period change is reported before the tick so listeners refresh first.
		if(lastPeriod != periodIndex){
			lastPeriod = periodIndex;
			notifyPeriodChanged();
		}

		notifyTick(millisUntilNextPeriod(locallySmearedTime));
		scheduleNext();
	}

	/**
	 *時間記時器的監聽接口
	 */
	public interface Listener {

		/**
		 * Called on every tick with the time until the next period.
		 */
		void onTick(long millisUntilNextPeriod);

		/**
		 * Called when the current period differs from the previous one.
		 */
		void onPeriodChanged();
	}
}
