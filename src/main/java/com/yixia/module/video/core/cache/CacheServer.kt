/*
 * Queues video downloads on a shared background executor and records each one in the local Room
 * database before handing it to a CacheExecutor. startDownload picks a source by index and derives
 * a cache file name from an MD5 of media id and clarity plus the URL's extension. It stores an
 * initial CacheModel row, marks it status 1 and replaces its url with the one RemoteCacheServer
 * returns, then notifies listeners and starts a CacheTask. Task callbacks are relayed to every
 * registered listener. deleteCache undoes this: it resets executor state, deletes the file and
 * removes the row.
 */
package com.yixia.module.video.core.cache

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.data.CacheModel
import com.app.video.player.core.task.CacheExecutor
import com.app.video.player.core.task.CacheListener
import com.app.video.player.core.task.CacheTask
import app.helper.AppContext
import app.helper.CacheDirectory
import app.json.adapter.GsonFactory
import com.ixrorel.basic.utils.MD5
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.video.core.dao.VideoDatabase
import com.yixia.module.video.core.interfaces.RemoteCacheServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

// 缓存管理器
class CacheServer private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance and shares
         * one listener list and one executor.
         */
        val instance by lazy { CacheServer() }

        private fun downloadVideo(
            bean: ContentMediaVideoBean,
            index: Int,
            context: Context,
            server: CacheServer
        ) {
            // A missing source list or a null entry at that index ends the download silently, with
            // nothing written.
            val source = bean.mediaVideo.sources?.get(index) ?: return
            val playUrl = source.playUrl
            // 去掉查询参数后取文件扩展名
            val ext = playUrl?.replace("\\?.*".toRegex(), "")
                ?.let {
                    // The dot counts only if it follows the last slash, so "a/v.mp4" gives ".mp4",
                    // while "x.com/a/v" gives "" because its only dot lies in the host.
                    val dot = it.lastIndexOf(".")
                    if (dot > it.lastIndexOf("/")) it.substring(dot) else ""
                }
            // The same media and clarity always map to the same file name, matching the (id,
            // clarity) key used for the database row and executor reset.
            val cacheFile =
                CacheDirectory().getCacheFile(context, "caches", MD5.md5String("${bean.mediaId}|${source.clarity}") + ext) ?: return
            // 创建一个初始状态的缓存对象; ext keeps the answer (title, cover, author) for the cache page
            val cacheModel = CacheModel(
                bean.mediaId,
                source.clarity ?: "",
                0,
                playUrl,
                cacheFile.path
            ).also { it.ext = GsonFactory.gson.toJson(bean) }

            // getDatabase builds a new Room instance on each call, and use closes it when the
            // block ends.
            VideoDatabase.getDatabase(context).use {
                // 插入
                try {
                    // The row is first stored with status 0 and updated afterwards. If the insert,
                    // the url lookup or the update throws, the method returns before any listener
                    // or task runs.
                    it.cacheDao.insert(cacheModel)
                    cacheModel.status = 1
                    cacheModel.url =
                        ARouter.getInstance().navigation(RemoteCacheServer::class.java).getCacheUrl(playUrl)
                    it.cacheDao.update(cacheModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            for (listener in server.listeners) {
                listener.onStart(cacheModel)
            }
            // The task is started only after the row has been saved with status 1 and the resolved
            // url.
            server.startTask(context, cacheModel)
        }

        private fun removeCache(
            server: CacheServer,
            cacheModel: CacheModel,
            context: Context
        ) {
            // 还原状态
            server.executor.reset(cacheModel.id, cacheModel.clarity)
            // 删除本地文件
            cacheModel.path?.let {
                File(it).delete()
            }
            // 从数据库中删除数据
            VideoDatabase.getDatabase(context).use {
                it.cacheDao.delete(cacheModel.id, cacheModel.clarity)
            }
        }
    }

    /**
     * The copy-on-write list lets callbacks iterate over a snapshot while other threads add or
     * remove listeners, without ConcurrentModificationException.
     */
    private val listeners: MutableList<CacheListener> = CopyOnWriteArrayList()

    private var executor = CacheExecutor()

    private fun startTask(context: Context, cacheModel: CacheModel) {
        executor.execute(
            CacheTask(context, cacheModel, object : CacheListener {
                override fun onStart(cacheModel: CacheModel) {
                    for (listener in listeners) {
                        listener.onStart(cacheModel)
                    }
                }

                override fun onResume(cacheModel: CacheModel) {
                    for (listener in listeners) {
                        listener.onResume(cacheModel)
                    }
                }

                override fun onStop(cacheModel: CacheModel) {
                    for (listener in listeners) {
                        listener.onStop(cacheModel)
                    }
                }
            })
        )
    }

    /**
     * 设置监听
     */
    fun addListener(listener: CacheListener?) {
        // Null and already registered listeners are ignored, so a listener gets each event only
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun startDownload(context: Context, position: Int, bean: ContentMediaVideoBean?) {
        // With a null bean, nothing is queued.
        bean ?: return
        AppContext.getExecutor().submit {
            downloadVideo(
                bean,
                position,
                context,
                this@CacheServer
            )
        }
    }

    /**
     * 移除监听
     */
    fun removeListener(listener: CacheListener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    /**
     * 移除缓存视频记录
     */
    fun deleteCache(context: Context?, cacheModel: CacheModel) {
        val notNullContext = context ?: return
        // Entries without a path are ignored, so only records that have a file get removed.
        cacheModel.path ?: return
        AppContext.getExecutor().submit {
            removeCache(
                this@CacheServer,
                cacheModel,
                notNullContext
            )
        }
    }


}
