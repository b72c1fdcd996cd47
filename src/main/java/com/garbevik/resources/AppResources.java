/*
 * Mirrors selected resource ids from the package's generated R class as public int constants. They
 * are grouped by resource type into nested classes for layouts, drawables, view ids, strings and
 * raw files. Each value is read from R when its nested class is initialized, so it always equals
 * the current build's id. The Android build assigns resource ids and can change them between
 * builds, so use them for lookups in the running app, never for saving. Removing a resource breaks
 * compilation of its line here, and a new resource can't be reached through this class until a
 * line is added.
 */
package com.garbevik.resources;

public final class AppResources {

    public final static class LayoutRes {

        /**
         * Tab layouts come in an active and an inactive form, matching the tab_n_active and
         * tab_n_inactive view ids in IdRes by name.
         */
        public static final int active_tab = R.layout.active_tab;
        public static final int inactive_tab = R.layout.inactive_tab;
        public static final int autopromotion_layout = R.layout.autopromotion_layout;
        public static final int basic_shop_fragment = R.layout.basic_shop_fragment;
        public static final int buy_button = R.layout.buy_button;
        public static final int free_shop = R.layout.free_shop;
        public static final int full_shop_fragment = R.layout.full_shop_fragment;
        public static final int google_shop = R.layout.google_shop;
        /**
         * The four numbered product button layouts, i to iv, sit beside the four inapp entries in
         * StringRes and the four inapp button ids in IdRes. No code in this class ties them
         * together, so any pairing is made by whatever code reads them.
         */
        public static final int product_button_i = R.layout.product_button_i;
        public static final int product_button_ii = R.layout.product_button_ii;
        public static final int product_button_iii = R.layout.product_button_iii;
        public static final int product_button_iv = R.layout.product_button_iv;
        public static final int product_button_tapjoy_direct_play = R.layout.product_button_tapjoy_direct_play;
        public static final int product_button_tapjoy_offerwall = R.layout.product_button_tapjoy_offerwall;
        public static final int product_info = R.layout.product_info;
        public static final int shop_activity_layout = R.layout.shop_activity_layout;
        public static final int special_shop_fragment = R.layout.special_shop_fragment;
        public static final int tapjoy_nonmanaged_layout = R.layout.tapjoy_nonmanaged_layout;
        public static final int tapjoy_offerwall_button = R.layout.tapjoy_offerwall_button;
        public static final int todays_offer = R.layout.todays_offer;
        public static final int app_rate = R.layout.app_rate;
    }

    /**
     * Drawable ids, which Resources.getDrawable and ImageView.setImageResource accept. The Google
     * Play services button images come as one base id plus one id for each of the disabled,
     * focused, normal and pressed suffixes, in dark and light variants, for both icon and text
     * buttons. The rest are logos, the rate buttons and the todays offer cross icon and
     * background.
     */
    public final static class DrawableRes {

