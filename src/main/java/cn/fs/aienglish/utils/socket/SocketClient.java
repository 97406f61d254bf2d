/*
 * Process-wide TCP client that connects on a background thread and sends protobuf Command_Message
 * commands. init stores the server address and the user lid and token, then a new thread shuts any
 * previous event loop group, builds a length-prefixed protobuf pipeline ending in
 * GameIMClientChannelHandler, connects and reports the outcome through a SocketActionListener.
 * That thread then blocks until the channel closes. The send methods write through the shared
 * channelFuture field, so they reach the server only after an init call has assigned it.
 */
package cn.fs.aienglish.utils.socket;

import android.text.TextUtils;

import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.socket.protocal.Protocols;

import com.google.gson.JsonObject;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;

public class SocketClient {

    static SocketClient mSocketClient;

    /**
     * Created on the first call and returned on every later one.
     */
    public static SocketClient getInstence() {
        if (mSocketClient == null) {
            mSocketClient = new SocketClient();
        }
        return mSocketClient;
    }

    /**
     * volatile because the connect thread assigns group and channelFuture while callers on other
     * threads read them in the send and disconnect methods.
     */
    private volatile EventLoopGroup group;
    private volatile ChannelFuture channelFuture;
    private String serverIp;
    private int serverPort;
    private String userLid;
    private String userToken;

    /**
     * Stores the values the connect thread and the send methods use, then starts connecting.
     */
    public void init(String ip, int port, String userLid, String usertoken, SocketActionListener listener) {
        this.serverIp = ip;
        this.serverPort = port;
        this.userLid = userLid;
        this.userToken = usertoken;
        init(listener);
    }

    /**
     * Reuses the address and user values stored by the five-argument init; the listener is called
     * on the new thread, not on the caller's.
     */
    public void init(SocketActionListener listener) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                // A repeated init shuts down the previous connection's event loops first, before a
                // new group replaces the field.
                if (group != null && !group.isShutdown()) {
                    group.shutdownGracefully();
                }
                group = new NioEventLoopGroup();
                try {
                    Bootstrap b = new Bootstrap();
                    b.group(group).channel(NioSocketChannel.class)
                            .option(ChannelOption.TCP_NODELAY, true)
                            .handler(new ChannelInitializer<SocketChannel>() {
                                @Override
                                protected void initChannel(SocketChannel socketChannel) throws Exception {
                                    ChannelPipeline channelPipeline = socketChannel.pipeline();
                                    // Inbound frames start with a 4-byte length at offset 0;
                                    // stripping those 4 bytes hands the protobuf decoder only the
                                    // body, e.g. 00 00 00 0A followed by 10 bytes yields a 10-byte
                                    // message.
                                    channelPipeline.addLast(new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 4, 0, 4));
                                    channelPipeline.addLast(new ProtobufDecoder(Protocols.Command_Message.getDefaultInstance()));
                                    // Outbound runs from tail to head: ProtobufEncoder serializes
                                    // first, then this prepends the 4-byte length, matching the
                                    // inbound framing.
                                    channelPipeline.addLast(new LengthFieldPrepender(4));
                                    channelPipeline.addLast(new ProtobufEncoder());
                                    // A new handler per channel, since each one owns its own Timer
                                    // and idle counter.
                                    channelPipeline.addLast(new GameIMClientChannelHandler());
                                }
                            });

