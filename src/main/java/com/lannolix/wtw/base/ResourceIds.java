/*
 * Gives names to fixed int identifiers, sorted into nine nested classes by kind: animations, a
 * boolean, dimensions, drawables, layouts, raw files, strings, styles and views. Code reads them
 * by qualified name, for example ResourceIds.StringIds.ok. There are no methods, no mutable state
 * and no order of calls to follow. Every field is a static final int set from a literal, so javac
 * copies the value into each class that reads it, and callers see a changed value only after they
 * are recompiled. The value ranges of the nine classes do not overlap, so an int from one class
 * never equals an int from another.
 */
package com.lannolix.wtw.base;

/**
 * Only a namespace. The nested classes are static, so a path like ResourceIds.ViewIds.a1 needs no
 * enclosing object. Marking the class final means nothing can extend it and add members under the
 * same prefix.
 */
public final class ResourceIds {
    /**
     * Values run from 2130968584 to 2130968608. They are declared in strictly ascending order with
     * no value repeated, so declaration order and numeric order agree here.
     */
    public static final class AnimIds {
        /**
         * The left and right variants are two separate ids: enter_anim_slide_left is 2130968584
         * and exit_anim_slide_left is 2130968586. A left/right pair cannot be derived from one
         * value with a fixed offset across the in and out groups.
         */
        public static final int enter_anim_slide_left = 2130968584;
        public static final int enter_anim_slide_right = 2130968585;
        public static final int exit_anim_slide_left = 2130968586;
        public static final int exit_anim_slide_right = 2130968587;
        /**
         * fade_out (2130968588), fadein (2130968589) and fadeout (2130968590) are three distinct
         * values. Swapping fade_out for fadeout in a caller changes the id it passes, even though
         * the names differ only by an underscore.
         */
        public static final int fade_out = 2130968588;
        public static final int fadein = 2130968589;
        public static final int fadeout = 2130968590;
        /**
         * This is the only entry in this class between 2130968590 and 2130968597. A new neighbour
         * therefore cannot be placed by guessing a value next to it.
         */
        public static final int quick_reveal_button_slide_in = 2130968594;
        public static final int slide_down = 2130968597;
        /**
         * slide_in_dialog is 2130968598 and its counterpart slide_out_dialog is 2130968601. The
         * three values between them belong to the help-button slides, so the two dialog ids are
         * not adjacent.
         */
        public static final int slide_in_dialog = 2130968598;
        /**
         * The help-button slides come in two consecutive pairs: in from left and right at
         * 2130968599 and 2130968600, and out to left and right at 2130968602 and 2130968603.
         */
        public static final int slide_in_help_buttons_from_left = 2130968599;
        public static final int slide_in_help_buttons_from_right = 2130968600;
        public static final int slide_out_dialog = 2130968601;
        public static final int slide_out_help_buttons_to_left = 2130968602;
        public static final int slide_out_help_buttons_to_right = 2130968603;
        public static final int slide_perfect = 2130968604;
        public static final int slide_up = 2130968605;
        /**
         * zoom_image (2130968607) and zoom_out_image (2130968608) hold the two highest values in
         * this class.
         */
        public static final int zoom_image = 2130968607;
        public static final int zoom_out_image = 2130968608;
    }

    /**
     * Holds a single constant. Its value, 2131361792, falls between the highest style id
     * (2131296301) and the lowest view id (2131623936).
     */
    public static final class BoolIds {
        public static final int supported_languages = 2131361792;
    }

