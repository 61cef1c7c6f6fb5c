/*
 * Tests OpenIdClient against a fake Binder service that takes the service's place. The fake
 * records the transaction code and the three strings the client sends, then replies with a fixed
 * answer. setUp gives the app a known signature, so the hash the client sends can be checked.
 * requestId hands the fake to the client's connection callback before calling getOpenId, so no
 * real service is bound. The tests cover the request fields, the returned id, and an empty or null
 * reply giving an empty string.
 */
package openid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OpenIdClientTest {

    /** Stands in the OpenID service's place: records the request and answers with a fixed id. */
    static class FakeOpenIdService extends Binder {
        /**
         * answer is the reply string; the other fields hold what the last transaction carried.
         */
        final String answer;
        int code;
        String packageName, signatureHash, appId;

        FakeOpenIdService(String answer) {
            this.answer = answer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface("com.heytap.openid.IOpenID");
            packageName = data.readString();
            signatureHash = data.readString();
            appId = data.readString();
            reply.writeNoException();
            reply.writeString(answer);
            return true;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The app's only signature becomes the ASCII bytes of "abc", so the hash the client
        // computes is a known value.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("abc".getBytes(StandardCharsets.US_ASCII))};
    }

    private String requestId(FakeOpenIdService service, String appId) throws Exception {
        OpenIdClient client = new OpenIdClient();
        // Delivers the fake Binder through the connection callback itself, standing in for a
        // completed bind, so getOpenId talks to the fake.
        client.connection.onServiceConnected(new ComponentName(context, "OpenIdService"), service);
        return client.getOpenId(context, appId);
    }

    @Test
    public void sendsPackageSha1AndAppIdAndReturnsTheReply() throws Exception {
        FakeOpenIdService service = new FakeOpenIdService("open-id-42");
        assertEquals("open-id-42", requestId(service, "app-7"));
        // The client uses transaction code 1 and sends this app's own package name.
        assertEquals(1, service.code);
        assertEquals(context.getPackageName(), service.packageName);
        // SHA1("abc")
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", service.signatureHash);
        assertEquals("app-7", service.appId);
    }

    @Test
    public void emptyOrNullReplyGivesEmptyString() throws Exception {
        // A null reply and an empty reply both come back as "".
        assertEquals("", requestId(new FakeOpenIdService(""), "app-7"));
        assertEquals("", requestId(new FakeOpenIdService(null), "app-7"));
    }
}