                    // Blocks this thread until the connect attempt finishes, whether it succeeds
                    // or fails.
                    channelFuture = b.connect(serverIp, serverPort).awaitUninterruptibly();
                    if (!channelFuture.isSuccess()) {
                        // String.valueOf turns a null cause message into the text "null" instead
                        // of throwing; the group is then shut down and the thread ends.
                        listener.callback(1, String.valueOf(channelFuture.cause().getMessage()));
                        group.shutdownGracefully();
                        return;
                    }
                    listener.callback(200, "connect success");
                    try {
                        // Keeps the thread waiting for the whole connection lifetime; it returns
                        // when the channel closes, for example after disconnect or the handler's
                        // close on idleness.
                        channelFuture.channel().closeFuture().sync();
                        // The closed connection's own group is shut down; the field may already
                        // hold a newer connection's group.
                        b.config().group().shutdownGracefully();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        group.shutdownGracefully();
                    }
                } catch (Exception e) {
                    FsLog.e(e);
                    e.printStackTrace();
                    group.shutdownGracefully();
                }
            }
        }.start();

    }

    public void disconnect(SocketActionListener listener) {
        if (channelFuture != null) {
            // Success is reported as soon as the disconnect is requested, without waiting on the
            // returned future.
            channelFuture.channel().disconnect();
            if (listener != null)
                listener.callback(200, "socket disconnect success");
        } else {
            if (listener != null)
                listener.callback(1, "socket disconnect error,channelFuture is null...");
        }
        // The group is shut down even when channelFuture was null.
        if (group != null && !group.isShutdown()) {
            group.shutdownGracefully();
        }
    }

    /**
     * Sends an IN_CLASS_ROOM command whose content is JSON with lessonLid, roomLid only when
     * non-empty, and ts in epoch milliseconds. Code 200 means the write was queued, not
     * acknowledged; 1 means no channel; 2 means no connect attempt has assigned channelFuture yet.
     */
    public void sendInClassRoom(String lessonLid, String roomLid, SocketActionListener listener) {
        JsonObject json = new JsonObject();
        json.addProperty("lessonLid", lessonLid);
        if (!TextUtils.isEmpty(roomLid)) {
            json.addProperty("roomLid", roomLid);
        }
        json.addProperty("ts", System.currentTimeMillis());


        if (channelFuture != null) {
            if (channelFuture.channel() != null) {
                // The user lid comes from the value stored by init, not from UserInfoHelper as in
                // the handler.
                channelFuture.channel().writeAndFlush(createCommand(getUserLid(), Protocols.Command_Message.Type.IN_CLASS_ROOM, json.toString()));
                if (listener != null)
                    listener.callback(200, "send in class room success...");
                FsLog.i("Send in classRoom heartBeat, lessonLid : " + lessonLid + " ip : " + serverIp);
            } else {
                if (listener != null)
                    listener.callback(1, "send in class room error,channelFuture.channel() is null...");
                FsLog.e("Send in classRoom heartBeat error, channelFuture.channel() is null");
            }
        } else {
            if (listener != null)
                listener.callback(2, "send in class room error,channelFuture is null...");
            FsLog.e("Send in classRoom heartBeat error, channelFuture is null");
        }

    }

    /**
     * Same result codes as sendInClassRoom; the JSON holds only lessonLid and ts.
     */
    public void sendExitClassRoom(String lessonLid, SocketActionListener listener) {
        JsonObject json = new JsonObject();
        json.addProperty("lessonLid", lessonLid);
        json.addProperty("ts", System.currentTimeMillis());
        if (channelFuture != null) {
            if (channelFuture.channel() != null) {
                channelFuture.channel().writeAndFlush(createCommand(getUserLid(), Protocols.Command_Message.Type.EXIT_CLASS_ROOM, json.toString()));
                FsLog.i("Send exit classRoom heartBeat , lessonLid : " + lessonLid + " ip : " + serverIp);
                if (listener != null)
                    listener.callback(200, "send exit class room success...");
            } else {
                if (listener != null)
                    listener.callback(1, "send exit class room error,channelFuture.channel() is null...");
                FsLog.e("Send exit classRoom heartBeat error, channelFuture.channel() is null");
            }
        } else {
            if (listener != null)
                listener.callback(2, "send exit class room error,channelFuture is null...");
            FsLog.e("Send exit classRoom heartBeat error, channelFuture is null");
        }
    }

    /**
     * Sends str unchanged as the content; failures are only logged, as there is no listener.
     */
    public void sentNetworkDataInClassroom(String roomLid, String lessonLid, String str) {
        if (channelFuture != null) {
            if (channelFuture.channel() != null) {
                channelFuture.channel().writeAndFlush(createCommand(getUserLid(), Protocols.Command_Message.Type.NETWORK_DATA_IN_CLASS_ROOM, str));
                FsLog.i("Send exit classRoom heartBeat , lessonLid : " + lessonLid + " ip : " + serverIp);
            } else {
                FsLog.e("Send exit classRoom heartBeat error, channelFuture.channel() is null");
            }
        } else {
            FsLog.e("Send exit classRoom heartBeat error, channelFuture is null");
        }


    }

    /**
     * Unlike the handler's version, it has no empty check and always builds a message from the
     * given values.
     */
    private Protocols.Command_Message createCommand(String userLid, Protocols.Command_Message.Type type, String content) {
        return Protocols.Command_Message.newBuilder()
                .setUserLid(userLid)
                .setType(type)
                .setContent(content)
                .build();
    }

    /**
     * Set only by the five-argument init; stays null if only init(listener) has run.
     */
    private String getUserLid() {
        return userLid;
    }

    private String getUserToken() {
        return userToken;
    }

    /**
     * Codes used here: 200 for success, 1 for a failed connect or missing channel, 2 for a missing
     * channelFuture.
     */
    public interface SocketActionListener {
        public void callback(int code, String msg);

    }
}
