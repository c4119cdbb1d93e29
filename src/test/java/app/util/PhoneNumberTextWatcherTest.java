/*
 * Types keys into an EditText one at a time, so the watcher reformats after every key, then checks
 * the grouping that results.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTextWatcherTest {

    private static String type(String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PhoneNumberTextWatcher());
        // One append per key, as typing does; "0x812-" keeps only the digits 0812 and groups them
        // as "08 12".
        for (char c : keys.toCharArray()) {
            field.append(String.valueOf(c));
        }
        return field.getText().toString();
    }

    @Test
    public void groupsDigitsAsTwoFourFour() {
        assertEquals("08 1234 5678", type("0812345678"));
    }

    @Test
    public void dropsWhatIsNotADigit() {
        assertEquals("08 12", type("0x812-"));
    }
}
