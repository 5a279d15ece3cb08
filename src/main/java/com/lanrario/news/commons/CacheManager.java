/*
 * Typed cache entries, each tied to one storage kind and one key name; the two preset entries keep
 * the menu tag data and the news list as serialized object streams. get() reads the key from the
 * chosen storage, get(default) falls back to a given value, and set() writes, or for ObjectStream
 * deletes the entry when given null. ObjectStream entries locate their data through the cachePath
 * in ContextProperties.getConfig(), so that path must be assigned before they are used. Calls on
 * one instance are serialized on that instance's lock.
 */
package com.lanrario.news.commons;

import com.honestwalker.android.APICore.API.bean.MenuTagBean;
import com.honestwalker.android.APICore.API.bean.NewsListBean;
import com.honestwalker.androidutils.IO.ObjectStreamIO;
import com.honestwalker.androidutils.IO.SharedPreferencesLoader;
import com.honestwalker.androidutils.exception.ExceptionUtil;
import com.lanrario.news.context.ContextProperties;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缓存管理器
 * @param <T> 缓存类型
 */
public final class CacheManager<T> {

    private String name;
    private CacheType cacheType;
    /**
     * Held by get and set, so calls on the same instance run one at a time.
     */
    private Object mObjectLock = new Object();

    private enum CacheType {
        ApplicaiontContext, // 应用缓存
        DataBase, // 数据库存储
        ObjectStream, // 文件流存储
        SharedPreferences // 键值对存储
    }

    // 缓存容器
    public static HashMap<String, Object> applicationContextParams = new HashMap<>();
    /**
     * Read and written with ObjectStreamIO under the configured cachePath, using the name as the
     * key.
     */
    public static CacheManager<MenuTagBean> menuTagBeanList = new CacheManager<>(CacheType.ObjectStream, "menuTagBeanList");
    public static CacheManager<ArrayList<NewsListBean>> newsListBeanList = new CacheManager<>(CacheType.ObjectStream, "NewsListBeanList");



    /**
     * Private, so the only instances are the static presets declared above.
     */
    private CacheManager(CacheType cacheType, String name) {
        this.cacheType = cacheType;
        this.name = name;
    }

    /**
     * 获取缓存
     * @return 缓存的对象
     */
    public T get() {
        // Branches on the storage kind; DataBase stores and returns nothing.
        synchronized (mObjectLock) {
            if(CacheType.ApplicaiontContext.equals(cacheType)) {
                return (T) applicationContextParams.get(name);
            } else if(CacheType.SharedPreferences.equals(cacheType)) {
                // The cast to T is unchecked, so only a String-typed entry reads back correctly
                // from this branch.
                String obj = SharedPreferencesLoader.getString(name);
                if(obj != null) {
                    return (T) obj;
                } else {
                    return null;
                }
            } else if(CacheType.DataBase.equals(cacheType)) {
                return null;
            } else if(CacheType.ObjectStream.equals(cacheType)) {
                try {
                    // Any read error, such as no stored data for this name yet, yields null
                    // instead of an exception.
                    return (T) ObjectStreamIO.input(ContextProperties.getConfig().cachePath, name);
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * 获取缓存，没有缓存时返回默认值
     * @param defaultValue 默认值
     * @return 缓存的对象或默认值
     */
    public T get(T defaultValue) {
        synchronized (mObjectLock) {
            if(CacheType.ApplicaiontContext.equals(cacheType)) {
                Object obj = applicationContextParams.get(name);
                if(obj != null) {
                    return (T) obj;
                } else {
                    return defaultValue;
                }
            } else if(CacheType.SharedPreferences.equals(cacheType)) {
                String obj = SharedPreferencesLoader.getString(name);
                if(obj != null) {
                    return (T) obj;
                } else {
                    return defaultValue;
                }
            } else if(CacheType.DataBase.equals(cacheType)) {
                return defaultValue;
            } else if(CacheType.ObjectStream.equals(cacheType)) {
                // ObjectStream entries never read storage here, so this returns the default; use
                // get() to load stored data.
                return defaultValue;
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * 写入缓存
     * @param cacheObj 要缓存的对象
     * @return 总是返回 true
     */
    public boolean set(T cacheObj) {
        synchronized (mObjectLock) {
            if(CacheType.ApplicaiontContext.equals(cacheType)) {
                applicationContextParams.put(name, cacheObj);
            } else if(CacheType.SharedPreferences.equals(cacheType)) {
                // Stored in its string form by concatenation, so a null value is saved as the text
                // "null".
                SharedPreferencesLoader.putString(name, "" + cacheObj);
            } else if(CacheType.DataBase.equals(cacheType)) {
            } else if(CacheType.ObjectStream.equals(cacheType)) {
                try {
                    if(cacheObj == null) {
                        // A null value removes the stored object instead of writing one.
                        ObjectStreamIO.remove(ContextProperties.getConfig().cachePath, name);
                    } else {
                        ObjectStreamIO.output(ContextProperties.getConfig().cachePath, cacheObj, name);
                    }
                } catch (Exception e) {
                    // Write errors are reported through ExceptionUtil and not rethrown.
                    ExceptionUtil.showException(e);
                }
            }
            // Returns true even when a write failed or the storage kind writes nothing.
            return true;
        }
    }

}
