/*
 * Checks what application start leaves behind, and the file round trip of the column cache; no
 * server runs in these tests.
 */
package com.lanrario.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.honestwalker.android.APICore.API.bean.MenuTagBean;
import com.honestwalker.android.APICore.IO.ServerConfigLoader;
import com.lanrario.news.commons.CacheManager;
import com.lanrario.news.context.ContextProperties;
import com.lanrario.news.context.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLoadsAppAndServerConfigs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // ConfigLoader has turned cachePath objectcache into an absolute folder inside the app
        // cache dir.
        assertEquals(new File(app.getCacheDir(), "objectcache").getAbsolutePath(), ContextProperties.getConfig().cachePath);
        // The host comes from the test server_config.xml, and request paths are appended to it.
        assertEquals("http://localhost:18080/api/", ServerConfigLoader.getHost());
    }

    @Test
    public void columnCacheIsReadBackFromCachePathAndNullRemovesIt() {
        // set writes the parsed bean to a file named menuTagBeanList under cachePath; get reads it
        // back, so the name A survives.
        CacheManager.menuTagBeanList.set(new Gson().fromJson("{tags:[{tag_id:'1',name:'A'}]}", MenuTagBean.class));
        File file = new File(ContextProperties.getConfig().cachePath, "menuTagBeanList");
        assertTrue(file.isFile());
        assertEquals("A", CacheManager.menuTagBeanList.get().getTags().get(0).getName());

        // Setting null deletes the file rather than storing a null, and get then returns null.
        CacheManager.menuTagBeanList.set(null);
        assertFalse(file.exists());
        assertNull(CacheManager.menuTagBeanList.get());
    }
}
