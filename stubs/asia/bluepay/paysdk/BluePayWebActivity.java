// A stand-in for the BluePay SDK's payment web screen (asia.bluepay.paysdk), which is not served: a
// payment service, so it pays nothing and only hands back the result code it is given.
package asia.bluepay.paysdk;

import android.app.Activity;
import android.content.Intent;

public class BluePayWebActivity extends Activity {
    public static void deliverResult(BluePayWebActivity activity, int resultCode, String message) {
        activity.setResult(resultCode, new Intent().putExtra("msg", message));
    }
}
