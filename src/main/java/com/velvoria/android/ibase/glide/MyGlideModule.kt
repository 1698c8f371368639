/*
 * Configures Glide at startup by shrinking or enlarging its default memory cache and bitmap pool
 * according to the device's currently available memory. It also makes ARGB_8888 the default decode
 * format and sets a 500 MiB disk cache, preferring external cache storage when it exists. No
 * custom components are registered.
 */
package com.velvoria.android.ibase.glide

import android.app.ActivityManager
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.request.RequestOptions

import java.io.File

class MyGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val memoryCacheScreens = 2f
        // Starts from Glide's calculated defaults, with the memory cache sized to hold about two
        // screens of pixels; these defaults are then scaled below.
        val builderMemory: MemorySizeCalculator.Builder = MemorySizeCalculator.Builder(context).setMemoryCacheScreens(memoryCacheScreens)
        val calculator = builderMemory.build()
        val defaultBitmapPoolSize = calculator.getBitmapPoolSize()
        val defaultMemoryCacheSize = calculator.memoryCacheSize

        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Dividing by 1048576 converts available bytes to MiB, so 300 MiB free gives 300.
        val mgetMemorySize = (memoryInfo.availMem / 1048576).toInt()
        var scale = 1.2
        // The checks run in order and each smaller threshold overrides the last, so the lowest
        // matching band wins: 700 MiB keeps 1.2, 500 gives 1.0, 200 gives 0.8, 100 gives 0.5.
        if (mgetMemorySize < 650) {
            scale = 1.0
        }
        if (mgetMemorySize < 350) {
            scale = 0.8
        }
        if (mgetMemorySize < 150) {
            scale = 0.5
        }
        // For example, a 10 MiB default pool with scale 0.8 becomes 8 MiB.
        val customBitmapPoolSize = (defaultBitmapPoolSize * scale).toLong()
        val customMemoryCacheSize = (defaultMemoryCacheSize * scale).toLong()

        val requestOptions: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888) //设置Bitmap编码格式
        builder.setDefaultRequestOptions(requestOptions)
        // Set memory cache
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        // Set bitmap pool
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        //设置磁盘内存.
        val externalCacheDir: File? = context.externalCacheDir
        // externalCacheDir is null when shared storage is unavailable, so the cache then falls
        // back to internal storage under the same "glide" folder name and 500 MiB cap, which still
        // fits in an Int.
        if (externalCacheDir == null) {
            builder.setDiskCache(InternalCacheDiskCacheFactory(context, "glide", 500 * 1024 * 1024)) //外部存储不可用时使用内部存储
        } else {
            builder.setDiskCache(DiskLruCacheFactory(externalCacheDir.path, "glide", 500 * 1024 * 1024))
        }

    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

    }
}