    /**
     * Values span 2131230720 to 2131231182, but the listing does not follow value order. The
     * smallest, com_facebook_picker_divider_width at 2131230720, is declared in the middle, and
     * several entries from 2131231167 upward sit among much lower ones.
     */
    public static final class DimenIds {
        public static final int adview_height = 2131230721;
        public static final int adview_width = 2131230723;
        /**
         * answer_buttons_margin_bottom and the nine answer_vsmall_button_* entries after it take
         * ten consecutive values, 2131230748 through 2131230757.
         */
        public static final int answer_buttons_margin_bottom = 2131230748;
        public static final int answer_vsmall_button_height = 2131230749;
        public static final int answer_vsmall_button_margin = 2131230750;
        public static final int answer_vsmall_button_mini_margin = 2131230751;
        public static final int answer_vsmall_button_mini_space = 2131230752;
        public static final int answer_vsmall_button_size = 2131230753;
        public static final int answer_vsmall_button_space = 2131230754;
        public static final int answer_vsmall_button_text_mini_padding = 2131230755;
        public static final int answer_vsmall_button_text_padding = 2131230756;
        public static final int answer_vsmall_button_width = 2131230757;
        public static final int answer_vsmall_button_ = 2131231167;
        /**
         * The application_row_* entries lie between 2131230758 and 2131230780, except
         * application_row_app_name_layout_marginLeft at 2131231168. Stepping through this group by
         * a fixed offset would therefore land outside it.
         */
        public static final int application_row_app_layout_marginLeft = 2131230758;
        public static final int application_row_app_logo_layout_height = 2131230759;
        public static final int application_row_app_logo_layout_width = 2131230760;
        public static final int application_row_app_name_marginBottom = 2131230761;
        public static final int application_row_app_name_layout_marginLeft = 2131231168;
        public static final int application_row_app_name_textSize = 2131230764;
        public static final int application_row_app_recommendation_layout_marginLeft = 2131230766;
        public static final int application_row_app_recommendation_layout_marginTop = 2131230767;
        public static final int application_row_app_recommendation_textSize = 2131230769;
        public static final int application_row_download_button_layout_height = 2131230771;
        public static final int application_row_download_button_layout_marginLeft = 2131230772;
        public static final int application_row_download_button_layout_width = 2131230773;
        public static final int application_row_margin_bottom = 2131230778;
        public static final int application_row_star1_layout_marginLeft = 2131230780;
        /**
         * The six com_facebook_loginview_* dimensions are consecutive, 2131231170 to 2131231175.
         * com_facebook_picker_place_image_size follows at 2131231176.
         */
        public static final int com_facebook_loginview_compound_drawable_padding = 2131231170;
        public static final int com_facebook_loginview_padding_bottom = 2131231171;
        public static final int com_facebook_loginview_padding_left = 2131231172;
        public static final int com_facebook_loginview_padding_right = 2131231173;
        public static final int com_facebook_loginview_padding_top = 2131231174;
        public static final int com_facebook_loginview_text_size = 2131231175;
        public static final int com_facebook_picker_divider_width = 2131230720;
        public static final int com_facebook_picker_place_image_size = 2131231176;
        /**
         * large, normal and small take 2131231177, 2131231178 and 2131231179 in the same order as
         * their names. Comparing these ids says nothing about the sizes they name.
         */
        public static final int com_facebook_profilepictureview_preset_size_large = 2131231177;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131231178;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131231179;
        /**
         * The two usersettingsfragment picture dimensions, 2131231180 and 2131231181, are the last
         * of the run of com_facebook_ values that starts at 2131231170.
         */
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131231180;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131231181;
        /**
         * The eight congratulations_* dimensions take consecutive values, 2131230816 to
         * 2131230823. dialog_cancel_margin_bottom continues the sequence at 2131230824.
         */
        public static final int congratulations_h1_margin_top = 2131230816;
        public static final int congratulations_h1_text_size = 2131230817;
        public static final int congratulations_image_height = 2131230818;
        public static final int congratulations_image_width = 2131230819;
        public static final int congratulations_label_margin_top = 2131230820;
        public static final int congratulations_label_text_size = 2131230821;
        public static final int congratulations_share_margin_top = 2131230822;
        public static final int congratulations_wrapper_margin_top_bottom = 2131230823;
        public static final int dialog_cancel_margin_bottom = 2131230824;
        /**
         * The five end_game_* dimensions are consecutive, 2131230854 through 2131230858.
         */
        public static final int end_game_keep_updating_text_size = 2131230854;
        public static final int end_game_keep_updating_top_margin = 2131230855;
        public static final int end_game_label2_text_size = 2131230856;
        public static final int end_game_pop_text_size = 2131230857;
        public static final int end_game_pop_top_margin = 2131230858;
        /**
         * The five full_screen_layout_* dimensions take 2131230861 to 2131230865. The same stem
         * appears with other values as LayoutIds.full_screen_layout (2130903070) and
         * ViewIds.full_screen_layout (2131624120).
         */
        public static final int full_screen_layout_clickable_area_marginBottom = 2131230861;
        public static final int full_screen_layout_clickable_area_marginTop = 2131230862;
        public static final int full_screen_layout_skip_layout_height = 2131230863;
        public static final int full_screen_layout_skip_layout_marginBottom = 2131230864;
        public static final int full_screen_layout_skip_layout_width = 2131230865;
        /**
         * The get_coins_* entries run from 2131230896 to 2131230900, and help_button_text_size
         * follows at 2131230901.
         */
        public static final int get_coins_button_margin_top = 2131230896;
        public static final int get_coins_button_separate_margin_top = 2131230897;
        public static final int get_coins_no_ads_margin_bottom = 2131230898;
        public static final int get_coins_no_ads_text_size = 2131230899;
        public static final int get_coins_top_margin = 2131230900;
        public static final int help_button_text_size = 2131230901;
        public static final int images_margin_top_and_bottom = 2131230928;
        public static final int letters_bottom_margin = 2131230946;
        public static final int min_adview_height = 2131230977;
        /**
         * The four quick_reveal_button_* dimensions are consecutive, 2131231012 to 2131231015.
         * AnimIds.quick_reveal_button_slide_in (2130968594) shares the stem but lies in the
         * animation range.
         */
        public static final int quick_reveal_button_height = 2131231012;
        public static final int quick_reveal_button_left_margin = 2131231013;
        public static final int quick_reveal_button_top_margin = 2131231014;
        public static final int quick_reveal_button_width = 2131231015;
        /**
         * shop_margin (2131231124) sits just below the special_offer_* block.
         */
        public static final int shop_margin = 2131231124;
        /**
         * The fourteen special_offer_* dimensions fill 2131231126 through 2131231139 in
         * declaration order. Their stems (and_collect, app_amount, app_icon, free_coins,
         * get_app_button, get_tv) also appear as ViewIds names, which hold unrelated view values.
         */
        public static final int special_offer_and_collect_marginTop = 2131231126;
        public static final int special_offer_and_collect_textSize = 2131231127;
        public static final int special_offer_app_amount_marginTop = 2131231128;
        public static final int special_offer_app_amount_textSize = 2131231129;
        public static final int special_offer_app_icon_layout_height = 2131231130;
        public static final int special_offer_app_icon_layout_marginTop = 2131231131;
        public static final int special_offer_app_icon_layout_width = 2131231132;
        public static final int special_offer_app_name_marginTop = 2131231133;
        public static final int special_offer_app_name_textSize = 2131231134;
        public static final int special_offer_free_coins_marginTop = 2131231135;
        public static final int special_offer_free_coins_textSize = 2131231136;
        public static final int special_offer_get_app_button_marginTop = 2131231137;
        public static final int special_offer_get_tv_marginTop = 2131231138;
        public static final int special_offer_get_tv_textSize = 2131231139;
        /**
         * The three top_belt_* dimensions are scattered: bottom padding 2131231150, text size
         * 2131231162, and reveals text size 2131231182. That last one is the highest value in this
         * class.
         */
        public static final int top_belt_bottom_padding = 2131231150;
        public static final int top_belt_reveals_text_size = 2131231182;
        public static final int top_belt_text_size = 2131231162;
        /**
         * widget_margin (2131231166) is the highest value before the out-of-order block that
         * starts at 2131231167.
         */
        public static final int widget_margin = 2131231166;
    }

