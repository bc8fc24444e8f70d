/*
 * Checks decryption of the bundled array.json asset: with the app's configPassword, getConfigValue
 * yields the local image host address. A malformed input or a wrong password makes decrypt throw,
 * and getConfigValue then returns an empty string instead of passing the error on.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringDecryptorTest {

    @Test
    public void wrongFormatOrPasswordFailsAndTheConfigValueIsEmpty() {
        ShayariApplication app = (ShayariApplication) RuntimeEnvironment.getApplication();
        String config = app.readAssetText(app, "array.json");
        assertEquals("http://localhost:8765/MILO/ZENTRIX.", app.getConfigValue(config));

        // Input in the wrong format fails with IllegalArgumentException; well-formed input under a
        // wrong password fails with some RuntimeException.
        assertThrows(IllegalArgumentException.class, () -> StringDecryptor.decrypt(app.configPassword, "a]b"));
        assertThrows(RuntimeException.class, () -> StringDecryptor.decrypt("wrong password", config));
        app.configPassword = "wrong password";
        assertEquals("", app.getConfigValue(config));
    }
}
