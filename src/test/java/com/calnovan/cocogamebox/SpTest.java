/*
 * Checks that the sp helpers store ints and strings in the private gamebox preferences file and
 * read them back. A missing key reads back a default, and a stored key counts as present even when
 * its value is an empty string.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpTest {
    @Test
    public void valuesAreSavedInTheGameboxFileAndReadBack() {
        Context cx = App.menu();
        // Before any write, a missing key reads as an empty string and zero.
        assertFalse(sp.sp_exits(cx, "name"));
        assertEquals("", sp.spRead_string(cx, "name"));
        assertEquals(0, sp.spRead_int(cx, "score"));
        sp.spAdd_string(cx, "name", "coco");
        sp.spAdd_int(cx, "score", 42);
        assertTrue(sp.sp_exits(cx, "name"));
        assertEquals("coco", sp.spRead_string(cx, "name"));
        assertEquals(42, sp.spRead_int(cx, "score"));
        assertEquals(42, cx.getSharedPreferences("gamebox", Context.MODE_PRIVATE).getInt("score", 0));
        sp.spAdd_string(cx, "name", "");
        assertTrue("a stored empty string still exists", sp.sp_exits(cx, "name"));
    }
}
