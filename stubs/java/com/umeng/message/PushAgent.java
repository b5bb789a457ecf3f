// Stand-in for the Umeng push agent: no push service here; the device token is made on the device, aliases live in memory.
package com.umeng.message;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private final Set<String> aliases = new HashSet<>();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        // Succeeds at once on the calling thread with a random token made anew for each process,
        // where Umeng registers with its server asynchronously.
        callback.onSuccess(deviceToken);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.add(type + ":" + alias);
        callBack.onMessage(true, "alias added");
    }

    public boolean hasAlias(String alias, String type) {
        return aliases.contains(type + ":" + alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = aliases.remove(type + ":" + alias);
        callBack.onMessage(removed, removed ? "alias deleted" : "alias not found");
    }
}