    /**
     * The lowest-valued class in the file, spanning 2130837513 (bckg_welcome_gradient) to
     * 2130837842 (com_facebook_picker_default_separator_color).
     */
    public static final class DrawableIds {
        public static final int bckg_welcome_gradient = 2130837513;
        /**
         * btn_hint1 and btn_hint3 are adjacent values, 2130837536 and 2130837537. A name suffix
         * such as 2 or 3 therefore does not give an offset from btn_hint1.
         */
        public static final int btn_hint1 = 2130837536;
        public static final int btn_hint3 = 2130837537;
        public static final int button_blue_long = 2130837552;
        /**
         * The com_facebook_* drawables run consecutively from 2130837568 to 2130837599. The one
         * exception, com_facebook_picker_default_separator_color, is declared in the middle at
         * 2130837842.
         */
        public static final int com_facebook_button_blue = 2130837568;
        public static final int com_facebook_button_blue_focused = 2130837569;
        public static final int com_facebook_button_blue_normal = 2130837570;
        public static final int com_facebook_button_blue_pressed = 2130837571;
        public static final int com_facebook_button_check = 2130837572;
        public static final int com_facebook_button_check_off = 2130837573;
        public static final int com_facebook_button_check_on = 2130837574;
        public static final int com_facebook_button_grey_focused = 2130837575;
        public static final int com_facebook_button_grey_normal = 2130837576;
        public static final int com_facebook_button_grey_pressed = 2130837577;
        public static final int com_facebook_close = 2130837578;
        public static final int com_facebook_inverse_icon = 2130837579;
        public static final int com_facebook_list_divider = 2130837580;
        public static final int com_facebook_list_section_header_background = 2130837581;
        public static final int com_facebook_loginbutton_silver = 2130837582;
        public static final int com_facebook_logo = 2130837583;
        /**
         * At 2130837842 this is the highest drawable value, 29 above todays_offer_cross_icon
         * (2130837813), even though its name places it among the picker entries.
         */
        public static final int com_facebook_picker_default_separator_color = 2130837842;
        public static final int com_facebook_picker_item_background = 2130837584;
        public static final int com_facebook_picker_list_focused = 2130837585;
        public static final int com_facebook_picker_list_longpressed = 2130837586;
        public static final int com_facebook_picker_list_pressed = 2130837587;
        public static final int com_facebook_picker_list_selector = 2130837588;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837589;
        public static final int com_facebook_picker_list_selector_disabled = 2130837590;
        public static final int com_facebook_picker_magnifier = 2130837591;
        public static final int com_facebook_picker_top_button = 2130837592;
        public static final int com_facebook_place_default_icon = 2130837593;
        public static final int com_facebook_profile_default_icon = 2130837594;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837595;
        public static final int com_facebook_profile_picture_blank_square = 2130837596;
        public static final int com_facebook_top_background = 2130837597;
        public static final int com_facebook_top_button = 2130837598;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837599;
        /**
         * common_full_open_on_phone takes 2130837600, directly after the com_facebook_ run. It is
         * a drawable and unrelated to StringIds.common_open_on_phone.
         */
        public static final int common_full_open_on_phone = 2130837600;
        /**
         * The twenty common_google_signin_btn_* drawables fill 2130837601 to 2130837620 in groups
         * of five: a base name, then disabled, focused, normal and pressed. For example, icon_dark
         * is 2130837601 and icon_dark_pressed is 2130837605.
         */
        public static final int common_google_signin_btn_icon_dark = 2130837601;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837602;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837603;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837604;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837605;
        public static final int common_google_signin_btn_icon_light = 2130837606;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837607;
        public static final int common_google_signin_btn_icon_light_focused = 2130837608;
        public static final int common_google_signin_btn_icon_light_normal = 2130837609;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837610;
        public static final int common_google_signin_btn_text_dark = 2130837611;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837612;
        public static final int common_google_signin_btn_text_dark_focused = 2130837613;
        public static final int common_google_signin_btn_text_dark_normal = 2130837614;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837615;
        public static final int common_google_signin_btn_text_light = 2130837616;
        public static final int common_google_signin_btn_text_light_disabled = 2130837617;
        public static final int common_google_signin_btn_text_light_focused = 2130837618;
        public static final int common_google_signin_btn_text_light_normal = 2130837619;
        public static final int common_google_signin_btn_text_light_pressed = 2130837620;
        /**
         * common_ic_googleplayservices (2130837621) separates the two twenty-entry sign-in button
         * blocks.
         */
        public static final int common_ic_googleplayservices = 2130837621;
        /**
         * The twenty common_plus_signin_btn_* drawables repeat the same five-state layout at
         * 2130837622 to 2130837641. Adding 21 to a google_signin value gives the matching
         * plus_signin value, for example 2130837601 + 21 = 2130837622.
         */
        public static final int common_plus_signin_btn_icon_dark = 2130837622;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837623;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837624;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837625;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837626;
        public static final int common_plus_signin_btn_icon_light = 2130837627;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837628;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837629;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837630;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837631;
        public static final int common_plus_signin_btn_text_dark = 2130837632;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837633;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837634;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837635;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837636;
        public static final int common_plus_signin_btn_text_light = 2130837637;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837638;
        public static final int common_plus_signin_btn_text_light_focused = 2130837639;
        public static final int common_plus_signin_btn_text_light_normal = 2130837640;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837641;
        /**
         * cup_border (2130837646) and download (2130837653) stand alone between the sign-in blocks
         * and the flags.
         */
        public static final int cup_border = 2130837646;
        public static final int download = 2130837653;
        /**
         * The twelve flag_* drawables take consecutive values in name order, from flag_de at
         * 2130837664 to flag_se at 2130837675. So flag_de + 11 equals flag_se.
         */
        public static final int flag_de = 2130837664;
        public static final int flag_dk = 2130837665;
        public static final int flag_en = 2130837666;
        public static final int flag_es = 2130837667;
        public static final int flag_fr = 2130837668;
        public static final int flag_it = 2130837669;
        public static final int flag_nd = 2130837670;
        public static final int flag_no = 2130837671;
        public static final int flag_pl = 2130837672;
        public static final int flag_pt = 2130837673;
        public static final int flag_ru = 2130837674;
        public static final int flag_se = 2130837675;
        /**
         * frame1 (2130837680) and frame_widget (2130837681) are adjacent.
         */
        public static final int frame1 = 2130837680;
        public static final int frame_widget = 2130837681;
        /**
         * The icon_* drawables are not contiguous. icon_movie is 2130837693 and icon_pop is
         * 2130837695.
         */
        public static final int icon_gts = 2130837692;
        public static final int icon_movie = 2130837693;
        public static final int icon_pop = 2130837695;
        public static final int icon_wts = 2130837696;
        /**
         * label_new_red (2130837702) lies between the icon and logo blocks.
         */
        public static final int label_new_red = 2130837702;
        /**
         * The eleven logo_* drawables are consecutive, from logo_4p1b at 2130837719 to logo_wtw at
         * 2130837729. Their suffix set differs from the StringIds friendly_name_* and
         * recommendation_* entries: those use p1b and have an mq entry, which this block lacks.
         */
        public static final int logo_4p1b = 2130837719;
        public static final int logo_4p1c = 2130837720;
        public static final int logo_4p1city = 2130837721;
        public static final int logo_4p1w = 2130837722;
        public static final int logo_gts = 2130837723;
        public static final int logo_mmquiz = 2130837724;
        public static final int logo_pwr = 2130837725;
        public static final int logo_wib = 2130837726;
        public static final int logo_wtp = 2130837727;
        public static final int logo_wts = 2130837728;
        public static final int logo_wtw = 2130837729;
        public static final int pusty = 2130837791;
        /**
         * rate_button (2130837793) and rate_cancel_button (2130837794) are drawables.
         * ViewIds.rate_cancel_button (2131624040) shares the name but is a different value.
         */
        public static final int rate_button = 2130837793;
        public static final int rate_cancel_button = 2130837794;
        /**
         * DrawableIds.skip is 2130837801, while ViewIds.skip is 2131624122. The enclosing class
         * decides which one a reference means.
         */
        public static final int skip = 2130837801;
        public static final int star_full = 2130837804;
        public static final int start_bottom_right = 2130837809;
        /**
         * theme_rounded_corners (2130837811) sits just below the two todays_offer_* drawables.
         */
        public static final int theme_rounded_corners = 2130837811;
        /**
         * todays_offer_bg (2130837812) and todays_offer_cross_icon (2130837813) are adjacent. The
         * related layout is LayoutIds.todays_offer at 2130903106.
         */
        public static final int todays_offer_bg = 2130837812;
        public static final int todays_offer_cross_icon = 2130837813;
    }

