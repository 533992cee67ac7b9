/*
 * Robolectric tests that check the generated R class against the packaged resources. Every field
 * of each nested R class must map back to its own type and name, colours whose name ends in hex
 * digits must hold that colour, and one resource of each kind must load through ordinary Context
 * and Resources calls. All tests share the application context and resources.
 */
package com.belrenor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String expected = "com.belrenor.sdk:" + type.getSimpleName() + "/" + field.getName();
                // The fields are static, so getInt(null) reads each resource ID without an
                // instance.
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Pins the total number of IDs, so adding or removing any resource fails here until the
        // number is updated.
        assertEquals(739, count);
    }

    @Test
    public void colourNamedByHexHasThatValue() throws Exception {
        for (Field field : R.color.class.getFields()) {
            String hex = field.getName().substring(field.getName().lastIndexOf('_') + 1);
            // Suffixes after the last underscore that are not exactly 6 or 8 lowercase hex digits
            // are skipped.
            if (hex.matches("[0-9a-f]{6}|[0-9a-f]{8}")) {
                // Six digits get opaque alpha, so a suffix "ff0000" gives 0xffff0000. Eight digits
                // keep their own alpha, and the int cast matches getColor's signed result.
                long argb = Long.parseLong(hex, 16) | (hex.length() == 6 ? 0xff000000L : 0);
                assertEquals(field.getName(), (int) argb, resources.getColor(field.getInt(null), null));
            }
        }
    }

    @Test
    public void eachTypeLoadsAsACallerLoadsIt() throws Exception {
        assertEquals("Cancel", context.getString(R.string.sdm_btn_cancel));
        assertEquals(48, resources.getDimensionPixelSize(R.dimen.sdm_confirm_dialog_btn_height));
        assertEquals(0, resources.getDrawable(R.drawable.sdm_core_icon_close, null).getAlpha());
        assertTrue(LayoutInflater.from(context).inflate(R.layout.sdm_confirm, null) instanceof FrameLayout);

        // Values come back in this array's order, so index 0 is singleLine and index 1 is
        // includeFontPadding.
        TypedArray style = context.obtainStyledAttributes(R.style.sdm_myoffer_single_line_nofontpadding,
                new int[] {android.R.attr.singleLine, android.R.attr.includeFontPadding});
        assertTrue(style.getBoolean(0, false));
        assertFalse(style.getBoolean(1, true));
        style.recycle();

        XmlResourceParser paths = resources.getXml(R.xml.sdm_file_paths);
        // Skips the document-start event and any others until the root element is reached.
        while (paths.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
    }
}
