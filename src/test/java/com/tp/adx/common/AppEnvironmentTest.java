/*
 * Robolectric tests for AppEnvironment: each one first stores the application context in
 * GlobalInner, then checks the package name, country and debug flag that AppEnvironment reports,
 * including which directory's tp_debug_mode.flag file turns debug mode on.
 */
package com.tp.adx.common;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import com.tp.adx.sdk.common.GlobalInner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppEnvironmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void flag(File dir) throws Exception {
        // The directory tree is created first so that createNewFile does not fail on a missing
        // parent directory.
        dir.mkdirs();
        new File(dir, "tp_debug_mode.flag").createNewFile();
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void buildsFromTheAppContext() throws Exception {
        GlobalInner.getInstance().setContext(context);
        AppEnvironment env = AppEnvironment.getInstance();
        assertEquals(context.getPackageName(), env.packageName);
        // The de-rDE qualifier sets the region, so the expected country is DE.
        assertEquals("DE", env.country);
        assertFalse(env.debugMode);
        flag(downloads());
        // A new instance is built here because the singleton above was created before the flag
        // file existed.
        assertTrue(new AppEnvironment().debugMode);
    }

    @Test
    public void usesCacheWhenUnmountedAndRemovableUnlessNoContext() throws Exception {
        GlobalInner.getInstance().setContext(context);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        flag(downloads());
        // With storage unmounted and removable, the flag in Downloads is expected to be ignored,
        // so only the cache-directory flag counts.
        assertFalse(new AppEnvironment().debugMode);
        flag(context.getCacheDir());
        assertTrue(new AppEnvironment().debugMode);
        // Clearing the shared context should leave country null, and it also leaves GlobalInner
        // empty for any later test.
        GlobalInner.getInstance().setContext(null);
        assertNull(new AppEnvironment().country);
    }
}
