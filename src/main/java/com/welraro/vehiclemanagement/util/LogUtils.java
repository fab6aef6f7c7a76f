package com.welraro.vehiclemanagement.util;

/**
 * Holds the log settings; they are set once through the Builder.
 */
public class LogUtils {

    private static boolean logSwitch = true;
    private static String tag = null;
    private static boolean borderSwitch = true;
    private static boolean threadSwitch = true;
    private static int stackDepth = 1;

    public static class Builder {

        public Builder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }

        public Builder setTag(String tag) {
            LogUtils.tag = tag;
            return this;
        }

        public Builder setBorderSwitch(boolean borderSwitch) {
            LogUtils.borderSwitch = borderSwitch;
            return this;
        }

        public Builder setThreadSwitch(boolean threadSwitch) {
            LogUtils.threadSwitch = threadSwitch;
            return this;
        }

        public Builder setStackDepth(int stackDepth) {
            LogUtils.stackDepth = stackDepth;
            return this;
        }
    }
}
