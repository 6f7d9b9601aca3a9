/*
 * Inflates layouts off screen and checks that their generated binding classes fill views: a system
 * message row filled from JSON through data binding, a refreshable list layout, and the clearable
 * input through view binding.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.yixia.know.R;
import com.yixia.know.view.AutoClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.json.adapter.GsonFactory;
import app.message.model.Message;
import app.ui.binding.CardTitleMetaBinding;
import app.ui.binding.ClearEditTextBinding;
import app.ui.binding.RefreshRecyclerBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void bindingsShowTheirValues() {
        Context context = ApplicationProvider.getApplicationContext();
        // Fresco may be initialized only once per process, so the guard skips the call when
        // another test already did it.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        // data binding: a system message row
        CardTitleMetaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_msg_list_sys, null, false);
        // Parsed with the app's own Gson, so the model is filled the way the app fills it; jumpUrl
        // is empty and createTime is 0.
        Message message = GsonFactory.gson.fromJson("{\"title\":\"Welcome\",\"content\":\"Ask anything\","
                + "\"cover\":\"http://127.0.0.1/files/cover.png\",\"jumpUrl\":\"\",\"createTime\":0}", Message.class);
        binding.setSysMessage(message);
        // Data binding writes views on the next frame unless executePendingBindings forces it now,
        // so without this call the text checks would see nothing.
        binding.executePendingBindings();
        assertEquals("Welcome", binding.tvTitle.getText().toString());
        assertEquals("Ask anything", binding.tvContent.getText().toString());
        assertEquals(View.VISIBLE, binding.ivCover.getVisibility());

        // a refreshable list (SmartRefreshLayout, jetified at build time) binds its views
        RefreshRecyclerBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_questions_item, null, false);
        assertEquals(R.id.smart_refresh, listBinding.smartRefresh.getId());

        // view binding: the clear button shows once there is text
        AutoClearEditText input = new AutoClearEditText(context);
        // The input already has its layout right after construction; its first child is the root
        // the view binding binds to.
        ClearEditTextBinding inputBinding = ClearEditTextBinding.bind(input.getChildAt(0));
        assertEquals(View.GONE, inputBinding.clearButton.getVisibility());
        inputBinding.searchEdit.setText("know");
        // The clear button shows right after setText, with no idling in between.
        assertEquals(View.VISIBLE, inputBinding.clearButton.getVisibility());
    }
}