        public static final int theme_rounded_corners = R.drawable.theme_rounded_corners;
        public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
        public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
        public static final int common_google_signin_btn_icon_dark_disabled = R.drawable.common_google_signin_btn_icon_dark_disabled;
        public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
        public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
        public static final int common_google_signin_btn_icon_dark_pressed = R.drawable.common_google_signin_btn_icon_dark_pressed;
        public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
        public static final int common_google_signin_btn_icon_light_disabled = R.drawable.common_google_signin_btn_icon_light_disabled;
        public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
        public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
        public static final int common_google_signin_btn_icon_light_pressed = R.drawable.common_google_signin_btn_icon_light_pressed;
        public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_disabled = R.drawable.common_google_signin_btn_text_dark_disabled;
        public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
        public static final int common_google_signin_btn_text_dark_pressed = R.drawable.common_google_signin_btn_text_dark_pressed;
        public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_disabled = R.drawable.common_google_signin_btn_text_light_disabled;
        public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
        public static final int common_google_signin_btn_text_light_pressed = R.drawable.common_google_signin_btn_text_light_pressed;
        public static final int common_ic_googleplayservices = R.drawable.common_ic_googleplayservices;
        public static final int common_plus_signin_btn_icon_dark = R.drawable.common_plus_signin_btn_icon_dark;
        public static final int common_plus_signin_btn_icon_dark_disabled = R.drawable.common_plus_signin_btn_icon_dark_disabled;
        public static final int common_plus_signin_btn_icon_dark_focused = R.drawable.common_plus_signin_btn_icon_dark_focused;
        public static final int common_plus_signin_btn_icon_dark_normal = R.drawable.common_plus_signin_btn_icon_dark_normal;
        public static final int common_plus_signin_btn_icon_dark_pressed = R.drawable.common_plus_signin_btn_icon_dark_pressed;
        public static final int common_plus_signin_btn_icon_light = R.drawable.common_plus_signin_btn_icon_light;
        public static final int common_plus_signin_btn_icon_light_disabled = R.drawable.common_plus_signin_btn_icon_light_disabled;
        public static final int common_plus_signin_btn_icon_light_focused = R.drawable.common_plus_signin_btn_icon_light_focused;
        public static final int common_plus_signin_btn_icon_light_normal = R.drawable.common_plus_signin_btn_icon_light_normal;
        public static final int common_plus_signin_btn_icon_light_pressed = R.drawable.common_plus_signin_btn_icon_light_pressed;
        public static final int common_plus_signin_btn_text_dark = R.drawable.common_plus_signin_btn_text_dark;
        public static final int common_plus_signin_btn_text_dark_disabled = R.drawable.common_plus_signin_btn_text_dark_disabled;
        public static final int common_plus_signin_btn_text_dark_focused = R.drawable.common_plus_signin_btn_text_dark_focused;
        public static final int common_plus_signin_btn_text_dark_normal = R.drawable.common_plus_signin_btn_text_dark_normal;
        public static final int common_plus_signin_btn_text_dark_pressed = R.drawable.common_plus_signin_btn_text_dark_pressed;
        public static final int common_plus_signin_btn_text_light = R.drawable.common_plus_signin_btn_text_light;
        public static final int common_plus_signin_btn_text_light_disabled = R.drawable.common_plus_signin_btn_text_light_disabled;
        public static final int common_plus_signin_btn_text_light_focused = R.drawable.common_plus_signin_btn_text_light_focused;
        public static final int common_plus_signin_btn_text_light_normal = R.drawable.common_plus_signin_btn_text_light_normal;
        public static final int common_plus_signin_btn_text_light_pressed = R.drawable.common_plus_signin_btn_text_light_pressed;
        /**
         * Logo suffixes and the recommendation_ and friendly_name_ suffixes in StringRes mostly
         * match. However, this class has a logo for 4p1b but no strings for it, and strings for mq
         * and p1b but no logos.
         */
        public static final int logo_4p1c = R.drawable.logo_4p1c;
        public static final int logo_4p1city = R.drawable.logo_4p1city;
        public static final int logo_4p1w = R.drawable.logo_4p1w;
        public static final int logo_4p1b = R.drawable.logo_4p1b;
        public static final int logo_gts = R.drawable.logo_gts;
        public static final int logo_mmquiz = R.drawable.logo_mmquiz;
        public static final int logo_pwr = R.drawable.logo_pwr;
        public static final int logo_wib = R.drawable.logo_wib;
        public static final int logo_wtp = R.drawable.logo_wtp;
        public static final int logo_wts = R.drawable.logo_wts;
        public static final int logo_wtw = R.drawable.logo_wtw;
        public static final int rate_button = R.drawable.rate_button;
        public static final int rate_cancel_button = R.drawable.rate_cancel_button;
        public static final int todays_offer_cross_icon = R.drawable.todays_offer_cross_icon;
        public static final int todays_offer_bg = R.drawable.todays_offer_bg;
    }

    /**
     * View ids, which findViewById accepts. The list is flat: the first block holds short generic
     * names such as none, dark, light and auto, and the rest name views from the shop, tab,
     * product, offer and rate layouts.
     */
    public final static class IdRes {

