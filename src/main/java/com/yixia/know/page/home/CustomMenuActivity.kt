/*
 * Lets the user reorder, remove and add Home tab channels, then reports the chosen channel back.
 * initView parses the CategoryBean JSON from the intent, fills the two grid adapters, links the
 * adapters to each other and attaches drag sorting to the first grid. A tap on a channel, the back
 * button or system back all go through close. close saves the new order only when the adapters
 * count a move or an add, and the save's answer then sets the result and ends the screen.
 */
package com.yixia.know.page.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.ask.card.MyChannelAdapter
import app.ask.card.RecommendChannelAdapter
import app.json.adapter.GsonFactory
import app.share.links.DragSortCallback
import app.ui.binding.CustomMenuBinding
import app.ui.binding.MenuLayoutBinding
import app.ui.binding.NavRecyclerBinding
import com.client.common.content.param.CategoryRequestBean
import com.yixia.know.R
import com.yixia.know.bean.response.CategoryBean
import com.yixia.know.page.home.viewmodel.CustomMenuViewModel
import com.yixia.module.common.core.BaseActivity
import java.util.LinkedList

/**
 * The channel editor of the Home tab: my channels (tap to open, drag to sort, close to remove in
 * edit mode) over the channels to add. Leaving it saves a changed list and hands back the channel
 * to show.
 */
class CustomMenuActivity : BaseActivity() {

    private lateinit var menu: MenuLayoutBinding
    private lateinit var myAdapter: MyChannelAdapter
    private lateinit var recommendAdapter: RecommendChannelAdapter
    private lateinit var viewModel: CustomMenuViewModel
    /**
     * Channel to show when the editor closes; starts as the caller's choice and becomes the tapped
     * channel.
     */
    private var selectId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_custom_menu_layout

    override fun initView() {
        super.initView()
        val binding = CustomMenuBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        val body = LayoutInflater.from(this).inflate(R.layout.fragment_menu_layout, binding.frameBody, false)
        binding.frameBody.addView(body)
        menu = NavRecyclerBinding(null, body)
        viewModel = ViewModelProvider(this)[CustomMenuViewModel::class.java]
        selectId = intent.getStringExtra(EXTRA_SELECT_ID)
        // A missing extra parses to null, and the orEmpty calls below then start both lists empty.
        val category = GsonFactory.gson.fromJson(intent.getStringExtra(EXTRA_CATEGORY), CategoryBean::class.java)
        // the edit and flight flags are static: a new editor starts out of both
        MyChannelAdapter.animating = false
        RecommendChannelAdapter.animating = false
        myAdapter = MyChannelAdapter(this, selectId)
        recommendAdapter = RecommendChannelAdapter(this, selectId)
        myAdapter.setItems(LinkedList(category?.list.orEmpty()))
        recommendAdapter.setItems(LinkedList(category?.recommendList.orEmpty()))
        myAdapter.setRecommendAdapter(recommendAdapter)
        recommendAdapter.setMyChannelAdapter(myAdapter)
        // Both grids show four channels per row.
        menu.listFirst.layoutManager = GridLayoutManager(this, 4)
        menu.listSecond.layoutManager = GridLayoutManager(this, 4)
        menu.listFirst.adapter = myAdapter
        menu.listSecond.adapter = recommendAdapter
        myAdapter.setRecyclerView(menu.listFirst)
        val dragHelper = ItemTouchHelper(DragSortCallback(myAdapter))
        dragHelper.attachToRecyclerView(menu.listFirst)
        myAdapter.setDragHelper(dragHelper)
    }

    override fun initListener() {
        menu.backButton.setOnClickListener { onClick(it) }
        menu.editButton.setOnClickListener { onClick(it) }
        myAdapter.setChannelActionListener(object : MyChannelAdapter.ChannelActionListener {
            override fun onItemClick(position: Int) {
                // The tapped channel becomes the one handed back, whether or not a save follows.
                selectId = myAdapter.items[position].categoryId
                close()
            }

            override fun onDragStart() {
                setEditMode(true)
            }
        })
        // Only a successful save sets a result, with saved true. A failed save still finishes but
        // sets no result here, so the caller sees a cancel.
        viewModel.userCategory.liveData.observe(this) { response ->
            if (response?.isSuccess == true) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECT_ID, selectId).putExtra(EXTRA_SAVED, true))
            }
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            menu.backButton -> close()
            // The static animating flag doubles as the edit mode, so the button flips it.
            menu.editButton -> setEditMode(!MyChannelAdapter.animating)
        }
    }

    private fun setEditMode(edit: Boolean) {
        MyChannelAdapter.animating = edit
        menu.editButton.setText(if (edit) R.string.home_channel_done else R.string.home_channel_edit)
        // Both grids rebind so every row redraws for the new mode.
        myAdapter.notifyDataSetChanged()
        recommendAdapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back also goes through close, so it saves changes rather than just finishing.
        close()
    }

    /** Saves the channels when they were sorted, closed or added; else just hands back the choice. */
    private fun close() {
        if (myAdapter.moveCount == 0 && recommendAdapter.addCount == 0) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECT_ID, selectId))
            finish()
            return
        }
        // The save sends the first grid's categoryIds in display order, joined with commas: ids 3,
        // 7 and 12 become 3,7,12. The screen stays open until userCategory answers.
        viewModel.userCategory.load(CategoryRequestBean(myAdapter.items.joinToString(",") { it.categoryId }))
    }

    override fun isReady(): Boolean = true

    override fun initAfterReady() {
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    companion object {
        /**
         * JSON of a CategoryBean, parsed with GsonFactory.
         */
        const val EXTRA_CATEGORY = "category"
        /**
         * Read on start as the current channel and written back as the channel to show.
         */
        const val EXTRA_SELECT_ID = "select_id"
        /**
         * Set to true only after a successful save; absent otherwise.
         */
        const val EXTRA_SAVED = "saved"
    }
}
