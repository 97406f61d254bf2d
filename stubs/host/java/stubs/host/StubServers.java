/*
 * Stand-in for the servers the app talks to, all on 127.0.0.1 with ports chosen at start: the
 * lesson API (user signature, app config, uploads) and the speech-scoring API over HTTP, each
 * request printed as "api <- METHOD path"; the classroom socket server (4-byte length, then a
 * Command_Message), each command printed as "classroom <- TYPE userLid content".
 */
package stubs.host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.fs.aienglish.utils.socket.protocal.Protocols.Command_Message;

import de.sciss.jump3r.Main;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServers {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();

    /** Each request as {"METHOD uri", User-Agent}, for tests to await. */
    private static final LinkedBlockingQueue<String[]> REQUESTS = new LinkedBlockingQueue<>();

    /** Each classroom command as "TYPE userLid content", for tests to await. */
    private static final LinkedBlockingQueue<String> COMMANDS = new LinkedBlockingQueue<>();

    private static HttpServer mHttp;
    private static Channel mClassroom;
    private static Path mFiles;

    /** Starts the servers once and points the app's settings at them. */
    public static synchronized void start() throws IOException {
        if (mHttp != null) {
            return;
        }
        mFiles = Files.createTempDirectory("stub-files");
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mHttp.createContext("/", StubServers::handle);
        mHttp.start();
        System.setProperty("fs.api.url", apiUrl());
        System.setProperty("fs.hivoice.url", apiUrl());
        mClassroom = new ServerBootstrap().group(new NioEventLoopGroup(1)).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 4, 0, 4),
                                new ProtobufDecoder(Command_Message.getDefaultInstance()),
                                new LengthFieldPrepender(4), new ProtobufEncoder(), new Classroom());
                    }
                }).bind("127.0.0.1", 0).syncUninterruptibly().channel();
    }

    public static int socketPort() {
        return ((InetSocketAddress) mClassroom.localAddress()).getPort();
    }

    /** Takes the next classroom command that starts with the prefix, waiting at most timeoutMs; null when none came. */
    public static String awaitCommand(String prefix, long timeoutMs) throws InterruptedException {
        return awaitFirst(COMMANDS, command -> command.startsWith(prefix), timeoutMs);
    }

    /** Takes queued items until one matches, waiting at most timeoutMs in all; null when none came. */
    private static <T> T awaitFirst(LinkedBlockingQueue<T> queue, Predicate<T> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        T item;
        while ((item = queue.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (match.test(item)) {
                return item;
            }
        }
        return null;
    }

    /** AUTH with a non-empty usertoken is answered AUTH {"code":200}; an empty one closes the connection. */
    private static class Classroom extends SimpleChannelInboundHandler<Command_Message> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Command_Message message) {
            String command = message.getType() + " " + message.getUserLid() + " " + message.getContent();
            System.out.println("classroom <- " + command);
            COMMANDS.add(command);
            if (message.getType() == Command_Message.Type.AUTH) {
                JsonObject content = JsonParser.parseString(message.getContent()).getAsJsonObject();
                if (!content.has("usertoken") || content.get("usertoken").getAsString().isEmpty()) {
                    ctx.close();
                    return;
                }
                ctx.writeAndFlush(message.toBuilder().setContent("{\"code\":200}").build());
            }
        }
    }

    /** Takes the next request whose "METHOD uri" starts with the prefix, waiting at most timeoutMs; null when none came. */
    public static String[] awaitRequest(String prefix, long timeoutMs) throws InterruptedException {
        return awaitFirst(REQUESTS, request -> request[0].startsWith(prefix), timeoutMs);
    }

    public static String apiUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        System.out.println("api <- " + method + " " + exchange.getRequestURI());
        REQUESTS.add(new String[] {method + " " + exchange.getRequestURI(), exchange.getRequestHeaders().getFirst("User-Agent")});
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.equals("/v1/user/sig")) {
                answer(exchange, userSig(exchange.getRequestHeaders().getFirst("usertoken")));
            } else if (path.equals("/v4/app/config")) {
                String token = exchange.getRequestHeaders().getFirst("usertoken");
                answer(exchange, token == null || token.isEmpty() ? status(401) : appConfig(exchange.getRequestURI().getQuery()));
            } else if (path.equals("/upload/fs/image") || path.equals("/upload/fs/audio")) {
                answer(exchange, upload(parts(exchange, body).get("upload_file")));
            } else if (path.equals("/eval/mp3")) {
                answer(exchange, eval(parts(exchange, body).get("voice")));
            } else if (path.startsWith("/files/") && Files.isRegularFile(mFiles.resolve(path.substring(7)))) {
                send(exchange, 200, Files.readAllBytes(mFiles.resolve(path.substring(7))));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    private static JsonObject status(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("statusText", code == 200 ? "OK" : "error");
        return answer;
    }

    private static JsonObject userSig(String token) throws Exception {
        if (token == null || token.isEmpty()) {
            return status(401);
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        StringBuilder signature = new StringBuilder("sig-");
        for (int i = 0; i < 16; i++) {
            signature.append(String.format("%02x", digest[i]));
        }
        JsonObject data = new JsonObject();
        data.addProperty("signature", signature.toString());
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject appConfig(String query) throws IOException {
        String appClient = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("app_client=")) {
                appClient = pair.substring("app_client=".length());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("appClient", appClient);
        data.addProperty("isCheckVersion", false);
        data.add("score_calculate_list", JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/host/java/stubs/host/score_calculate_list.json")), StandardCharsets.UTF_8)));
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject upload(byte[] file) throws IOException {
        if (file == null) {
            return status(400);
        }
        Path saved = Files.createTempFile(mFiles, "upload", "");
        Files.write(saved, file);
        JsonObject data = new JsonObject();
        data.addProperty("path", apiUrl() + "/files/" + saved.getFileName());
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    /** Scores 0..100 by the loudness of the decoded voice: silence near 0, speech level high. */
    private static JsonObject eval(byte[] voice) throws IOException {
        JsonObject answer = new JsonObject();
        if (voice == null) {
            return answer;
        }
        short[] samples = decodeMp3(voice);
        double sum = 0;
        for (short sample : samples) {
            sum += (sample / 32768.0) * (sample / 32768.0);
        }
        double db = samples.length == 0 || sum == 0 ? -100 : 10 * Math.log10(sum / samples.length);
        answer.addProperty("score", Math.max(0, Math.min(100, Math.round((db + 60) * 2))));
        return answer;
    }

    /** Decodes mp3 bytes with jump3r to 16-bit samples (the first channel). */
    public static short[] decodeMp3(byte[] mp3) throws IOException {
        File in = File.createTempFile("voice", ".mp3", mFiles.toFile());
        File out = new File(in.getPath() + ".wav");
        Files.write(in.toPath(), mp3);
        new Main().run(new String[] {"--silent", "--decode", in.getPath(), out.getPath()});
        Host.Wav wav = Host.Wav.read(out.getPath());
        short[] samples = new short[wav.pcm.length / 2 / wav.channels];
        for (int i = 0; i < samples.length; i++) {
            int at = i * 2 * wav.channels;
            samples[i] = (short) (wav.pcm[at] & 0xff | wav.pcm[at + 1] << 8);
        }
        return samples;
    }

    private static Map<String, byte[]> parts(HttpExchange exchange, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.US_ASCII);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Matcher name = PART_NAME.matcher(new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8));
            if (name.find()) {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headersEnd + 4, next - 2 - headersEnd - 4);
                parts.put(name.group(1), content.toByteArray());
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
