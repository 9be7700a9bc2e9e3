package org.infobip.mobile.messaging.resources;

public final class R {
    public static final class drawable {
        public static final int mm_ic_button_accept = 0x7f080216;
        public static final int mm_ic_button_decline = 0x7f080217;

        private drawable() {
        }
    }

    public static final class string {
        public static final int mm_button_accept = 0x7f140318;
        public static final int mm_button_cancel = 0x7f140319;
        public static final int mm_button_decline = 0x7f14031a;
        public static final int mm_button_open = 0x7f14031b;
        public static final int mm_button_settings = 0x7f14031c;
        public static final int mm_post_notifications_settings_message = 0x7f14031d;
        public static final int mm_post_notifications_settings_title = 0x7f14031e;

        private string() {
        }
    }

    private R() {
    }
}
