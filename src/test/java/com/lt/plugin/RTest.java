/*
 * Checks the app's Resources under Robolectric in three ways. Every string id in both R.string
 * classes maps back to its field name and to its expected text. Chosen library strings have fixed
 * values. The raw plugin list has exact contents.
 */
package com.lt.plugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyStringResolvesUnderItsNameToItsText() throws Exception {
        // The relative path resolves against the working directory, so the test must run from the
        // module root; the file is read as plain text, not parsed as XML.
        String own = Files.readString(Path.of("src/main/res/values/strings.xml"));
        for (Class<?> c : new Class<?>[] {R.string.class, com.lt.plugin.imei.R.string.class}) {
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                assertEquals(f.getName(), res.getResourceEntryName(id));
                // Takes the text between name="…"> and the next '<'; for example
                // name="app_name">Demo< yields group 1 "Demo".
                Matcher m = Pattern.compile("name=\"" + f.getName() + "\">([^<]*)<").matcher(own);
                // Names absent from the module's own strings.xml come from other packages, so only
                // non-empty text is required for them.
                if (m.find()) {
                    assertEquals(m.group(1), res.getString(id));
                } else {
                    assertFalse(f.getName(), res.getString(id).isEmpty());
                }
            }
        }
    }

    @Test
    public void libraryStringsComeFromTheirPackages() {
        // The expected text ends in a single ellipsis character, not three dots.
        assertEquals("Search…", res.getString(R.string.abc_search_hint));
        assertEquals("999+", res.getString(R.string.status_bar_notification_info_overflow));
        assertEquals("This app may not work correctly without the requested permissions.",
                res.getString(R.string.rationale_ask));
        assertEquals("Permissions Required", res.getString(com.lt.plugin.imei.R.string.title_settings_dialog));
    }

    @Test
    public void rawListHoldsTheBundledPlugins() throws Exception {
        try (InputStream in = res.openRawResource(R.raw.xapp_ym_plugins)) {
            // Compared after trimming, so only the exact one-element JSON array passes.
            assertEquals("[\"com.lt.plugin.imei\"]", new String(in.readAllBytes(), UTF_8).trim());
        }
    }
}