    /**
     * Values run from 2130903040 to 2130903108. They are declared in strictly ascending order with
     * no repeats.
     */
    public static final class LayoutIds {
        public static final int active_tab = 2130903040;
        /**
         * answer_buttons (2130903041) and answer_buttons_very_small (2130903043) are not adjacent.
         * ViewIds.answer_buttons is a separate value, 2131623982.
         */
        public static final int answer_buttons = 2130903041;
        public static final int answer_buttons_very_small = 2130903043;
        public static final int app_rate = 2130903044;
        /**
         * application_row (2130903045) shares its stem with the DimenIds application_row_*
         * entries, but the two sets lie in disjoint ranges.
         */
        public static final int application_row = 2130903045;
        public static final int autopromotion_layout = 2130903046;
        public static final int basic_shop_fragment = 2130903047;
        public static final int buy_button = 2130903048;
        public static final int categories = 2130903049;
        public static final int category_row = 2130903050;
        /**
         * The fourteen com_facebook_* layouts are consecutive, 2130903051 through 2130903064.
         * ViewIds.com_facebook_picker_checkbox (2131624082) shares a name with the layout at
         * 2130903054.
         */
        public static final int com_facebook_friendpickerfragment = 2130903051;
        public static final int com_facebook_login_activity_layout = 2130903052;
        public static final int com_facebook_picker_activity_circle_row = 2130903053;
        public static final int com_facebook_picker_checkbox = 2130903054;
        public static final int com_facebook_picker_image = 2130903055;
        public static final int com_facebook_picker_list_row = 2130903056;
        public static final int com_facebook_picker_list_section_header = 2130903057;
        public static final int com_facebook_picker_search_box = 2130903058;
        public static final int com_facebook_picker_title_bar = 2130903059;
        public static final int com_facebook_picker_title_bar_stub = 2130903060;
        public static final int com_facebook_placepickerfragment = 2130903061;
        public static final int com_facebook_placepickerfragment_list_row = 2130903062;
        public static final int com_facebook_search_bar_layout = 2130903063;
        public static final int com_facebook_usersettingsfragment = 2130903064;
        /**
         * end_game_center (2130903067) is the only layout between 2130903064 and 2130903069.
         */
        public static final int end_game_center = 2130903067;
        public static final int free_shop = 2130903069;
        public static final int full_screen_layout = 2130903070;
        public static final int full_shop_fragment = 2130903071;
        public static final int google_shop = 2130903074;
        /**
         * help_buttons_left_layout is 2130903075. Its view-side counterpart is named
         * left_help_buttons (2131624150), with the words in a different order.
         */
        public static final int help_buttons_left_layout = 2130903075;
        /**
         * hint_ok_cancel_dialog (2130903078) and hint_ok_dialog (2130903079) are adjacent.
         */
        public static final int hint_ok_cancel_dialog = 2130903078;
        public static final int hint_ok_dialog = 2130903079;
        /**
         * inactive_tab (2130903081) and active_tab (2130903040) are far apart, because active_tab
         * is the lowest layout value.
         */
        public static final int inactive_tab = 2130903081;
        /**
         * The product_button_* layouts are 2130903090, 2130903091, 2130903093 and 2130903094.
         * product_button_i + 2 gives 2130903092, which is not product_button_iii.
         */
        public static final int product_button_i = 2130903090;
        public static final int product_button_ii = 2130903091;
        public static final int product_button_iii = 2130903093;
        public static final int product_button_iv = 2130903094;
        /**
         * These two product_button_* entries continue the run at 2130903095 and 2130903096.
         * product_info follows at 2130903097.
         */
        public static final int product_button_tapjoy_direct_play = 2130903095;
        public static final int product_button_tapjoy_offerwall = 2130903096;
        public static final int product_info = 2130903097;
        /**
         * The shop layouts are spread across the range: basic_shop_fragment 2130903047, free_shop
         * 2130903069, full_shop_fragment 2130903071, google_shop 2130903074, shop_activity_layout
         * 2130903101 and special_shop_fragment 2130903103.
         */
        public static final int shop_activity_layout = 2130903101;
        public static final int special_offer = 2130903102;
        public static final int special_shop_fragment = 2130903103;
        public static final int tapjoy_nonmanaged_layout = 2130903104;
        public static final int tapjoy_offerwall_button = 2130903105;
        public static final int todays_offer = 2130903106;
        /**
         * widget_layout (2130903108) is the highest layout value. ViewIds.widget_layout
         * (2131624298) is a different constant.
         */
        public static final int widget_layout = 2130903108;
    }

    /**
     * Values run from 2131099650 to 2131099656 in ascending order. This is the smallest of the
     * nine classes apart from the single-entry BoolIds.
     */
    public static final class RawIds {
        public static final int gtm_analytics = 2131099650;
        public static final int magic2 = 2131099652;
        public static final int music_box_tap_low = 2131099653;
        public static final int music_box_ti_dom = 2131099654;
        public static final int pop = 2131099655;
        public static final int trrrr = 2131099656;
    }

