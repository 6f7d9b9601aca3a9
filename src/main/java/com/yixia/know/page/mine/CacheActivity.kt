package com.yixia.know.page.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.CacheModel
import app.ui.binding.FragmentCacheBinding
import app.ui.binding.ItemCacheBinding
import com.yixia.know.R
import com.yixia.module.common.core.BaseActivity
import com.yixia.module.video.core.cache.CacheServer
import com.yixia.module.video.core.dao.VideoDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 我的缓存: the videos that CacheServer keeps (table cache), newest first, with their progress;
 * a row's delete button removes the video and its file.
 */
class CacheActivity : BaseActivity() {

    private lateinit var binding: FragmentCacheBinding
    private var database: VideoDatabase? = null
    private val caches = mutableListOf<CacheModel>()

    override fun getLayoutId(): Int = R.layout.fragment_cache

    override fun initView() {
        binding = FragmentCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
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
        database?.close()
    }

    private inner class CacheAdapter : RecyclerView.Adapter<CacheHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CacheHolder =
                CacheHolder(ItemCacheBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = caches.size

        override fun onBindViewHolder(holder: CacheHolder, position: Int) {
            val cache = caches[position]
            holder.binding.tvTitle.text = cache.id
            holder.binding.tvDes.text = cache.clarity
            holder.binding.tvStats.setProgress(cache.progress, cache.size)
            holder.binding.btnDelete.setOnClickListener { CacheServer.instance.deleteCache(this@CacheActivity, cache) }
        }
    }

    private class CacheHolder(val binding: ItemCacheBinding) : RecyclerView.ViewHolder(binding.root)
}
