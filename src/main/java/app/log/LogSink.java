/*
 * Receiver of LogDispatcher messages, with three named level limit constants.
 */
package app.log;

public interface LogSink {

	int LEVEL_LIMIT_HIGH = 10;
	int LEVEL_LIMIT_MID = 5;
	int LEVEL_LIMIT_LOW = 1;

	<T> void log(int level, String tag, T msg);
}
