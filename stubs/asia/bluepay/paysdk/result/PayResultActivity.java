// A stand-in for the BluePay SDK's result screen (asia.bluepay.paysdk.result), which is not served:
// the app's BasePayResultActivity does its work.
package asia.bluepay.paysdk.result;

import app.lanrevan.BasePayResultActivity;

public class PayResultActivity extends BasePayResultActivity {
}
