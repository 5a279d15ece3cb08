/*
 * Fills the shared ContextProperties object by reflection. Each child element of the root of
 * config.xml names a public field, and the element's trimmed text is parsed to suit the field's
 * type. After that, cachePath is made into an absolute folder under the app cache dir, which is
 * created.
 */
package com.lanrario.news.context;

import android.content.Context;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * <p> 读取应用配置 assets/config.xml 到 ContextProperties，每个元素对应同名字段
 */
public class ConfigLoader {

    public static void load(Context context) throws Exception {
        ContextProperties config = ContextProperties.getConfig();
        InputStream in = context.getAssets().open("config.xml");
        try {
            for (Object child : new SAXBuilder().build(in).getRootElement().getChildren()) {
                Element element = (Element) child;
                // getField finds only public fields, so an element without a matching field throws
                // NoSuchFieldException and stops the load.
                Field field = ContextProperties.class.getField(element.getName());
                String value = element.getTextTrim();
                if (field.getType() == int.class) {
                    // Text that is not a number throws NumberFormatException here.
                    field.setInt(config, Integer.parseInt(value));
                } else if (field.getType() == long.class) {
                    field.setLong(config, Long.parseLong(value));
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(config, Boolean.parseBoolean(value));
                } else {
                    field.set(config, value);
                }
            }
        } finally {
            in.close();
        }
        // 缓存目录位于应用自己的缓存目录下
        File cacheDir = new File(context.getCacheDir(), config.cachePath);
        cacheDir.mkdirs();
        // For example, a cachePath of objectcache ends as the absolute path of objectcache inside
        // getCacheDir(), as AppStartTest checks.
        config.cachePath = cacheDir.getAbsolutePath();
    }
}
