/*
 * Netty inbound handler for one connection carrying protobuf Command_Message objects. When the
 * channel becomes active it sends an AUTH command whose content is the JSON {"usertoken": token}.
 * When an AUTH message comes back, it starts pinging every 2 seconds on its Timer. Every inbound
 * message resets an idle counter that idle-state events raise, and once the counter passes 4 the
 * channel is closed, which in turn cancels the Timer in channelInactive.
 */
package cn.fs.aienglish.utils.socket;

import android.text.TextUtils;

import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.socket.protocal.Protocols;

import com.google.gson.JsonObject;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.Timer;
import java.util.TimerTask;

public class GameIMClientChannelHandler extends SimpleChannelInboundHandler<Protocols.Command_Message> {

    /**
     * Idle events seen since the last inbound message; only channelRead0 sets it back to 0.
     */
    private int unConnectCount = 0;
    /**
     * One Timer per handler; after cancel() in channelInactive it cannot schedule again, so one
     * instance serves one connection.
     */
    Timer timer = new Timer();

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("usertoken", getUserToken());
        // If the user lid or the token is empty, createCommand returns null and no AUTH goes out,
        // so no AUTH reply arrives and pinging never starts.
        sendCommand(ctx, createCommand(getUserLid(), Protocols.Command_Message.Type.AUTH, json.toString()));
        FsLog.d("Send Auth heartBeat ");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // Stops the ping task so it no longer writes to this closed context.
        timer.cancel();
        FsLog.i("disconnect with server.");
        if (ctx.channel() != null) {
            FsLog.d("socket disconnect with server. channel id:{}", ctx.channel().id());
        } else {
            FsLog.d("socket disconnect with server. channel is null");
        }
    }

    @Override
    protected void channelRead0(final ChannelHandlerContext ctx, Protocols.Command_Message message) throws Exception {
        // The server answered, so idle periods counted so far no longer mean a lost connection.
        unConnectCount = 0;
        switch (message.getType()) {
            case AUTH:
                FsLog.i("command resp data " + message.getContent());
                // after auth, keep pinging the server every 2 seconds
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Protocols.Command_Message cmd = createCommand(getUserLid(), Protocols.Command_Message.Type.PING, "ping");
                        sendCommand(ctx, cmd);
                    }
                }, 0, 2 * 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void userEventTriggered(final ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            // The check comes before the increment: five idle events raise the counter from 0 to
            // 5, and a sixth with no message read in between closes the channel.
            if (unConnectCount > 4) {
                FsLog.e("client connect status is disconnect.");
                ctx.close();
            } else {
                IdleStateEvent event = (IdleStateEvent) evt;
                switch (event.state()) {
                    case READER_IDLE:
                        FsLog.w("read timeout!");
                        ++unConnectCount;
                        break;
                    case WRITER_IDLE:
                        FsLog.w("write timeout!");
                        // A ping goes out on write idleness, yet it still counts, since only an
                        // inbound message resets the counter.
                        sendCommand(ctx, createCommand(getUserLid(), Protocols.Command_Message.Type.PING, "ping"));
                        ++unConnectCount;
                        break;
                    case ALL_IDLE:
                        FsLog.w("read&&write timeout!");
                        ++unConnectCount;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        ctx.flush();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Closing makes the channel inactive, so channelInactive runs and cancels the ping Timer.
        super.exceptionCaught(ctx, cause);
        cause.printStackTrace();
        ctx.close();
    }


    private void sendCommand(ChannelHandlerContext ctx, Protocols.Command_Message cmd) {
        // A null command from createCommand's empty check is dropped without writing.
        if (cmd == null) return;
        ctx.write(cmd);
        ctx.flush();
    }


    private Protocols.Command_Message createCommand(String userLid, Protocols.Command_Message.Type type, String content) {
        if (TextUtils.isEmpty(userLid) || TextUtils.isEmpty(content)) return null;
        return Protocols.Command_Message.newBuilder()
                .setUserLid(userLid)
                .setType(type)
                .setContent(content)
                .build();
    }

    private String getUserLid() {
        return UserInfoHelper.getInstance().getUserLid();
    }

    private String getUserToken() {
        return UserInfoHelper.getInstance().getUserToken();
    }
}
