/*
 * Calls RequestService's mac-code request against the server and checks the Message the service
 * sends to its ResponseHandler, both for a normal reply and for a server that cannot be reached.
 * Replies arrive on the main looper, which waitFor drives.
 */
package com.sylevo.caibo.service;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.ResponseHandler;
import com.sylevo.caibo.db.HongBao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestServiceTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Collected in arrival order; only the first reply is checked.
     */
    private final List<Message> replies = new ArrayList<>();
    private final ResponseHandler handler = new ResponseHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Copied because the looper recycles a Message after handling it, which would clear
            // the fields the asserts read.
            replies.add(Message.obtain(msg));
        }
    };

    @Test
    public void theMacCodeReplyCarriesTheHongBao() {
        RequestService.getInstance().requestMacCode("460001234567890", "sid", "20260101120000", "2", "ab12", handler);
        assertTrue(waitFor(() -> !replies.isEmpty()));
        // The what, arg1 and obj values the handler receives for a successful reply; obj is the
        // parsed HongBao.
        Message reply = replies.get(0);
        assertEquals(0, reply.what);
        assertEquals(294, reply.arg1);
        HongBao hongBao = (HongBao) reply.obj;
        assertEquals("0", hongBao.result);
        assertEquals("A 5 yuan red packet for new users", hongBao.hbawardInfo);
    }

    @Test
    public void anUnreachableServerRepliesWithTheNetworkErrorCode() {
        // Stopping the server first makes the connection fail, so the only reply carries the error
        // code in what.
        serverRule.server.stop();
        RequestService.getInstance().requestMacCode("460001234567890", "sid", "20260101120000", "2", "ab12", handler);
        assertTrue(waitFor(() -> !replies.isEmpty()));
        assertEquals(602, replies.get(0).what);
    }
}