    /**
     * Values span 2131165184 to 2131165421, and the listing does not follow value order. The first
     * entry, abcd_desc, is 2131165319, while the lowest,
     * common_google_play_services_enable_button, is declared much further down.
     */
    public static final class StringIds {
        public static final int abcd_desc = 2131165319;
        /**
         * Every *_price string here is 2131165346 or higher: abcd_price 2131165346, hint_price
         * 2131165373, more_reveals_price 2131165394, one_letter_price 2131165398, skip_level_price
         * 2131165402 and wrong_letters_price 2131165421. The matching descriptions such as
         * abcd_desc (2131165319) are not adjacent to them.
         */
        public static final int abcd_price = 2131165346;
        public static final int accept = 2131165347;
        public static final int add_more_reveals = 2131165320;
        /**
         * StringIds.and_collect (2131165205) and ViewIds.and_collect (2131624285) are separate
         * constants of different kinds with the same name.
         */
        public static final int and_collect = 2131165205;
        /**
         * StringIds.app_name is 2131165352 and ViewIds.app_name is 2131624043. Code must name the
         * enclosing class to pick the right one.
         */
        public static final int app_name = 2131165352;
        public static final int ask_friends = 2131165206;
        public static final int ask_on_facebook = 2131165207;
        public static final int ask_on_twitter = 2131165208;
        public static final int autopromotion_coins_per_app = 2131165353;
        public static final int awesome = 2131165209;
        public static final int background_time_counter_max_coins = 2131165354;
        public static final int background_time_counter_time = 2131165355;
        public static final int basic_shop_button_store_text = 2131165210;
        public static final int buy_coins = 2131165211;
        public static final int cancel = 2131165212;
        /**
         * The four coins_* strings take 2131165213 to 2131165216 in name order. coins_20000
         * (2131165215) is therefore below coins_5000 (2131165216), and these ids do not sort by
         * amount.
         */
        public static final int coins_1000 = 2131165213;
        public static final int coins_2000 = 2131165214;
        public static final int coins_20000 = 2131165215;
        public static final int coins_5000 = 2131165216;
        public static final int coins_added = 2131165217;
        public static final int coins_on_first_start = 2131165358;
        public static final int coins_reward = 2131165359;
        public static final int coins_text = 2131165218;
        /**
         * The 25 com_facebook_* strings fill 2131165294 through 2131165318 in declaration order.
         */
        public static final int com_facebook_choose_friends = 2131165294;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131165295;
        public static final int com_facebook_internet_permission_error_message = 2131165296;
        public static final int com_facebook_internet_permission_error_title = 2131165297;
        public static final int com_facebook_loading = 2131165298;
        public static final int com_facebook_loginview_cancel_action = 2131165299;
        public static final int com_facebook_loginview_log_in_button = 2131165300;
        public static final int com_facebook_loginview_log_out_action = 2131165301;
        public static final int com_facebook_loginview_log_out_button = 2131165302;
        public static final int com_facebook_loginview_logged_in_as = 2131165303;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165304;
        public static final int com_facebook_logo_content_description = 2131165305;
        public static final int com_facebook_nearby = 2131165306;
        public static final int com_facebook_picker_done_button_text = 2131165307;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165308;
        public static final int com_facebook_placepicker_subtitle_format = 2131165309;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165310;
        public static final int com_facebook_requesterror_password_changed = 2131165311;
        public static final int com_facebook_requesterror_permissions = 2131165312;
        public static final int com_facebook_requesterror_reconnect = 2131165313;
        public static final int com_facebook_requesterror_relogin = 2131165314;
        public static final int com_facebook_requesterror_web_login = 2131165315;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131165316;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131165317;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165318;
        /**
         * The common_google_play_services_* strings, common_open_on_phone, the two
         * common_signin_button_* strings and wallet_buy_button_place_holder hold the 21 lowest
         * string values, 2131165184 through 2131165204.
         */
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165188;
        public static final int common_google_play_services_install_text_tablet = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165192;
        public static final int common_google_play_services_unsupported_text = 2131165193;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165195;
        public static final int common_google_play_services_update_text = 2131165196;
        public static final int common_google_play_services_update_title = 2131165197;
        public static final int common_google_play_services_updating_text = 2131165198;
        public static final int common_google_play_services_updating_title = 2131165199;
        public static final int common_google_play_services_wear_update_text = 2131165200;
        public static final int common_open_on_phone = 2131165201;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        /**
         * congratulations (2131165219) and congratulations_text (2131165220) are adjacent.
         */
        public static final int congratulations = 2131165219;
        public static final int congratulations_text = 2131165220;
        public static final int create_calendar_message = 2131165360;
        public static final int create_calendar_title = 2131165361;
        /**
         * day_plural (2131165221) and day_singular (2131165222) are separate adjacent ids. Picking
         * one by count happens outside this file.
         */
        public static final int day_plural = 2131165221;
        public static final int day_singular = 2131165222;
        public static final int decline = 2131165362;
        public static final int empty_string = 2131165364;
        public static final int extra_coins = 2131165223;
        /**
         * fb_post_description (2131165321) sits next to hello_world (2131165323) and foo_points
         * (2131165322) in value, not in the listing.
         */
        public static final int fb_post_description = 2131165321;
        public static final int foo_20000 = 2131165369;
        public static final int foo_points = 2131165322;
        public static final int free_coins = 2131165224;
        public static final int free_coins_special = 2131165225;
        public static final int free_coins_video = 2131165226;
        /**
         * The friendly_name_* and recommendation_* strings use the same twelve suffixes, but their
         * values are split. friendly_name_4p1c is 2131165329 while friendly_name_4p1city is
         * 2131165227, so a suffix cannot be turned into a value by offset.
         */
        public static final int friendly_name_4p1c = 2131165329;
        public static final int friendly_name_4p1city = 2131165227;
        public static final int friendly_name_4p1w = 2131165228;
        public static final int friendly_name_gts = 2131165229;
        public static final int friendly_name_mmquiz = 2131165330;
        public static final int friendly_name_mq = 2131165331;
        public static final int friendly_name_p1b = 2131165332;
        public static final int friendly_name_pwr = 2131165230;
        public static final int friendly_name_wib = 2131165333;
        public static final int friendly_name_wtp = 2131165231;
        public static final int friendly_name_wts = 2131165232;
        public static final int friendly_name_wtw = 2131165233;
        public static final int game_dot = 2131165234;
        public static final int gcm_intent_service_class = 2131165371;
        public static final int gcm_sender_id = 2131165372;
        public static final int get = 2131165235;
        public static final int get_more_coins = 2131165236;
        public static final int get_other_apps = 2131165237;
        public static final int get_our_other_apps = 2131165238;
        public static final int get_the_app = 2131165239;
        public static final int hello_world = 2131165323;
        public static final int help = 2131165240;
        public static final int hint_desc = 2131165324;
        public static final int hint_price = 2131165373;
        public static final int in_app_shop_coins_added_text = 2131165374;
        /**
         * Each inappN group has _coins, _id and _text, and each group sits 4 above the previous
         * one. For example, inapp1_coins is 2131165375 and inapp2_coins is 2131165379, up to
         * inapp4_text at 2131165390.
         */
        public static final int inapp1_coins = 2131165375;
        public static final int inapp1_id = 2131165376;
        public static final int inapp1_text = 2131165378;
        public static final int inapp2_coins = 2131165379;
        public static final int inapp2_id = 2131165380;
        public static final int inapp2_text = 2131165382;
        public static final int inapp3_coins = 2131165383;
        public static final int inapp3_id = 2131165384;
        public static final int inapp3_text = 2131165386;
        public static final int inapp4_coins = 2131165387;
        public static final int inapp4_id = 2131165388;
        public static final int inapp4_text = 2131165390;
        public static final int keep_updating = 2131165241;
        public static final int less_than = 2131165242;
        public static final int more_apps = 2131165325;
        public static final int more_fun = 2131165243;
        /**
         * more_reveals (2131165244) and more_reveals_price (2131165394) are 150 apart. The same
         * split holds for skip_level (2131165281) and skip_level_price (2131165402).
         */
        public static final int more_reveals = 2131165244;
        public static final int more_reveals_price = 2131165394;
        public static final int new_levels_are_comming = 2131165245;
        public static final int nice_dialog = 2131165396;
        public static final int no_thanks = 2131165326;
        public static final int no_video_to_display = 2131165246;
        public static final int now_try = 2131165247;
        public static final int ok = 2131165248;
        public static final int one_letter_price = 2131165398;
        public static final int picasso_no_internet_alert = 2131165327;
        public static final int play = 2131165249;
        public static final int plus_250_free_coins = 2131165250;
        public static final int plus_one_h1 = 2131165251;
        public static final int plus_one_h2 = 2131165252;
        public static final int plus_one_labelBottom = 2131165253;
        public static final int pop_words_reaction = 2131165254;
        public static final int promo_app_name = 2131165334;
        public static final int puzzle = 2131165255;
        public static final int rate_this_app = 2131165328;
        /**
         * The recommendation_* values mirror the friendly_name_* split. recommendation_4p1c is
         * 2131165335 but recommendation_4p1city is 2131165256.
         */
        public static final int recommendation_4p1c = 2131165335;
        public static final int recommendation_4p1city = 2131165256;
        public static final int recommendation_4p1w = 2131165257;
        public static final int recommendation_gts = 2131165258;
        public static final int recommendation_mmquiz = 2131165336;
        public static final int recommendation_mq = 2131165337;
        public static final int recommendation_p1b = 2131165338;
        public static final int recommendation_pwr = 2131165259;
        public static final int recommendation_wib = 2131165339;
        public static final int recommendation_wtp = 2131165260;
        public static final int recommendation_wts = 2131165261;
        public static final int recommendation_wtw = 2131165262;
        public static final int registration_url = 2131165340;
        public static final int remove_letters = 2131165263;
        public static final int share_it = 2131165264;
        public static final int shop_an_action = 2131165265;
        /**
         * The shop_* strings from shop_an_action to shop_watch take consecutive values, 2131165265
         * to 2131165279, in name order.
         */
        public static final int shop_autopromotion_download = 2131165266;
        public static final int shop_autopromotion_out_app = 2131165267;
        public static final int shop_buy = 2131165268;
        public static final int shop_coins = 2131165269;
        public static final int shop_dont_miss_it = 2131165270;
        public static final int shop_earn = 2131165271;
        public static final int shop_facebook_share = 2131165272;
        public static final int shop_free = 2131165273;
        public static final int shop_offer_ends_in = 2131165274;
        public static final int shop_special = 2131165275;
        public static final int shop_take = 2131165276;
        public static final int shop_tweeter_tweet = 2131165277;
        public static final int shop_video = 2131165278;
        public static final int shop_watch = 2131165279;
        public static final int show_one_letter = 2131165280;
        public static final int skip_level = 2131165281;
        public static final int skip_level_price = 2131165402;
        public static final int special_offer = 2131165282;
        public static final int store_picture_message = 2131165404;
        public static final int store_picture_title = 2131165405;
        public static final int store_store = 2131165283;
        public static final int tapjoy_direct_play_unavailable = 2131165410;
        /**
         * today_offer_h1, today_offer_label1 and today_offer_label2 are 2131165284 to 2131165286.
         * The same stem is spelled todays_offer in DrawableIds and LayoutIds, and todayOffer or
         * todaysOffer in ViewIds.
         */
        public static final int today_offer_h1 = 2131165284;
        public static final int today_offer_label1 = 2131165285;
        public static final int today_offer_label2 = 2131165286;
        public static final int try_again_later = 2131165287;
        public static final int tweet = 2131165288;
        public static final int video_free_coins = 2131165289;
        public static final int wait_for_new_levels = 2131165290;
        public static final int wallet_buy_button_place_holder = 2131165204;
        public static final int widget_label = 2131165291;
        public static final int wrong_letters_price = 2131165421;
        public static final int x_reveals_remaining = 2131165292;
        public static final int youre_great = 2131165293;
    }

