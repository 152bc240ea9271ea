/*
 * Checks SecurePreferences against the plain shared preferences file it writes: a value
 * round-trips, neither key nor value shows in the file, putting null leaves the file empty, and a
 * reader with another secret gets CryptoException instead of a value.
 */
package com.Live.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesValuesUnderEncryptedNamesAndNullRemoves() {
        SecurePreferences preferences = new SecurePreferences(context, "test", "secret", true);
        preferences.put("name", "value");
        assertEquals("value", preferences.get("name"));

        // getAll().toString() lists every stored key and value, so a plain name or value would
        // show up in this string.
        String file = context.getSharedPreferences("test", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(file, file.contains("name") || file.contains("value"));

        preferences.put("name", null);
        assertNull(preferences.get("name"));
        // A size of 0 shows that null deletes the entry rather than storing an encrypted null.
        assertEquals(0, context.getSharedPreferences("test", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void anotherSecretCannotReadTheValue() {
        new SecurePreferences(context, "test", "secret", false).put("name", "value");
        // Uses the same file as the writer above, so only the secret differs.
        SecurePreferences other = new SecurePreferences(context, "test", "other secret", false);
        assertThrows(CryptoException.class, () -> other.get("name"));
    }
}
