/*
 * Holds integer resource ids in static nested classes, one class per resource kind, so other code
 * can name a color, layout, array, drawable, font, view id, mipmap, xml file, style or string by a
 * field instead of a raw number. Nothing is instantiated and there are no methods; the final outer
 * class only groups the nested classes. All values share the leading byte 0x7F, and each nested
 * class uses its own next byte (0x06 for color, 0x0D for layout, 0x03 for array, and so on), so an
 * id of one kind never equals an id of another.
 */
package com.soldezo;

public final class AppResources {

    /**
     * The color fields are not listed in numeric order: colorAccent comes last but has the
     * smallest value, 0x7F060033. A new entry therefore can't be placed by position alone, and its
     * value has to be checked against every line here for a duplicate.
     */
    public static final class color {

        /**
         * Like every field in this file, this is public static int without final, so it is not a
         * compile-time constant. Uses read the field at run time, and any code in the program
         * could reassign it.
         */
        public static int darkGreen = 0x7F060041;
        public static int gradient1 = 0x7F060098;
        public static int gradient2 = 0x7F060099;
        public static int gradient3 = 0x7F06009A;
        public static int grey = 0x7F06009B;
        /**
         * Shares its name with drawable.ic_launcher_background but holds a different value
         * (0x7F06009E against 0x7F0800D6), so the nested class name decides which resource is
         * meant.
         */
        public static int ic_launcher_background = 0x7F06009E;
        public static int splash_screen_color = 0x7F060340;
        public static int white = 0x7F06034D;
        public static int selectTextColor = 0x7F06033E;
        public static int selectedTextColor = 0x7F06033F;
        public static int textHeadingFont = 0x7F060348;
        public static int textColor = 0x7F060347;
        public static int colorPrimary = 0x7F060034;
        public static int colorPrimaryDark = 0x7F060035;
        public static int colorAccent = 0x7F060033;}

    /**
     * The two layout ids are consecutive: ad_unified is 0x7F0D001C and ad_unified_home is
     * 0x7F0D001D.
     */
    public static final class layout {

        public static int ad_unified = 0x7F0D001C;

        public static int ad_unified_home = 0x7F0D001D;
    }

    /**
     * The three array ids run without gaps in name order, from 0x7F030000 to 0x7F030002.
     */
    public static final class array {

        public static int languages = 0x7F030000;

        public static int languages_key = 0x7F030001;

        public static int languages_subtitle = 0x7F030002;

    }

    /**
     * Drawable ids all begin with 0x7F08 and are not sorted by value. bookmark and bookmark_filled
     * sit at consecutive values, 0x7F08007F and 0x7F080080.
     */
    public static final class drawable {

        public static int chat_filled = 0x7F08008A;

        public static int coatofarm = 0x7F08008B;

        public static int home = 0x7F0800C7;

        public static int notes_filled = 0x7F080124;

        public static int play = 0x7F080134;

        public static int share = 0x7F080136;

        public static int bookmark = 0x7F08007F;
        public static int bookmark_filled = 0x7F080080;
        public static int lasso_badge_sparkles = 0x7F0800E8;
        public static int hand_thumbs_down = 0x7F0800C5;
        public static int hand_thumbsup = 0x7F0800C6;
        public static int ic_reload = 0x7F0800E2;
        public static int copy = 0x7F0800A0;
        public static int ic_ai = 0x7F0800C8;
        public static int ic_book = 0x7F0800CA;
        public static int ic_court = 0x7F0800D3;
        public static int ic_crown = 0x7F0800D4;
        public static int ic_launcher_background = 0x7F0800D6;
        /**
         * Same name as mipmap.ic_launcher_foreground (0x7F0F0001) but a different id, so the two
         * are separate resources that can't be swapped for each other.
         */
        public static int ic_launcher_foreground = 0x7F0800D7;
        public static int ic_law = 0x7F0800D8;
        public static int ic_notes = 0x7F0800E0;
        public static int ic_notification = 0x7F0800E1;
        public static int ic_search = 0x7F0800E3;
        public static int imam_icon = 0x7F0800E6;
    }