    /**
     * Values span 2131296256 to 2131296301 with no value repeated. Names starting with a capital
     * letter come first and hold 2131296283 to 2131296293, while the lowest, answer_button, is
     * declared after them.
     */
    public static final class StyleIds {
        /**
         * DialogAnimation through Theme_IAPTheme take seven consecutive values, 2131296283 to
         * 2131296289. The four WalletFragment* styles follow at 2131296290 to 2131296293.
         */
        public static final int DialogAnimation = 2131296283;
        public static final int DialogSlideAnim = 2131296284;
        public static final int PauseDialog = 2131296285;
        public static final int PauseDialogAnimation = 2131296286;
        public static final int ShopActivity = 2131296287;
        public static final int ShopDialogAnimation = 2131296288;
        public static final int Theme_IAPTheme = 2131296289;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131296290;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131296291;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131296292;
        public static final int WalletFragmentDefaultStyle = 2131296293;
        /**
         * answer_button, answer_small_button and answer_vsmall_button are 2131296256 to
         * 2131296258, the three lowest style values.
         */
        public static final int answer_button = 2131296256;
        public static final int answer_small_button = 2131296257;
        public static final int answer_vsmall_button = 2131296258;
        /**
         * com_facebook_loginview_default_style (2131296294) and silver_style (2131296295) continue
         * directly from the WalletFragment* block, although they are declared after the answer_*
         * styles.
         */
        public static final int com_facebook_loginview_default_style = 2131296294;
        public static final int com_facebook_loginview_silver_style = 2131296295;
        /**
         * The four congratulations_* styles are consecutive, 2131296259 to 2131296262.
         */
        public static final int congratulations_facebook_logo = 2131296259;
        public static final int congratulations_ok_button = 2131296260;
        public static final int congratulations_share_button = 2131296261;
        public static final int congratulations_twitter_logo = 2131296262;
        /**
         * end_game_icon, end_game_ok, the two get_coins_* styles and help_button fill 2131296266
         * to 2131296270.
         */
        public static final int end_game_icon = 2131296266;
        public static final int end_game_ok = 2131296267;
        public static final int get_coins_app_icon = 2131296268;
        public static final int get_coins_new_icon = 2131296269;
        public static final int help_button = 2131296270;
        /**
         * our_apps_star (2131296278) and shadow (2131296280) are the only styles between
         * 2131296270 and 2131296283.
         */
        public static final int our_apps_star = 2131296278;
        /**
         * popup_animations, rateButtonStyle, today_offer_container and today_offer_image are
         * declared in name order but hold 2131296298, 2131296299, 2131296300 and 2131296301, the
         * highest style values.
         */
        public static final int popup_animations = 2131296298;
        public static final int rateButtonStyle = 2131296299;
        public static final int shadow = 2131296280;
        public static final int today_offer_container = 2131296300;
        public static final int today_offer_image = 2131296301;
    }

