/*
 * Exercises ApiManager's two listener outcomes against the shared test backend. The first test
 * checks that an error answer reaches response together with its code and message. The second
 * checks that a connection failure reaches showMsg and never response.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTestSupport;
import app.network.callback.ApiListener;
import co.ralnotra.th.net.result.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    private BaseResponse answer;
    private String code;
    private String failure;

    /**
     * Records whichever outcome arrives; JUnit builds a new test object for each test, so these
     * fields start out null every time.
     */
    private final ApiListener listener = new ApiListener() {
        @Override
        public void response(BaseResponse response, String returnCode) {
            answer = response;
            code = returnCode;
        }

        @Override
        public void showMsg(String msg) {
            failure = msg;
        }
    };

    @Test
    public void anErrorCodeReachesTheListenerWithTheServersMessage() {
        AppTestSupport.backend();
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).forgotPassword("nobody@example.com", listener);
        AppTestSupport.waitUntil("the answer", () -> answer != null);
        assertEquals("0107", code);
        assertTrue(answer.getMessage().length() > 0);
    }

    @Test
    public void aServerThatCantBeReachedEndsInShowMsg() {
        AppTestSupport.backend();
        // Waiting happens inside whileOffline, so the unreachable port is still set when the
        // interceptor reads the property on OkHttp's thread.
        AppTestSupport.whileOffline(() -> {
            ApiManager.getInstance(RuntimeEnvironment.getApplication()).getAddressList(listener);
            AppTestSupport.waitUntil("the failure", () -> failure != null);
        });
        assertNotNull(failure);
        assertEquals(null, answer);
    }
}
