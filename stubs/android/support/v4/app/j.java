// Stand-in for the Android support library's NotificationCompat (android.support.v4.app.NotificationCompat):
// d is its Builder and e its InboxStyle, handed on to android.app.Notification.Builder/InboxStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class j {

    /** Notification builder. */
    public static class d {
        private final Notification.Builder builder;

        public d(Context ctx) {
            // This uses the platform builder directly, so it needs API 11 or newer, unlike
            // NotificationCompat, which also works below it.
            builder = new Notification.Builder(ctx);
        }

        /** Title. */
        public d a(CharSequence title) { builder.setContentTitle(title); return this; }
        /** Small icon. */
        public d a(int icon) { builder.setSmallIcon(icon); return this; }
        /** Large icon. */
        public d a(Bitmap icon) { builder.setLargeIcon(icon); return this; }
        /** Content intent. */
        public d a(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        /** Auto cancel. */
        public d a(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        /** When. */
        public d a(long when) { builder.setWhen(when); return this; }
        /** Ticker. */
        public d c(CharSequence ticker) { builder.setTicker(ticker); return this; }
        /** Sound. */
        public d a(Uri sound) { builder.setSound(sound); return this; }
        /** Content text. */
        public d b(CharSequence text) { builder.setContentText(text); return this; }
        /** Style. */
        public d a(e style) { builder.setStyle(style.style); return this; }
        /** Number. */
        public d b(int number) { builder.setNumber(number); return this; }
        /** Builds the notification. */
        public Notification a() { return builder.build(); }
    }

    /** Inbox style: one line per message. */
    public static class e {
        final Notification.InboxStyle style = new Notification.InboxStyle();

        public e a(CharSequence line) { style.addLine(line); return this; }
    }
}
