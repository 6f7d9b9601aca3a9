/*
 * Maps seconds since the Unix epoch to indexes of fixed-length steps counted from an offset t0,
 * and maps an index back to its step's start second. The constructors reject step lengths below 1
 * and negative offsets. PeriodicTicker and TotpGenerator use it to find the current step.
 */
package app.otp;

/**
 * 将自Unix纪元起的秒数换算为时间步的索引。
 */
public class TimeStep {
	/** 轮步骤的持续时间（以秒为单位） */
	private final long sizeSeconds;
	private final long t0;

	/**
	 * 以Unix纪元开始，使用时间步长秒。
	 */
	public TimeStep(long stepSeconds) {
		this(stepSeconds, 0);
	}

	/**
	 * 使用时间步长秒，可选的T0 from the Unix epoch (in seconds).
	 */
	public TimeStep(long stepSeconds, long epochOffset) {
		if (stepSeconds < 1) {
			throw new IllegalArgumentException("Time step must be positive: "
					+ stepSeconds);
		}

		checkNonNegative(epochOffset);

		this.sizeSeconds = stepSeconds;
		this.t0 = epochOffset;
	}

	private static void checkNonNegative(long value) {
		if (value < 0) {
			throw new IllegalArgumentException("Negative time: " + value);
		}
	}

	public long getEpochOffset() {
		return t0;
	}

	public long getStepSeconds() {
		return sizeSeconds;
	}

	/**
	 * 根据自Unix纪元起的秒数返回时间步的索引。
	 */
	public long stepIndex(long timeSinceEpochSeconds) {
		// Negative input throws, so times before the epoch are rejected.
		checkNonNegative(timeSinceEpochSeconds);
		long msSinceT0 = timeSinceEpochSeconds  - t0;

		// Example: with step 30 and t0 0, time 95 gives 95 / 30 = 3. With t0 100, time 40 gives
		// -60, then (-60 - 29) / 30 = -2, and timeOfStep(-2) = 100 - 60 = 40, which rounds down as
		// intended.
		if (msSinceT0 >= 0) {
			return msSinceT0 / sizeSeconds;
		} else {
			// 负数时向下取整
			return (msSinceT0 - (sizeSeconds - 1)) / sizeSeconds;
		}
	}

	/**
	 * 返回给定时间步的起始时间（秒）。
	 */
	public long timeOfStep(long step) {
		// Inverse of stepIndex for a step's start. With t0 0 and step 30, step 3 starts at 90.
		return t0 + (step * sizeSeconds);
	}
}
