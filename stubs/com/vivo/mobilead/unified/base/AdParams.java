package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK's ad parameters (the SDK is served by no registry here): the
 * position id and the settings the project's ads ask for.
 */
public class AdParams {
    private final String positionId;
    private final int refreshIntervalSeconds;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        /** A placeholder loads at once, so no fetch outlasts any timeout. */
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        /** The placeholder fills its container in either orientation. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        /** The placeholder plays no video. */
        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
