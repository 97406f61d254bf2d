/*
 * Tests SocketClient against the socket server of StubServers, reading the results it reports to a
 * listener as "code msg" strings on a blocking queue. Before each test the static singleton is
 * cleared and the user lid and token are set. The last test drives GameIMClientChannelHandler
 * alone in an EmbeddedChannel to check idle handling.
 */
package cn.fs.aienglish.utils.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.utils.socket.protocal.Protocols;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.timeout.IdleStateEvent;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {

    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final SocketClient.SocketActionListener listener = (code, msg) -> answers.add(code + " " + msg);

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    @Before
    public void newClient() {
        // Clearing the static field makes getInstence build a new client for each test.
        SocketClient.mSocketClient = null;
        UserInfoHelper.getInstance().setUserLid("u1");
        UserInfoHelper.getInstance().setUserToken("token-1");
    }

    private String answer() throws InterruptedException {
        // Null if no result arrives within 5 s.
        return answers.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void connectAuthPingEnterAndExitReachTheClassroom() throws Exception {
        SocketClient client = SocketClient.getInstence();
        client.init("127.0.0.1", StubServers.socketPort(), "u1", "token-1", listener);
        assertEquals("200 connect success", answer());
        // After connecting, the client sends AUTH with the user lid and a JSON token, then a PING.
        assertEquals("AUTH u1 {\"usertoken\":\"token-1\"}", StubServers.awaitCommand("AUTH", 5000));
        assertEquals("PING u1 ping", StubServers.awaitCommand("PING", 5000));

        client.sendInClassRoom("lesson-1", "room-1", listener);
        assertTrue(answer().startsWith("200 "));
        String in = StubServers.awaitCommand("IN_CLASS_ROOM", 5000);
        // Only the start is checked because more JSON fields follow the room id.
        assertTrue(in, in.startsWith("IN_CLASS_ROOM u1 {\"lessonLid\":\"lesson-1\",\"roomLid\":\"room-1\""));

        client.sendExitClassRoom("lesson-1", listener);
        assertTrue(answer().startsWith("200 "));
        client.disconnect(listener);
        assertTrue(answer().startsWith("200 "));
        assertNotNull(StubServers.awaitCommand("EXIT_CLASS_ROOM u1 {\"lessonLid\":\"lesson-1\"", 5000));
    }

    @Test
    public void aClosedConnectionStopsItsThreads() throws Exception {
        SocketClient client = SocketClient.getInstence();
        client.init("127.0.0.1", StubServers.socketPort(), "u1", "token-1", listener);
        assertEquals("200 connect success", answer());
        // The client's private channel future is read by reflection; after the channel closes, its
        // event loop group must terminate within 10 s.
        Field future = SocketClient.class.getDeclaredField("channelFuture");
        future.setAccessible(true);
        Channel channel = ((ChannelFuture) future.get(client)).channel();
        channel.close();
        assertTrue(channel.eventLoop().parent().awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void connectWhereNothingListensAnswersCode1() throws Exception {
        int port;
        // Binding port 0 takes a free port; closing it at once leaves a port where nothing
        // listens.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        SocketClient.getInstence().init("127.0.0.1", port, "u1", "token-1", listener);
        assertTrue(answer().startsWith("1 "));
    }

    @Test
    public void callsBeforeAnyConnectAnswerErrors() throws Exception {
        // Before init, entering or leaving a room reports code 2 and disconnecting reports code 1.
        SocketClient.getInstence().sendInClassRoom("lesson-1", "room-1", listener);
        assertTrue(answer().startsWith("2 "));
        SocketClient.getInstence().sendExitClassRoom("lesson-1", listener);
        assertTrue(answer().startsWith("2 "));
        SocketClient.getInstence().disconnect(listener);
        assertTrue(answer().startsWith("1 "));
    }

    @Test
    public void idleTimesCountOnlySinceTheServerLastAnswered() {
        EmbeddedChannel channel = new EmbeddedChannel(new GameIMClientChannelHandler());
        Protocols.Command_Message answer = Protocols.Command_Message.newBuilder().setUserLid("u1")
                .setType(Protocols.Command_Message.Type.PING).setContent("pong").build();
        // Eight idle events, each followed by a PING answer, leave the channel open, because each
        // answer restarts the count.
        for (int i = 0; i < 8; i++) {
            channel.pipeline().fireUserEventTriggered(IdleStateEvent.READER_IDLE_STATE_EVENT);
            channel.writeInbound(answer);
        }
        assertTrue(channel.isOpen());
        // Six idle events with no answer in between close it.
        for (int i = 0; i < 6; i++) {
            channel.pipeline().fireUserEventTriggered(IdleStateEvent.READER_IDLE_STATE_EVENT);
        }
        assertFalse(channel.isOpen());
    }
}
