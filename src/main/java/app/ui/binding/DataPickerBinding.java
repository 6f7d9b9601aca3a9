/*
 * Looks up the views of the user_sdk_data_picker layout by id and holds them in final fields: a
 * title, cancel and OK buttons, and year, month and day wheel views inside a date row. inflate
 * always inflates without attaching and then calls bind on the new root. bind either returns a
 * complete binding or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

/**
 * A view binding class for the layout user_sdk_data_picker.xml.
 */
public final class DataPickerBinding implements ViewBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Private, so getRoot is the only way to reach the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DayWheelView wvDay;

  @NonNull
  public final MonthWheelView wvMonth;

  @NonNull
  public final YearWheelView wvYear;

  private DataPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout llDate, @NonNull TextView tvTitle,
      @NonNull DayWheelView wvDay, @NonNull MonthWheelView wvMonth,
      @NonNull YearWheelView wvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llDate = llDate;
    this.tvTitle = tvTitle;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated view itself rather than
    // the parent. When attachToParent is true, the view is added by hand, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.user_sdk_data_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPickerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id whose lookup came back
    // null.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. For example, if
    // wv_month is absent, id holds R.id.wv_month and the exception below reports its resource
    // name. Lookups run in the order listed, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      // The title id comes from a different R class than the other ids.
      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_day;
      DayWheelView wvDay = rootView.findViewById(id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      MonthWheelView wvMonth = rootView.findViewById(id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      YearWheelView wvYear = rootView.findViewById(id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DataPickerBinding((LinearLayout) rootView, btnCancel, btnOk, llDate, tvTitle,
          wvDay, wvMonth, wvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // local String shares the block label's name, which compiles because labels and variables live
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