        public static final int none = R.id.none;
        public static final int slide = R.id.slide;
        public static final int dark = R.id.dark;
        public static final int light = R.id.light;
        public static final int adjust_height = R.id.adjust_height;
        public static final int adjust_width = R.id.adjust_width;
        public static final int bevel = R.id.bevel;
        public static final int miter = R.id.miter;
        public static final int round = R.id.round;
        public static final int hybrid = R.id.hybrid;
        public static final int normal = R.id.normal;
        public static final int satellite = R.id.satellite;
        public static final int terrain = R.id.terrain;
        public static final int icon_only = R.id.icon_only;
        public static final int standard = R.id.standard;
        public static final int wide = R.id.wide;
        public static final int auto = R.id.auto;
        public static final int holo_dark = R.id.holo_dark;
        public static final int holo_light = R.id.holo_light;
        public static final int production = R.id.production;
        public static final int sandbox = R.id.sandbox;
        public static final int strict_sandbox = R.id.strict_sandbox;
        public static final int test = R.id.test;
        public static final int buyButton = R.id.buyButton;
        public static final int selectionDetails = R.id.selectionDetails;
        public static final int match_parent = R.id.match_parent;
        public static final int wrap_content = R.id.wrap_content;
        public static final int book_now = R.id.book_now;
        public static final int buy_now = R.id.buy_now;
        public static final int buy_with = R.id.buy_with;
        public static final int buy_with_google = R.id.buy_with_google;
        public static final int donate_with = R.id.donate_with;
        public static final int donate_with_google = R.id.donate_with_google;
        public static final int android_pay = R.id.android_pay;
        public static final int android_pay_dark = R.id.android_pay_dark;
        public static final int android_pay_light = R.id.android_pay_light;
        public static final int android_pay_light_with_border = R.id.android_pay_light_with_border;
        public static final int classic = R.id.classic;
        public static final int logo_only = R.id.logo_only;
        public static final int google_wallet_classic = R.id.google_wallet_classic;
        public static final int google_wallet_grayscale = R.id.google_wallet_grayscale;
        public static final int google_wallet_monochrome = R.id.google_wallet_monochrome;
        public static final int grayscale = R.id.grayscale;
        public static final int monochrome = R.id.monochrome;
        public static final int app_icon = R.id.app_icon;
        public static final int button_get_app_container = R.id.button_get_app_container;
        public static final int app_desc_text = R.id.app_desc_text;
        public static final int app_name_text = R.id.app_name_text;
        /**
         * Tabs are numbered pairs, tab_n_inactive and tab_n_active for n from 1 to 3, so each tab
         * has one id in each form.
         */
        public static final int tab_1_inactive = R.id.tab_1_inactive;
        public static final int tab_2_inactive = R.id.tab_2_inactive;
        public static final int tab_3_inactive = R.id.tab_3_inactive;
        /**
         * The three free shop containers have separate ids, so findViewById or a fragment
         * transaction can target each one on its own within a single layout.
         */
        public static final int free_shop_fragment_container1 = R.id.free_shop_fragment_container1;
        public static final int free_shop_fragment_container2 = R.id.free_shop_fragment_container2;
        public static final int free_shop_fragment_container3 = R.id.free_shop_fragment_container3;
        public static final int full_shop_main_container = R.id.full_shop_main_container;
        public static final int fragment_container = R.id.fragment_container;
        public static final int tab_1_active = R.id.tab_1_active;
        public static final int tab_2_active = R.id.tab_2_active;
        public static final int tab_3_active = R.id.tab_3_active;
        public static final int google_button = R.id.google_button;
        public static final int full_shop_button = R.id.full_shop_button;
        public static final int tapjoy_button = R.id.tapjoy_button;
        public static final int shop_title = R.id.shop_title;
        public static final int outer_container = R.id.outer_container;
        public static final int google_shop_left_column = R.id.google_shop_left_column;
        public static final int basic_shop_main_container = R.id.basic_shop_main_container;
        public static final int basic_shop_buttons_container = R.id.basic_shop_buttons_container;
        public static final int button_price = R.id.button_price;
        /**
         * The inapp button ids are declared in the order 1, 3, 2, 4. The order has no effect,
         * because each constant is read from R on its own.
         */
        public static final int inapp1_button = R.id.inapp1_button;
        public static final int inapp3_button = R.id.inapp3_button;
        public static final int inapp2_button = R.id.inapp2_button;
        public static final int inapp4_button = R.id.inapp4_button;
        public static final int button_text = R.id.button_text;
        public static final int button_item = R.id.button_item;
        public static final int coins_image = R.id.coins_image;
        public static final int button3 = R.id.button3;
        public static final int direct_play_button = R.id.direct_play_button;
        public static final int offerwall_button = R.id.offerwall_button;
        public static final int button1 = R.id.button1;
        public static final int product_desc = R.id.product_desc;
        public static final int button_h1 = R.id.button_h1;
        public static final int button_h2 = R.id.button_h2;
        /**
         * These view ids use camel case, while the matching strings in StringRes use underscores,
         * such as today_offer_h1 for todayOfferH1.
         */
        public static final int todayOfferContainer = R.id.todayOfferContainer;
        public static final int todayOfferImage = R.id.todayOfferImage;
        public static final int todayOfferH1 = R.id.todayOfferH1;
        public static final int todayOfferLabel1 = R.id.todayOfferLabel1;
        public static final int todayOfferLabel2 = R.id.todayOfferLabel2;
        public static final int todaysOfferClose = R.id.todaysOfferClose;
        /**
         * The rate ids sit beside the app_rate layout and the rate_button and rate_cancel_button
         * drawables; rate_cancel_button exists both here and in DrawableRes as two different ids.
         */
        public static final int rate_app_header_text = R.id.rate_app_header_text;
        public static final int rate_app_button = R.id.rate_app_button;
        public static final int rate_remind_button = R.id.rate_remind_button;
        public static final int rate_cancel_button = R.id.rate_cancel_button;
    }