    /**
     * Font ids form an unbroken run in name order: 33 entries from aaargh at 0x7F090000 to
     * times_new_roman at 0x7F090020. Each value is therefore 0x7F090000 plus the entry's
     * zero-based position. For example, poppins_italic is the 30th entry, so its value is
     * 0x7F090000 + 29 = 0x7F09001D.
     */
    public static final class font {

        public static int aaargh = 0x7F090000;

        public static int abeakrg = 0x7F090001;

        public static int advent_lt = 0x7F090002;

        public static int aliquam = 0x7F090003;

        public static int all_caps = 0x7F090004;

        public static int alpha_thin = 0x7F090005;

        public static int amiri_quran_regular = 0x7F090006;

        public static int blacksword = 0x7F090007;

        public static int charbb_reg = 0x7F090008;

        public static int comic_sans = 0x7F090009;

        public static int dist_tth = 0x7F09000A;

        public static int later_on = 0x7F09000B;

        public static int manrope_bold = 0x7F09000C;

        public static int manrope_extrabold = 0x7F09000D;

        public static int manrope_extralight = 0x7F09000E;

        public static int manrope_light = 0x7F09000F;

        public static int manrope_medium = 0x7F090010;

        public static int manrope_regular = 0x7F090011;

        public static int manrope_semibold = 0x7F090012;

        public static int notosanswancho_regular = 0x7F090013;

        public static int outfit_black = 0x7F090014;

        public static int outfit_bold = 0x7F090015;

        public static int outfit_extrabold = 0x7F090016;

        public static int outfit_extralight = 0x7F090017;

        public static int outfit_light = 0x7F090018;

        public static int outfit_medium = 0x7F090019;

        public static int outfit_regular = 0x7F09001A;

        public static int outfit_semibold = 0x7F09001B;

        public static int outfit_thin = 0x7F09001C;

        public static int poppins_italic = 0x7F09001D;

        public static int poppins_regular = 0x7F09001E;

        public static int roboto_regular = 0x7F09001F;

        public static int times_new_roman = 0x7F090020;
    }

    /**
     * View ids begin with 0x7F0A. adSource and adText are consecutive (0x7F0A0047 and 0x7F0A0048);
     * the other ids here are spread apart.
     */
    public static final class id {

        public static int adSource = 0x7F0A0047;

        public static int adText = 0x7F0A0048;

        public static int callToActionButton = 0x7F0A0077;

        public static int headline = 0x7F0A014E;

        public static int imageView = 0x7F0A015E;

        public static int view2 = 0x7F0A0284;
    }

    /**
     * The three mipmap ids run from 0x7F0F0000 to 0x7F0F0002 without gaps.
     */
    public static final class mipmap {

        public static int ic_launcher = 0x7F0F0000;

        public static int ic_launcher_foreground = 0x7F0F0001;

        public static int ic_launcher_round = 0x7F0F0002;
    }

    /**
     * The xml ids leave gaps: the low halves are 0x0000, 0x0002, 0x0003 and 0x0005, so no field
     * here holds 0x7F150001 or 0x7F150004.
     */
    public static final class xml {

        public static int backup_rules = 0x7F150000;

        public static int data_extraction_rules = 0x7F150002;

        public static int file_paths = 0x7F150003;

        public static int my_app_widget_info = 0x7F150005;
    }

    /**
     * The only style id, and the only field using the 0x7F13 range.
     */
    public static final class style {

        public static int Theme_Constitution = 0x7F13025A;
    }

    /**
     * String ids all begin with 0x7F12 but are grouped by topic rather than by value. For example,
     * back (0x7F120028) follows chat_title (0x7F12003F), so a line's position says nothing about
     * its number.
     */
    public static final class string {

        public static int ad = 0x7F12001B;

        public static int ad_app_open = 0x7F12001C;

