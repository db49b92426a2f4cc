package com.google.android.gms.measurement.internal;

/** Stand-in for an analytics SDK's client: zzay() gives its log, whose channels write to android.util.Log. */
public class zzgk {

    private final Logs logs = new Logs();

    public Logs zzay() {
        return logs;
    }

    /** The client's log: zzd() debug, zzj() info, zzk() warning. */
    public static class Logs {

        public Channel zzd() {
            return new Channel(android.util.Log.DEBUG);
        }

        public Channel zzj() {
            return new Channel(android.util.Log.INFO);
        }

        public Channel zzk() {
            return new Channel(android.util.Log.WARN);
        }
    }

    /** One level of the log. */
    public static class Channel {

        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            android.util.Log.println(priority, "zzgk", message);
        }
    }
}
