package com.yixia.know.page.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {

    @Test
    public void editedChannelsAreTheTabsAfterARestart() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            assertEquals(Arrays.asList("关注", "推荐", "生活", "科技", "活动"), texts(app.find("id/magic_Indicator")));

            app.tap("id/iv_more").tap("美食").tap("编辑");
            RecyclerView mine = (RecyclerView) app.find("id/recycler_view_1");
            for (int i = 0; i < mine.getChildCount(); i++) {
                if (texts(mine.getChildAt(i)).contains("生活")) {
                    mine.getChildAt(i).findViewById(R.id.view_body).performClick();
                }
            }
            app.back().back();
            app.launch();
            assertEquals(Arrays.asList("关注", "推荐", "科技", "活动", "美食"), texts(app.find("id/magic_Indicator")));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
