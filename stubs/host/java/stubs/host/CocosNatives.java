/*
 * Stand-in for the Cocos2d-x engine's side of the helpers' native methods. The Robolectric shadows
 * of the helpers (nested here, one per helper) call reply(): each reply is printed as
 * "native <Helper>.<method>(<args>)" and kept in a queue that tests can await.
 */
package stubs.host;

import java.util.ArrayList;
import java.util.List;

public class CocosNatives {

    private static final List<String> mReplies = new ArrayList<>();

    public static void reply(String helper, String method, Object... args) {
        StringBuilder line = new StringBuilder("native ").append(helper).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ", ").append(format(args[i]));
        }
        String reply = line.append(')').toString();
        System.out.println(reply);
        synchronized (mReplies) {
            mReplies.add(reply);
            mReplies.notifyAll();
        }
    }

    static String format(Object arg) {
        return arg instanceof byte[] ? "byte[" + ((byte[]) arg).length + "]" : String.valueOf(arg);
    }

    /**
     * Takes the first reply that starts with the prefix (the "native " before it left out), waiting
     * at most timeoutMs for it; null when none came.
     */
    public static String await(String prefix, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (mReplies) {
            while (true) {
                for (int i = 0; i < mReplies.size(); i++) {
                    if (mReplies.get(i).startsWith("native " + prefix)) {
                        return mReplies.remove(i);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                mReplies.wait(left);
            }
        }
    }

    public static void clear() {
        synchronized (mReplies) {
            mReplies.clear();
        }
    }
}