    /**
     * Values span 2131623936 to 2131624300, the highest range in the file. widget_text at
     * 2131624300 is still 15859347 below Integer.MAX_VALUE (2147483647), so every int literal here
     * fits without overflow.
     */
    public static final class ViewIds {
        /**
         * a1 through a7 are consecutive, so a1 + 6 gives 2131623989, which is a7. answer_buttons
         * at 2131623982 sits directly below a1.
         */
        public static final int a1 = 2131623983;
        public static final int a2 = 2131623984;
        public static final int a3 = 2131623985;
        public static final int a4 = 2131623986;
        public static final int a5 = 2131623987;
        public static final int a6 = 2131623988;
        public static final int a7 = 2131623989;
        /**
         * The 46 names from none up to small, including adjust_height, match_parent, wrap_content,
         * sandbox and large, take the values 2131623936 through 2131623981. They are spread
         * through the listing by name.
         */
        public static final int adjust_height = 2131623940;
        public static final int adjust_width = 2131623941;
        public static final int android_pay = 2131623979;
        public static final int android_pay_dark = 2131623970;
        public static final int android_pay_light = 2131623971;
        public static final int android_pay_light_with_border = 2131623972;
        public static final int answer_buttons = 2131623982;
        /**
         * avsN equals 2131624000 + N for N from 1 to 36, with answer_very_small_button at
         * 2131624000 itself. For example, avs1 + 26 gives 2131624027, which is avs27. They are
         * listed in name-text order, so avs10 follows avs1.
         */
        public static final int answer_very_small_button = 2131624000;
        public static final int auto = 2131623952;
        public static final int avs1 = 2131624001;
        public static final int avs10 = 2131624010;
        public static final int avs11 = 2131624011;
        public static final int avs12 = 2131624012;
        public static final int avs13 = 2131624013;
        public static final int avs14 = 2131624014;
        public static final int avs15 = 2131624015;
        public static final int avs16 = 2131624016;
        public static final int avs17 = 2131624017;
        public static final int avs18 = 2131624018;
        public static final int avs19 = 2131624019;
        public static final int avs2 = 2131624002;
        public static final int avs20 = 2131624020;
        public static final int avs21 = 2131624021;
        public static final int avs22 = 2131624022;
        public static final int avs23 = 2131624023;
        public static final int avs24 = 2131624024;
        public static final int avs25 = 2131624025;
        public static final int avs26 = 2131624026;
        public static final int avs27 = 2131624027;
        public static final int avs28 = 2131624028;
        public static final int avs29 = 2131624029;
        public static final int avs3 = 2131624003;
        public static final int avs30 = 2131624030;
        public static final int avs31 = 2131624031;
        public static final int avs32 = 2131624032;
        public static final int avs33 = 2131624033;
        public static final int avs34 = 2131624034;
        public static final int avs35 = 2131624035;
        public static final int avs36 = 2131624036;
        public static final int avs4 = 2131624004;
        public static final int avs5 = 2131624005;
        public static final int avs6 = 2131624006;
        public static final int avs7 = 2131624007;
        public static final int avs8 = 2131624008;
        public static final int avs9 = 2131624009;
        public static final int bevel = 2131623942;
        public static final int book_now = 2131623963;
        public static final int buyButton = 2131623959;
        public static final int buy_now = 2131623964;
        public static final int buy_with = 2131623965;
        public static final int buy_with_google = 2131623966;
        /**
         * cancel_button (2131624180) and ok_button (2131624099) are not paired by value, even
         * though dialog code might use them together.
         */
        public static final int cancel_button = 2131624180;
        public static final int classic = 2131623973;
        public static final int close = 2131624111;
        /**
         * The com_facebook_* view ids take 2131624078 through 2131624098. The one value in that
         * span without the prefix is 2131624093, which belongs to picker_subtitle.
         */
        public static final int com_facebook_login_activity_progress_bar = 2131624080;
        public static final int com_facebook_picker_activity_circle = 2131624079;
        public static final int com_facebook_picker_checkbox = 2131624082;
        public static final int com_facebook_picker_checkbox_stub = 2131624086;
        public static final int com_facebook_picker_divider = 2131624090;
        public static final int com_facebook_picker_done_button = 2131624089;
        public static final int com_facebook_picker_image = 2131624083;
        public static final int com_facebook_picker_list_section_header = 2131624087;
        public static final int com_facebook_picker_list_view = 2131624078;
        public static final int com_facebook_picker_profile_pic_stub = 2131624084;
        public static final int com_facebook_picker_row_activity_circle = 2131624081;
        public static final int com_facebook_picker_search_text = 2131624095;
        public static final int com_facebook_picker_title = 2131624085;
        public static final int com_facebook_picker_title_bar = 2131624092;
        public static final int com_facebook_picker_title_bar_stub = 2131624091;
        public static final int com_facebook_picker_top_bar = 2131624088;
        public static final int com_facebook_search_bar_view = 2131624094;
        public static final int com_facebook_usersettingsfragment_login_button = 2131624098;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131624096;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131624097;
        public static final int dark = 2131623938;
        public static final int direct_play_button = 2131624263;
        public static final int donate_with = 2131623967;
        public static final int donate_with_google = 2131623968;
        public static final int dialog_background = 2131624105;
        public static final int fragment_container = 2131624129;
        public static final int google_shop_left_column = 2131624168;
        public static final int google_wallet_classic = 2131623974;
        public static final int google_wallet_grayscale = 2131623975;
        public static final int google_wallet_monochrome = 2131623976;
        public static final int grayscale = 2131623977;
        public static final int holo_dark = 2131623953;
        public static final int holo_light = 2131623954;
        public static final int hybrid = 2131623945;
        public static final int icon_only = 2131623949;
        public static final int large = 2131623980;
        public static final int light = 2131623939;
        public static final int logo_only = 2131623969;
        public static final int match_parent = 2131623961;
        public static final int miter = 2131623943;
        public static final int monochrome = 2131623978;
        public static final int none = 2131623936;
        public static final int normal = 2131623946;
        public static final int offerwall_button = 2131624265;
        public static final int ok_button = 2131624099;
        public static final int picker_subtitle = 2131624093;
        public static final int production = 2131623955;
        public static final int round = 2131623944;
        public static final int sandbox = 2131623956;
        public static final int satellite = 2131623947;
        public static final int selectionDetails = 2131623960;
        public static final int slide = 2131623937;
        public static final int small = 2131623981;
        public static final int standard = 2131623950;
        public static final int strict_sandbox = 2131623957;
        public static final int terrain = 2131623948;
        public static final int test = 2131623958;
        public static final int wide = 2131623951;
        /**
         * From here to the end, declarations follow neither name nor value order. For example,
         * button_text is 2131624257 and the next line, button_price, is 2131624062.
         */
        public static final int button_text = 2131624257;
        public static final int button_price = 2131624062;
        public static final int button_h1 = 2131624290;
        public static final int button_h2 = 2131624291;
        public static final int coins_image = 2131624259;
        public static final int button_item = 2131624258;
        public static final int coins = 2131624237;
        public static final int wrap_content = 2131623962;
        /**
         * The today-offer view ids are consecutive: todayOfferContainer 2131624292, Image
         * 2131624293, H1 2131624294, Label1 2131624295, Label2 2131624296 and todaysOfferClose
         * 2131624297. Note that the close id is spelled todaysOffer, unlike the other five.
         */
        public static final int todaysOfferClose = 2131624297;
        public static final int your_question = 2131624112;
        public static final int todayOfferContainer = 2131624292;
        public static final int todayOfferLabel2 = 2131624296;
        public static final int todayOfferLabel1 = 2131624295;
        public static final int todayOfferImage = 2131624293;
        public static final int todayOfferH1 = 2131624294;
        public static final int tapjoy_button = 2131624058;
        public static final int skip = 2131624122;
        /**
         * quick_hint1_help, quick_hint2_help and quick_social_help are 2131624173, 2131624174 and
         * 2131624175. text_hint (2131624179) and cancel_button (2131624180) follow shortly after.
         */
        public static final int quick_social_help = 2131624175;
        public static final int quick_hint2_help = 2131624174;
        public static final int quick_hint1_help = 2131624173;
        /**
         * The inappN_button values are 2131624169 for 1, 2131624171 for 2, 2131624170 for 3 and
         * 2131624172 for 4. So inapp1_button + 1 is inapp3_button, not inapp2_button.
         */
        public static final int inapp4_button = 2131624172;
        public static final int download_button = 2131624042;
        public static final int button = 2131624116;
        public static final int rate_cancel_button = 2131624040;
        public static final int rate_app_button = 2131624038;
        public static final int inapp2_button = 2131624171;
        /**
         * app_amount belongs to the block from get_tv (2131624283) to button_h2 (2131624291),
         * which also holds app_icon, and_collect, free_coins, get_app_button and product_desc.
         */
        public static final int app_amount = 2131624286;
        public static final int and_collect = 2131624285;
        /**
         * The category row views are category_icon 2131624069, category_play 2131624071, unlock
         * 2131624072, level 2131624073, category_name 2131624074 and price 2131624076.
         * category_list (2131624066) sits just below them.
         */
        public static final int unlock = 2131624072;
        public static final int level = 2131624073;
        public static final int category_play = 2131624071;
        public static final int button3 = 2131624264;
        public static final int price = 2131624076;
        public static final int product_desc = 2131624289;
        public static final int button1 = 2131624266;
        /**
         * For N from 1 to 3, tab_N_active equals tab_N_inactive + 4. For example, tab_2_inactive
         * 2131624127 + 4 gives 2131624131, which is tab_2_active. fragment_container (2131624129)
         * lies between the two runs.
         */
        public static final int tab_3_inactive = 2131624128;
        public static final int tab_1_inactive = 2131624126;
        public static final int inapp3_button = 2131624170;
        public static final int left_help_buttons = 2131624150;
        public static final int tab_2_inactive = 2131624127;
        public static final int clickable_area = 2131624121;
        public static final int category_name = 2131624074;
        public static final int shop_title = 2131624055;
        public static final int category_icon = 2131624069;
        /**
         * free_shop_fragment_container1 to 3 ascend by one from 2131624117, even though they are
         * declared in the order 3, 2, 1.
         */
        public static final int free_shop_fragment_container3 = 2131624119;
        public static final int free_shop_fragment_container2 = 2131624118;
        public static final int free_shop_fragment_container1 = 2131624117;
        /**
         * shop_title 2131624055, basic_shop_main_container 2131624056,
         * basic_shop_buttons_container 2131624057, tapjoy_button 2131624058, google_button
         * 2131624059 and full_shop_button 2131624060 are consecutive.
         */
        public static final int basic_shop_main_container = 2131624056;
        public static final int basic_shop_buttons_container = 2131624057;
        public static final int full_shop_button = 2131624060;
        public static final int tab_2_active = 2131624131;
        public static final int tab_1_active = 2131624130;
        public static final int google_button = 2131624059;
        public static final int tab_3_active = 2131624132;
        public static final int app_name = 2131624043;
        /**
         * The rate views are rate_app_header_text 2131624037, rate_app_button 2131624038,
         * rate_remind_button 2131624039 and rate_cancel_button 2131624040, in that value order.
         */
        public static final int rate_app_header_text = 2131624037;
        public static final int rate_remind_button = 2131624039;
        public static final int app_icon = 2131624284;
        public static final int get_app_button = 2131624288;
        public static final int get_tv = 2131624283;
        /**
         * star1 to star5 take 2131624044 to 2131624048, so star1 + 4 is star5, even though they
         * are listed from star5 down. Together with app_logo (2131624041), download_button
         * (2131624042), app_name (2131624043) and app_recommendation (2131624049), they fill
         * 2131624041 to 2131624049.
         */
        public static final int star5 = 2131624048;
        public static final int star4 = 2131624047;
        public static final int star3 = 2131624046;
        public static final int star2 = 2131624045;
        public static final int free_coins = 2131624287;
        public static final int star1 = 2131624044;
        public static final int app_logo = 2131624041;
        public static final int app_recommendation = 2131624049;
        /**
         * full_screen_layout, clickable_area, skip, outer_container and full_shop_main_container
         * take 2131624120 through 2131624124.
         */
        public static final int full_screen_layout = 2131624120;
        public static final int category_list = 2131624066;
        public static final int outer_container = 2131624123;
        public static final int inapp1_button = 2131624169;
        public static final int full_shop_main_container = 2131624124;
        public static final int text_hint = 2131624179;
        public static final int widget_image = 2131624299;
        public static final int widget_layout = 2131624298;
        /**
         * widget_layout, widget_image and widget_text are 2131624298, 2131624299 and 2131624300.
         * widget_text holds the largest value anywhere in the file.
         */
        public static final int widget_text = 2131624300;
    }
}
