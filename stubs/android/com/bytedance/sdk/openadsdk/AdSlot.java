// Stand-in for the ad SDK's AdSlot (the ad SDK is not served): only what the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Ignores its argument, unlike the SDK's builder, which stores the code id.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
