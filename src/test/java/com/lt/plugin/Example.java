/*
 * Prints, rather than asserts, the app's string resources under Robolectric: each public static
 * field of R.string and com.lt.plugin.imei.R.string with its id and resolved text, then the
 * trimmed UTF-8 text of the raw resource xapp_ym_plugins.
 */
package com.lt.plugin;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void printResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> c : new Class<?>[] {R.string.class, com.lt.plugin.imei.R.string.class}) {
            System.out.println(c.getName());
            for (Field f : c.getFields()) {
                // getInt(null) reads a static int field without an instance; a non-static or
                // non-int field would throw here.
                int id = f.getInt(null);
                System.out.println("  " + f.getName() + " " + id + " " + res.getString(id));
            }
        }
        try (InputStream in = res.openRawResource(R.raw.xapp_ym_plugins)) {
            // The whole stream is read and decoded as UTF-8; trim drops surrounding whitespace
            // such as a trailing newline.
            System.out.println("xapp_ym_plugins: " + new String(in.readAllBytes(), UTF_8).trim());
        }
    }
}
