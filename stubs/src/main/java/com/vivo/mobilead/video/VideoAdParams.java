package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ad SDK: the rewarded video's parameters, kept as given.
 */
public class VideoAdParams {

    final String positionId;

    VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final VideoAdParams params;

        public Builder(String positionId) {
            params = new VideoAdParams(positionId);
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
