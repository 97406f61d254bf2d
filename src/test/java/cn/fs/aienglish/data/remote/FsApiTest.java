/*
 * Exercises the Retrofit API from FsRetrofitFactory against local StubServers started once per
 * class. It checks user signatures with and without a token, the User-Agent sent, and how the
 * factory's HTTP_DNS resolves names.
 */
package cn.fs.aienglish.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import cn.fs.aienglish.data.remote.response.UserSigRespMsg;

import java.net.UnknownHostException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.StubServers;

@RunWith(RobolectricTestRunner.class)
public class FsApiTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    private static UserSigRespMsg sig(String token) {
        // toBlocking().first() waits for the observable's first emission, so each call returns one
        // parsed reply.
        return FsRetrofitFactory.getInstance().getFsApi().loadUserSig(token).toBlocking().first();
    }

    @Test
    public void userSigIsGivenForATokenAndRefusedWithout() throws Exception {
        UserSigRespMsg first = sig("token-1");
        assertEquals(200, first.getStatusCode());
        // Different tokens must give different signatures.
        assertNotEquals(first.getData().getSignature(), sig("token-2").getData().getSignature());
        // The second element of the recorded request must equal the factory's user agent.
        assertEquals(FsRetrofitFactory.getInstance().getUserAgent(),
                StubServers.awaitRequest("GET /v1/user/sig", 5000)[1]);

        // An empty token comes back as a 401 reply with null data, not as an error.
        UserSigRespMsg refused = sig("");
        assertEquals(401, refused.getStatusCode());
        assertNull(refused.getData());
    }

    @Test
    public void hostLookupUsesTheFirstAddressAndFallsBackToTheSystemResolver() throws Exception {
        assertEquals("127.0.0.1", FsRetrofitFactory.getInstance().HTTP_DNS.lookup("localhost").get(0).getHostAddress());
        try {
            // The reserved .invalid domain never resolves, so the lookup must throw
            // UnknownHostException; reaching the line after the try fails the test.
            FsRetrofitFactory.getInstance().HTTP_DNS.lookup("no-such-host.invalid");
        } catch (UnknownHostException expected) {
            return;
        }
        throw new AssertionError("an unknown name resolved");
    }
}
