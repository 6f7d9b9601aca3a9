/*
 * RxJava Function that hands each Long to PlayerIssueWidget.passThrough and then returns it
 * unchanged, so it can sit in a map step as a side-effect hook. It holds no state, which is why a
 * single shared INSTANCE is enough.
 */
package app.video.gesture;

import com.yixia.know.page.video.widget.PlayerIssueWidget;

import io.reactivex.rxjava3.functions.Function;

public final class PlayerIssueMapper implements Function<Long, Long> {
  public static final PlayerIssueMapper INSTANCE = new PlayerIssueMapper();

  @Override
  public Long apply(Long aLong) throws Throwable {
    PlayerIssueWidget.passThrough(aLong);
    return aLong;
  }
}
