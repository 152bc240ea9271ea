/*
 * Pins down ApiClient's JSON helpers: getJsonString returns a key's string only from a top-level
 * object and null otherwise, while isValidJson accepts objects and arrays but not HTML or a bare
 * JSON string.
 */
package com.Live.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void getJsonStringReadsAKeyOfAnObjectOnly() {
        ApiClient client = new ApiClient();
        assertEquals("hi", client.getJsonString("{\"message\": \"hi\"}", "message"));
        assertNull(client.getJsonString("{\"cookie\": \"a\"}", "message"));
        // The object inside the array is not searched, so this gives null.
        assertNull(client.getJsonString("[{\"message\": \"hi\"}]", "message"));
        assertNull(client.getJsonString("<html>", "message"));
    }

    @Test
    public void isValidJsonAcceptsObjectsAndArraysOnly() {
        ApiClient client = new ApiClient();
        assertTrue(client.isValidJson("{}"));
        assertTrue(client.isValidJson("[1]"));
        assertFalse(client.isValidJson("<html>"));
        // A quoted string is valid JSON, yet it is still rejected.
        assertFalse(client.isValidJson("\"text\""));
    }
}