        public static int ad_content_banner_1 = 0x7F12001D;

        public static int ad_content_native_1 = 0x7F12001E;

        public static int ad_home_native_1 = 0x7F12001F;

        public static int ad_home_native_2 = 0x7F120020;

        public static int ad_section_banner_1 = 0x7F120022;

        public static int ad_section_native_1 = 0x7F120023;

        public static int app_name = 0x7F120025;

        public static int chapter_subtitle = 0x7F120037;

        public static int chapter_title = 0x7F120038;

        public static int chat_body = 0x7F12003C;

        public static int chat_edit = 0x7F12003D;

        public static int chat_error = 0x7F12003E;

        public static int chat_title = 0x7F12003F;

        public static int back = 0x7F120028;

        public static int download = 0x7F12005A;

        public static int preamble_subtitle = 0x7F120133;

        public static int preamble_text = 0x7F120134;

        public static int preamble_title = 0x7F120135;

        public static int premium_button_cta = 0x7F120136;

        public static int schedule_subtitle = 0x7F120146;

        public static int schedule_title = 0x7F120147;

        public static int search_subtitle = 0x7F120149;

        public static int search_title = 0x7F12014A;

        public static int share = 0x7F12014F;

        public static int share_message = 0x7F120150;

        public static int sub_body_four = 0x7F120158;

        public static int sub_body_one = 0x7F120159;

        public static int sub_body_popular = 0x7F12015A;

        public static int sub_body_three = 0x7F12015B;

        public static int sub_body_two = 0x7F12015C;

        public static int sub_screen_title = 0x7F12015D;


        public static int restart = 0x7F12013E;

        public static int update_available = 0x7F120165;

        public static int update_downloaded = 0x7F120166;



        /**
         * Each hadith count and its title sit at consecutive values, count first:
         * imam_abudaud_hadith_count is 0x7F120070 and imam_abudaud_title is 0x7F120071. The same
         * pattern continues pair by pair up to imam_tirmizi_title at 0x7F12007B.
         */
        public static int imam_abudaud_hadith_count = 0x7F120070;

        public static int imam_abudaud_title = 0x7F120071;

        public static int imam_bukhari_hadith_count = 0x7F120072;

        public static int imam_bukhari_title = 0x7F120073;

        public static int imam_ibnmaja_hadith_count = 0x7F120074;

        public static int imam_ibnmaja_title = 0x7F120075;

        public static int imam_muslim_hadith_count = 0x7F120076;

        public static int imam_muslim_title = 0x7F120077;

        public static int imam_nesai_hadith_count = 0x7F120078;

        public static int imam_nesai_title = 0x7F120079;

        public static int imam_tirmizi_hadith_count = 0x7F12007A;

        public static int imam_tirmizi_title = 0x7F12007B;

        /**
         * The four purchase result strings are consecutive, running from 0x7F120138 to 0x7F12013B.
         */
        public static int purchase_failed = 0x7F120138;

        public static int purchase_success = 0x7F120139;

        public static int purchase_user_already_have = 0x7F12013A;

        public static int purchase_user_cancel = 0x7F12013B;

        public static int subscribe_billing_notice = 0x7F12015E;

        public static int today_reading = 0x7F120162;


        /**
         * ad_mob_app_id (0x7F120021) lies by value between ad_home_native_2 (0x7F120020) and
         * ad_section_banner_1 (0x7F120022), although it is listed far below them.
         */
        public static int ad_mob_app_id = 0x7F120021;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7F120043;

        public static int default_web_client_id = 0x7F120059;

        public static int firebase_database_url = 0x7F120065;

        public static int gcm_defaultSenderId = 0x7F120066;

        public static int google_api_key = 0x7F12006A;

        public static int google_app_id = 0x7F12006B;

        public static int google_crash_reporting_api_key = 0x7F12006C;

        public static int google_storage_bucket = 0x7F12006D;

        public static int project_id = 0x7F120137;
    }
}
