// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): UIKit feature switches (here the group-channel input options).
package com.sendbird.uikit.model.configurations;

public final class UIKitConfig {
    private static final ChannelConfig GROUP_CHANNEL = new ChannelConfig();
    private UIKitConfig() {}
    public static ChannelConfig getGroupChannelConfig() { return GROUP_CHANNEL; }

    public static final class ChannelConfig {
        private final Input input = new Input();
        public Input getInput() { return input; }
    }

    public static final class Input {
        private boolean enableDocument = true;
        private boolean enableCamera = true;
        private boolean enableGallery = true;
        public boolean getEnableDocument() { return enableDocument; }
        public void setEnableDocument(boolean v) { enableDocument = v; }
        public boolean getEnableCamera() { return enableCamera; }
        public void setEnableCamera(boolean v) { enableCamera = v; }
        public boolean getEnableGallery() { return enableGallery; }
        public void setEnableGallery(boolean v) { enableGallery = v; }
    }
}
