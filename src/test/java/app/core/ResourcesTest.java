/*
 * Checks the app's layouts and custom view attributes under Robolectric. Every layout XML must
 * inflate in English, Thai and Chinese, and one dialog must show the label and selection icon that
 * its XML sets on a form item.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mobile.app.mcdelivery.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ralnotra.th.view.form.GeneralFormItem;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Built once with the default qualifiers, for the test that needs no language switch.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyLayoutInflatesInEachLanguage() throws Exception {
        for (String language : new String[] {"en", "th", "zh"}) {
            RuntimeEnvironment.setQualifiers(language);
            // A fresh inflater after setQualifiers, so its context picks up the new language's
            // resources.
            LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
            // Lists the source layout folder relative to the working directory, so the test must
            // run from the module root; a file such as dialog_delivery_setting.xml maps to the
            // R.layout field dialog_delivery_setting.
            for (String file : new File("src/main/res/layout").list()) {
                String name = file.replace(".xml", "");
                try {
                    // Attaching to a FrameLayout gives the root real layout params; a runtime
                    // failure is rethrown naming the layout and the language.
                    inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(inflater.getContext()), true);
                } catch (RuntimeException e) {
                    throw new AssertionError("layout " + name + " in " + language, e);
                }
            }
        }
    }

    @Test
    public void customViewsReadTheirAttributesByTheIdsInAttrIds() {
        // form_address is a GeneralFormItem whose label and selection icon come from attributes
        // set in the layout, read here under the default English resources.
        View dialog = inflater.inflate(R.layout.dialog_delivery_setting, null);
        GeneralFormItem address = dialog.findViewById(R.id.form_address);
        assertEquals("Address", address.tvField.getText().toString());
        assertEquals(View.VISIBLE, address.ivSelection.getVisibility());
    }
}
