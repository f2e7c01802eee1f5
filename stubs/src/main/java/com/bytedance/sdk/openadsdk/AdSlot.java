// Stand-in for the CSJ/Pangle ad SDK (not served by any registry; ads are not rebuilt): which ad a
// load asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private AdSlot() {}

    public static final class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
