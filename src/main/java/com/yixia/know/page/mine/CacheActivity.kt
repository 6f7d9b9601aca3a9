/*
 * Keeps caches in step with the rows that cacheDao.observeActive emits, replacing the whole list
 * on the main thread at each emission. CacheAdapter binds straight from that list and from picked.
 * moreBox switches editing through edit, which clears picked and toggles the bottom bar. Row taps,
 * select-all and deletes change picked and call showPicked to redraw. A delete goes through
 * CacheServer row by row, then drops the rows from caches and picked; database is kept only so
 * that onDestroy can close it.
 */
package com.yixia.know.page.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.CacheModel
import app.json.adapter.GsonFactory
import app.ui.binding.FragmentCacheBinding
import app.ui.binding.ItemCacheBinding
import com.yixia.know.R
import com.yixia.module.common.bean.ContentMediaBean
import com.yixia.module.common.core.BaseActivity
import com.yixia.module.video.core.cache.CacheServer
import com.yixia.module.video.core.dao.VideoDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 我的缓存: the videos that CacheServer keeps (table cache), newest first, with their progress and
 * the answer kept with them (title, cover, author); a row's delete button removes the video and its
 * file. 管理 lets rows be picked (or 全选) and 删除 removes them.
 */
class CacheActivity : BaseActivity() {

    private lateinit var binding: FragmentCacheBinding
    private var database: VideoDatabase? = null
    /**
     * The adapter indexes into this list directly, so every change to it here is followed by a
     * notify.
     */
    private val caches = mutableListOf<CacheModel>()
    private var editing = false

    /** The rows picked while editing. */
    private val picked = LinkedHashSet<CacheModel>()

    override fun getLayoutId(): Int = R.layout.fragment_cache

    override fun initView() {
        binding = FragmentCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        // The click has already flipped the box, so its new checked state is the mode to enter.
        binding.moreBox.setOnClickListener { edit(binding.moreBox.isChecked) }
        binding.selectAllBox.setOnClickListener {
            // Select-all rebuilds picked: every current row when checked, none when unchecked.
            picked.clear()
            if (binding.selectAllBox.isChecked) picked.addAll(caches)
            showPicked()
        }
        binding.deleteButton.setOnClickListener {
            if (picked.isEmpty()) return@setOnClickListener
            // toList passes a copy, because delete removes the same rows from picked.
            delete(picked.toList())
            edit(false)
        }
    }

    private fun edit(on: Boolean) {
        editing = on
        // Entering or leaving edit mode always starts with nothing picked and select-all
        // unchecked.
        picked.clear()
        binding.moreBox.isChecked = on
        binding.moreBox.text = if (on) "完成" else "管理"
        binding.selectAllBox.isChecked = false
        binding.bottomBar.visibility = if (on) View.VISIBLE else View.GONE
        showPicked()
    }

    /** Marks the picked rows and counts them on the delete button. */
    private fun showPicked() {
        // Three picked rows read 删除(3); with none picked, the button reads 删除.
        binding.deleteButton.text = if (picked.isEmpty()) "删除" else "删除(${picked.size})"
        binding.recyclerList.adapter?.notifyDataSetChanged()
    }

    /**
     * CacheServer deletes each row through a database of its own, whose changes this page's query
     * does not see, so the rows leave the list here.
     */
    private fun delete(rows: List<CacheModel>) {
        rows.forEach { CacheServer.instance.deleteCache(this, it) }
        // removeAll matches rows by CacheModel's equals.
        caches.removeAll(rows.toSet())
        picked.removeAll(rows.toSet())
        showPicked()
    }

    override fun isReady(): Boolean = true

    override fun initAfterReady() {
        binding.topToolbar.setTitle("我的缓存")
        binding.bottomBar.visibility = View.GONE
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = CacheAdapter()
    }

    override fun loadData() {
        val db = VideoDatabase.getDatabase(this)
        database = db
        // Each emission clears caches and refills it with the new list; the subscription is held
        // in disposables.
        disposables.add(db.cacheDao.observeActive().observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            caches.clear()
            caches.addAll(list)
            binding.recyclerList.adapter?.notifyDataSetChanged()
        })
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_back) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed after super; database stays null if loadData never ran.
        database?.close()
    }

    private inner class CacheAdapter : RecyclerView.Adapter<CacheHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CacheHolder =
                CacheHolder(ItemCacheBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = caches.size

        override fun onBindViewHolder(holder: CacheHolder, position: Int) {
            val cache = caches[position]
            // ext is parsed as JSON on each bind. A null ext leaves media null, so the title falls
            // back to the cache id, and the cover, avatar and name get null.
            val media = cache.ext?.let { GsonFactory.gson.fromJson(it, ContentMediaBean::class.java) }
            holder.binding.tvTitle.text = media?.mediaInfo?.title ?: cache.id
            holder.binding.ivCover.setImageURI(media?.cover?.bestMediumUrl)
            holder.binding.ivAvatar.setImageURI(media?.user?.avatar?.url)
            holder.binding.tvName.text = media?.user?.nickName
            holder.binding.tvDes.text = cache.clarity
            holder.binding.tvStats.setProgress(cache.progress, cache.size)
            // The row's own delete button works whether or not editing is on.
            holder.binding.btnDelete.setOnClickListener { delete(listOf(cache)) }
            holder.binding.checkbox.visibility = if (editing) View.VISIBLE else View.GONE
            holder.binding.checkbox.isSelected = cache in picked
            holder.itemView.setOnClickListener {
                if (editing) {
                    // remove returns false when the row was not picked, so a tap toggles it;
                    // outside edit mode, taps do nothing.
                    if (!picked.remove(cache)) picked.add(cache)
                    showPicked()
                }
            }
        }
    }

    private class CacheHolder(val binding: ItemCacheBinding) : RecyclerView.ViewHolder(binding.root)
}