    /**
     * String ids, which Context.getString and Resources.getString accept. A string holding
     * placeholders needs the getString(id, formatArgs) overload; which entries have placeholders
     * is set in the string resources, not here.
     */
    public final static class StringRes {

        /**
         * Strings from the Google Play services library, mirrored so they can be reached through
         * this class alongside the app's own strings.
         */
        public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
        public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
        public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
        public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
        public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = R.string.common_open_on_phone;
        public static final int common_signin_button_text = R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
        public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
        public static final int basic_shop_button_store_text = R.string.basic_shop_button_store_text;
        public static final int coins_text = R.string.coins_text;
        /**
         * These are two plain string ids rather than one plurals resource. Choosing between them
         * is left to the caller, for example singular for 1 and plural for 3.
         */
        public static final int day_singular = R.string.day_singular;
        public static final int day_plural = R.string.day_plural;
        /**
         * The recommendation_ and friendly_name_ blocks list the same twelve suffixes in the same
         * order, so each suffix has one string of each kind.
         */
        public static final int recommendation_gts = R.string.recommendation_gts;
        public static final int recommendation_pwr = R.string.recommendation_pwr;
        public static final int recommendation_wtp = R.string.recommendation_wtp;
        public static final int recommendation_wts = R.string.recommendation_wts;
        public static final int recommendation_wtw = R.string.recommendation_wtw;
        public static final int recommendation_4p1city = R.string.recommendation_4p1city;
        public static final int recommendation_4p1w = R.string.recommendation_4p1w;
        public static final int recommendation_4p1c = R.string.recommendation_4p1c;
        public static final int recommendation_mq = R.string.recommendation_mq;
        public static final int recommendation_mmquiz = R.string.recommendation_mmquiz;
        public static final int recommendation_wib = R.string.recommendation_wib;
        public static final int recommendation_p1b = R.string.recommendation_p1b;
        public static final int friendly_name_gts = R.string.friendly_name_gts;
        public static final int friendly_name_pwr = R.string.friendly_name_pwr;
        public static final int friendly_name_wtp = R.string.friendly_name_wtp;
        public static final int friendly_name_wts = R.string.friendly_name_wts;
        public static final int friendly_name_wtw = R.string.friendly_name_wtw;
        public static final int friendly_name_4p1city = R.string.friendly_name_4p1city;
        public static final int friendly_name_4p1w = R.string.friendly_name_4p1w;
        public static final int friendly_name_4p1c = R.string.friendly_name_4p1c;
        public static final int friendly_name_mq = R.string.friendly_name_mq;
        public static final int friendly_name_mmquiz = R.string.friendly_name_mmquiz;
        public static final int friendly_name_wib = R.string.friendly_name_wib;
        public static final int friendly_name_p1b = R.string.friendly_name_p1b;
        public static final int shop_autopromotion_out_app = R.string.shop_autopromotion_out_app;
        public static final int shop_buy = R.string.shop_buy;
        public static final int shop_free = R.string.shop_free;
        public static final int shop_special = R.string.shop_special;
        public static final int shop_take = R.string.shop_take;
        public static final int shop_watch = R.string.shop_watch;
        public static final int shop_coins = R.string.shop_coins;
        public static final int shop_offer_ends_in = R.string.shop_offer_ends_in;
        public static final int shop_earn = R.string.shop_earn;
        public static final int shop_an_action = R.string.shop_an_action;
        public static final int shop_autopromotion_download = R.string.shop_autopromotion_download;
        public static final int shop_facebook_share = R.string.shop_facebook_share;
        public static final int shop_tweeter_tweet = R.string.shop_tweeter_tweet;
        public static final int shop_video = R.string.shop_video;
        public static final int shop_dont_miss_it = R.string.shop_dont_miss_it;
        public static final int store_store = R.string.store_store;
        public static final int today_offer_h1 = R.string.today_offer_h1;
        public static final int today_offer_label1 = R.string.today_offer_label1;
        public static final int today_offer_label2 = R.string.today_offer_label2;
        /**
         * Each of inapp1 to inapp4 has an id, a coins and a text string under the same number; for
         * example, inapp2 has inapp2_id, inapp2_coins and inapp2_text. All of them are strings, so
         * a coin count comes back as text and the caller must parse it to get a number.
         */
        public static final int inapp1_id = R.string.inapp1_id;
        public static final int inapp2_id = R.string.inapp2_id;
        public static final int inapp3_id = R.string.inapp3_id;
        public static final int inapp4_id = R.string.inapp4_id;
        public static final int inapp1_coins = R.string.inapp1_coins;
        public static final int inapp2_coins = R.string.inapp2_coins;
        public static final int inapp3_coins = R.string.inapp3_coins;
        public static final int inapp4_coins = R.string.inapp4_coins;
        public static final int inapp1_text = R.string.inapp1_text;
        public static final int inapp2_text = R.string.inapp2_text;
        public static final int inapp3_text = R.string.inapp3_text;
        public static final int inapp4_text = R.string.inapp4_text;
        public static final int in_app_shop_coins_added_text = R.string.in_app_shop_coins_added_text;
        public static final int accept = R.string.accept;
        public static final int decline = R.string.decline;
        public static final int create_calendar_title = R.string.create_calendar_title;
        public static final int create_calendar_message = R.string.create_calendar_message;
        public static final int store_picture_title = R.string.store_picture_title;
        public static final int store_picture_message = R.string.store_picture_message;
        public static final int tapjoy_direct_play_unavailable = R.string.tapjoy_direct_play_unavailable;
    }

    /**
     * Raw resource ids, which Resources.openRawResource turns into an InputStream over the file's
     * bytes as packaged, without resource compilation.
     */
    public final static class RawRes {

        public static final int pop = R.raw.pop;
        public static final int gtm_analytics = R.raw.gtm_analytics;
    }
}
