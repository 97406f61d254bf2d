/*
 * Stand-in for the Cocos2d-x game: the start of the program. It launches AppActivity (so that
 * FsApplication starts first) in Robolectric, then runs the script named by -Dcocos.script line by
 * line, as the game would call the helpers, and prints every call, result and native reply.
 */
package stubs.host;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.javascript.AppActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CocosConsole {

    private static final Pattern WORD = Pattern.compile("\\$\\{(\\w+)}");
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    /** Script words: ${name} in a line is replaced by the value set here. */
    public static final Map<String, String> WORDS = new HashMap<>();

    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
        WORDS.put("api", StubServers.apiUrl());
        WORDS.put("hivoice", StubServers.apiUrl());
        WORDS.put("socketPort", String.valueOf(StubServers.socketPort()));
    }

    @Test
    public void start() throws Exception {
        launch();
        try (BufferedReader script = new BufferedReader(new FileReader(System.getProperty("cocos.script")))) {
            run(script, System.out);
        }
    }

    public static void launch() {
        Host.install();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(
                () -> Robolectric.buildActivity(AppActivity.class).setup());
    }

    public static void run(BufferedReader script, PrintStream out) throws Exception {
        String line;
        int number = 0;
        while ((line = script.readLine()) != null) {
            number++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                runLine(substitute(line), out);
            } catch (Exception e) {
                throw new IllegalStateException("script line " + number + " cannot run: " + line, e);
            }
        }
    }

    private static String substitute(String line) {
        Matcher matcher = WORD.matcher(line);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = WORDS.get(matcher.group(1));
            if (value == null) {
                throw new IllegalArgumentException("unknown word " + matcher.group());
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(result).toString();
    }

    private static void runLine(String line, PrintStream out) throws Exception {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(line);
        while (matcher.find()) {
            tokens.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        }
        String target = tokens.remove(0);
        if (target.equals("wait")) {
            Thread.sleep(Long.parseLong(tokens.get(0)));
            return;
        }
        int dot = target.lastIndexOf('.');
        Class<?> type = findClass(target.substring(0, dot));
        String name = target.substring(dot + 1);
        Method method = null;
        for (Method candidate : type.getMethods()) {
            if (candidate.getName().equals(name) && candidate.getParameterCount() == tokens.size()) {
                method = candidate;
            }
        }
        if (method == null) {
            throw new NoSuchMethodException(type.getName() + "." + name + " with " + tokens.size() + " arguments");
        }
        Object[] args = new Object[tokens.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = convert(tokens.get(i), method.getParameterTypes()[i]);
        }
        out.println("> " + type.getSimpleName() + "." + name + "(" + String.join(", ", tokens) + ")");
        Object receiver = Modifier.isStatic(method.getModifiers()) ? null : type.getMethod("getInstance").invoke(null);
        Object result;
        try {
            result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        if (method.getReturnType() != void.class) {
            String shown = result == null || result instanceof String || result.getClass().isPrimitive()
                    || result instanceof Number || result instanceof Boolean ? String.valueOf(result) : GSON.toJson(result);
            WORDS.put("last", String.valueOf(result));
            out.println("= " + shown);
        }
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : new String[] {"", "cn.fs.aienglish.cocos.", "stubs.host."}) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException e) {
                // next prefix
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static Object convert(String value, Class<?> type) throws Exception {
        if (type == String.class) {
            return value;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(value);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(value);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == String[].class) {
            return value.isEmpty() ? new String[0] : value.split(",");
        } else if (type == float[].class) {
            String[] parts = value.isEmpty() ? new String[0] : value.split(",");
            float[] floats = new float[parts.length];
            for (int i = 0; i < parts.length; i++) {
                floats[i] = Float.parseFloat(parts[i]);
            }
            return floats;
        } else if (type == byte[].class) {
            return Files.readAllBytes(Paths.get(value));
        }
        return GSON.fromJson(value, type);
    }
}
