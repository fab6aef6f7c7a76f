package com.welraro.vehiclemanagement.util;

/**
 * The log settings' Builder; the app logs nothing through LogUtils, so the settings are not kept.
 */
public class LogUtils {

    /**
     * Each setter returns this so calls can be chained in one expression; none of them changes any
     * state.
     */
    public static class Builder {

        public Builder setLogSwitch(boolean logSwitch) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setBorderSwitch(boolean borderSwitch) {
            return this;
        }

        public Builder setThreadSwitch(boolean threadSwitch) {
            return this;
        }

        public Builder setStackDepth(int stackDepth) {
            return this;
        }
    }
}
