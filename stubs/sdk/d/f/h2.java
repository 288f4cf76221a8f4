// Stand-in for the push SDK under the name the app uses. The real one registers with a push server
// through Google Play services, which is not here: starting it logs the sender id and app id.
package d.f;

import android.content.Context;
import android.util.Log;

public class h2 {
    public static g H;

    public enum n {
        Notification
    }

    // The builder of the start-up settings: context, listener, display mode.
    public static class g {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public n e;

        public g(Context context, Object listener) {
            a = context;
            b = listener;
        }
    }

    public static void t(Context context, String senderId, String appId, Object listener, Object handler) {
        Log.i("h2", "push started: sender id " + senderId + ", app id " + appId);
    }
}
