/*
 * Forwards generic log messages to one static LogSink and drops them while no sink is set. Levels
 * re-exports LogSink's limit constants.
 */
package app.log;

public class LogDispatcher {

	public static class Levels {
		public static final int HIGH = LogSink.LEVEL_LIMIT_HIGH;
		public static final int MID = LogSink.LEVEL_LIMIT_MID;
		public static final int LOW = LogSink.LEVEL_LIMIT_LOW;
	}

	public static LogSink sink = null;

	public static <T> void log(int level, String tag, T msg){
		if(sink != null)
			sink.log(level, tag, msg);
	}
}
