/*
 * Checks that d.a builds a record from JSON text and that toString writes JSON back. Fields with
 * values must survive, while the empty imsi, the null mac and ver must be left out. Null, empty or
 * unparsable input must give a record whose e() is "0", b() is 0 and c() is false.
 */
package com.tencent.android.tpush.stat.b;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Robolectric runner supplies a working org.json; the stubbed android.jar does not have one on
 * a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordTest {

    @Test
    public void recordIsReadFromJsonAndWrittenBackWithoutEmptyFields() throws Exception {
        d record = d.a("{\"imei\":\"860000000000001\",\"imsi\":\"\",\"mac\":null,\"mid\":\"m-42\",\"ts\":1700000000,\"ver\":3,\"guid\":99}");
        assertEquals("m-42", record.e());
        assertEquals(1700000000L, record.b());
        assertEquals(99L, record.a());
        assertTrue(record.c());

        JSONObject json = new JSONObject(record.toString());
        assertEquals("860000000000001", json.getString("imei"));
        assertEquals("m-42", json.getString("mid"));
        assertEquals(99L, json.getLong("guid"));
        assertEquals(1700000000L, json.getLong("ts"));
        assertFalse(json.has("imsi"));
        assertFalse(json.has("mac"));
        assertFalse(json.has("ver"));
    }

    @Test
    public void emptyOrBrokenJsonGivesTheDefaultRecordWithoutAValidMid() {
        // Covers the three inputs that cannot be parsed as a JSON object: null, the empty string
        // and plain text.
        for (String text : new String[]{null, "", "not json"}) {
            d record = d.a(text);
            assertEquals("0", record.e());
            assertEquals(0L, record.b());
            assertFalse(record.c());
        }
    }
}
