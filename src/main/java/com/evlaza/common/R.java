package com.evlaza.common;

/**
 * Resource ids of the common layer; the ids its code uses are pinned in res/values/public.xml.
 */
public final class R {
  private R() {}

  /**
   * Each field holds the integer id of one string resource, to be passed to calls such as getString
   * or setText rather than shown as text. The class is final with a private constructor, so it only
   * carries constants and is never instantiated. Because the fields are static final ints, calling
   * code may hold a copy of the value in its own compiled form, so a changed id takes effect only
   * once every user is rebuilt against the new values. Ids are unique within this class, and a
   * stored or persisted id can point at a different string after a rebuild, so keep the resource
   * name, not the number, when something has to outlast one build.
   */
  public static final class string {
    /**
     * The ids climb in alphabetical order of resource name, starting at 2131820544. Gaps such as
     * 2131820571 to 2131820574 mean ids in the range went to names this class does not list, so no
     * field may be given an id by guessing the next free number.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * A name this short still refers to a distinct resource. Renaming it in the resource files
     * changes this field name and breaks every user of it.
     */
    public static final int ad = 2131820571;

    public static final int album_name_all = 2131820574;

    public static final int android_animations_lib_name = 2131820575;

    public static final int app_name = 2131820576;

    public static final int appbar_scrolling_view_behavior = 2131820578;

    public static final int applovin_list_item_image_description = 2131820579;

    public static final int bottom_sheet_behavior = 2131820588;

    public static final int brvah_app_name = 2131820589;

    public static final int brvah_load_end = 2131820590;

    public static final int brvah_load_failed = 2131820591;

    public static final int brvah_loading = 2131820592;

    public static final int button_apply = 2131820593;

    public static final int button_apply_default = 2131820594;

    public static final int button_back = 2131820595;

    public static final int button_ok = 2131820596;

    public static final int button_preview = 2131820597;

    public static final int character_counter_content_description = 2131820605;

    public static final int character_counter_pattern = 2131820606;

    public static final int common_google_play_services_enable_button = 2131820632;

    public static final int common_google_play_services_enable_text = 2131820633;

    public static final int common_google_play_services_enable_title = 2131820634;

    public static final int common_google_play_services_install_button = 2131820635;

    public static final int common_google_play_services_install_text = 2131820636;

    public static final int common_google_play_services_install_title = 2131820637;

    public static final int common_google_play_services_notification_channel_name = 2131820638;

    public static final int common_google_play_services_notification_ticker = 2131820639;

    public static final int common_google_play_services_unknown_issue = 2131820640;

    public static final int common_google_play_services_unsupported_text = 2131820641;

    public static final int common_google_play_services_update_button = 2131820642;

    public static final int common_google_play_services_update_text = 2131820643;

    public static final int common_google_play_services_update_title = 2131820644;

    public static final int common_google_play_services_updating_text = 2131820645;

    public static final int common_google_play_services_wear_update_text = 2131820646;

    public static final int common_open_on_phone = 2131820647;

    public static final int common_signin_button_text = 2131820648;

    public static final int common_signin_button_text_long = 2131820649;

    public static final int countdown_time_formatter = 2131820655;

    public static final int crop_clipping = 2131820656;

    public static final int date_year_month_day_formatter = 2131820658;

    public static final int default_notification_channel_id = 2131820660;

    public static final int define_roundedimageview = 2131820662;

    public static final int empty_text = 2131820666;

    /**
     * The number in each error_ name is only part of an identifier. Code that chooses one of these
     * by error code has to map each code to its field by hand, because nothing here turns a number
     * into an id.
     */
    public static final int error_10014 = 2131820668;

    public static final int error_20101 = 2131820669;

    public static final int error_20102 = 2131820670;

    public static final int error_20201 = 2131820671;

    public static final int error_20202 = 2131820672;

    public static final int error_20203 = 2131820673;

    public static final int error_20204 = 2131820674;

    public static final int error_20205 = 2131820675;

    public static final int error_20206 = 2131820676;

    public static final int error_20207 = 2131820677;

    public static final int error_20208 = 2131820678;

    public static final int error_20209 = 2131820679;

    public static final int error_20301 = 2131820680;

    public static final int error_20302 = 2131820681;

    public static final int error_20303 = 2131820682;

    public static final int error_21101 = 2131820683;

    public static final int error_22809 = 2131820684;

    /**
     * error_default and error_unknown are separate resources with different ids, so a fallback that
     * names one of them never falls through to the other.
     */
    public static final int error_default = 2131820685;

    public static final int error_file_type = 2131820686;

    public static final int error_no_video_activity = 2131820687;

    public static final int error_over_count = 2131820688;

    public static final int error_over_count_default = 2131820689;

    public static final int error_over_quality = 2131820690;

    public static final int error_type_conflict = 2131820691;

    public static final int error_under_quality = 2131820692;

    public static final int error_unknown = 2131820693;

    public static final int fab_transformation_scrim_behavior = 2131820694;

    public static final int fab_transformation_sheet_behavior = 2131820695;

    public static final int fcm_fallback_notification_channel_label = 2131820698;

    public static final int fragmentation_stack_help = 2131820700;

    public static final int fragmentation_stack_view = 2131820701;

    public static final int google_advertisement = 2131820715;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820720;

    public static final int ia_str_video_error = 2131820722;

    /**
     * Names ending in _format or _formatter point at strings that are expected to carry
     * placeholders. Filling them takes a call that accepts format arguments, and supplying too few
     * arguments can make formatting throw at run time.
     */
    public static final int ia_video_before_skip_format = 2131820723;

    public static final int ia_video_install_now_text = 2131820724;

    public static final int ia_video_skip_text = 2131820725;

    public static final int library_roundedimageview_author = 2131820744;

    public static final int library_roundedimageview_authorWebsite = 2131820745;

    public static final int library_roundedimageview_isOpenSource = 2131820746;

    public static final int library_roundedimageview_libraryDescription = 2131820747;

    public static final int library_roundedimageview_libraryName = 2131820748;

    public static final int library_roundedimageview_libraryVersion = 2131820749;

    public static final int library_roundedimageview_libraryWebsite = 2131820750;

    public static final int library_roundedimageview_licenseId = 2131820751;

    public static final int library_roundedimageview_repositoryLink = 2131820752;

    public static final int mbridge_reward_appdesc = 2131820766;

    public static final int mbridge_reward_apptitle = 2131820767;

    public static final int mbridge_reward_clickable_cta_btntext = 2131820768;

    public static final int mbridge_reward_endcard_ad = 2131820769;

    public static final int mbridge_reward_endcard_vast_notice = 2131820770;

    public static final int mbridge_reward_install = 2131820771;

    public static final int mtrl_chip_close_icon_content_description = 2131820777;

    public static final int network_error = 2131820778;

    public static final int no_thank_you = 2131820779;

    public static final int notification_channel_subscribe = 2131820780;

    public static final int notification_channel_system = 2131820781;

    public static final int password_toggle_content_description = 2131820793;

    public static final int path_password_eye = 2131820794;

    public static final int path_password_eye_mask_strike_through = 2131820795;

    public static final int path_password_eye_mask_visible = 2131820796;

    public static final int path_password_strike_through = 2131820797;

    public static final int photo_grid_capture = 2131820808;

    public static final int pull_down_to_refresh = 2131820814;

    /**
     * The jump from 2131820814 to 2131821614 is 800 ids given to names between these two that are
     * not listed here. The ordering still holds on both sides of the gap.
     */
    public static final int refresh_fail = 2131821614;

    public static final int refresh_success = 2131821615;

    public static final int release_immediately_refresh = 2131821616;

    public static final int search_menu_title = 2131821619;

    public static final int simple_date_str_formatter = 2131821621;

    public static final int simple_date_str_split_formatter = 2131821622;

    public static final int simple_date_str_split_with_hour_formatter = 2131821623;

    public static final int simple_date_str_split_with_second_formatter = 2131821624;

    public static final int srl_component_falsify = 2131821635;

    public static final int srl_content_empty = 2131821636;

    public static final int srl_footer_failed = 2131821637;

    public static final int srl_footer_finish = 2131821638;

    public static final int srl_footer_loading = 2131821639;

    public static final int srl_footer_nothing = 2131821640;

    public static final int srl_footer_pulling = 2131821641;

    public static final int srl_footer_refreshing = 2131821642;

    public static final int srl_footer_release = 2131821643;

    public static final int srl_header_failed = 2131821644;

    public static final int srl_header_finish = 2131821645;

    public static final int srl_header_loading = 2131821646;

    public static final int srl_header_pulling = 2131821647;

    public static final int srl_header_refreshing = 2131821648;

    public static final int srl_header_release = 2131821649;

    public static final int srl_header_secondary = 2131821650;

    public static final int srl_header_update = 2131821651;

    /**
     * The digits in star_4_8 belong to the resource name and are not a value the program computes,
     * so this field has to be referenced as it stands.
     */
    public static final int star_4_8 = 2131821652;

    public static final int status_bar_notification_info_overflow = 2131821653;

    public static final int task_time = 2131821655;

    public static final int task_time_no_day = 2131821656;

    public static final int task_time_no_min = 2131821657;

    /**
     * Each text_time_ id chooses one display pattern, for example hours, days or mm:ss. The caller
     * picks the id that matches the size of the duration it needs to show.
     */
    public static final int text_time_day_formatter = 2131821678;

    public static final int text_time_duration_hhmmss_formatter = 2131821679;

    public static final int text_time_duration_mmdd_formatter = 2131821680;

    public static final int text_time_duration_mmss_formatter = 2131821681;

    public static final int text_time_hour_formatter = 2131821682;

    public static final int text_time_past_formatter = 2131821683;

    public static final int text_time_tomorrow = 2131821684;

    public static final int text_time_tomorrow_formatter = 2131821685;

    public static final int text_time_within_two_days = 2131821686;

    public static final int text_time_within_two_days_formatter = 2131821687;

    public static final int text_time_year_formatter = 2131821688;

    /**
     * Names with a tt_ prefix are one group sharing a naming scheme. Their ids run without a break
     * from 2131821696 to 2131821817 except for the jump from 2131821780 to 2131821784.
     */
    public static final int tt_00_00 = 2131821696;

    public static final int tt_ad = 2131821697;

    public static final int tt_ad_clicked_text = 2131821698;

    public static final int tt_ad_close_text = 2131821699;

    public static final int tt_ad_data_error = 2131821700;

    public static final int tt_ad_logo_txt = 2131821701;

    public static final int tt_ad_showed_text = 2131821702;

    public static final int tt_adslot_empty = 2131821703;

    public static final int tt_adslot_id_error = 2131821704;

    public static final int tt_adslot_size_empty = 2131821705;

    public static final int tt_adtype_not_match_rit = 2131821706;

    public static final int tt_app_empty = 2131821707;

    public static final int tt_app_name = 2131821708;

    public static final int tt_auto_play_cancel_text = 2131821709;

    public static final int tt_banner_ad_load_image_error = 2131821710;

    public static final int tt_cancel = 2131821711;

    public static final int tt_click_to_replay = 2131821712;

    public static final int tt_comment_num = 2131821713;

    public static final int tt_comment_num_backup = 2131821714;

    public static final int tt_comment_score = 2131821715;

    public static final int tt_confirm_download = 2131821716;

    public static final int tt_confirm_download_have_app_name = 2131821717;

    public static final int tt_content_type = 2131821718;

    public static final int tt_count_down_view = 2131821719;

    public static final int tt_dislike_header_tv_back = 2131821720;

    public static final int tt_dislike_header_tv_title = 2131821721;

    public static final int tt_error_access_method_pass = 2131821722;

    public static final int tt_error_ad_able_false_msg = 2131821723;

    public static final int tt_error_ad_type = 2131821724;

    public static final int tt_error_adtype_differ = 2131821725;

    public static final int tt_error_apk_sign_check_error = 2131821726;

    public static final int tt_error_code_adcount_error = 2131821727;

    public static final int tt_error_code_click_event_error = 2131821728;

    public static final int tt_error_image_size = 2131821729;

    public static final int tt_error_media_id = 2131821730;

    public static final int tt_error_media_type = 2131821731;

    public static final int tt_error_new_register_limit = 2131821732;

    public static final int tt_error_origin_ad_error = 2131821733;

    public static final int tt_error_package_name = 2131821734;

    public static final int tt_error_redirect = 2131821735;

    public static final int tt_error_request_invalid = 2131821736;

    public static final int tt_error_slot_id_app_id_differ = 2131821737;

    public static final int tt_error_splash_ad_type = 2131821738;

    public static final int tt_error_union_os_error = 2131821739;

    public static final int tt_error_union_sdk_too_old = 2131821740;

    public static final int tt_error_unknow = 2131821741;

    public static final int tt_error_verify_reward = 2131821742;

    public static final int tt_feedback_experience_text = 2131821743;

    public static final int tt_feedback_submit_text = 2131821744;

    public static final int tt_feedback_thank_text = 2131821745;

    /**
     * Odd spellings in names such as tt_frequent_call_erroe, tt_reder_ad_load_timeout and
     * tt_ror_code_show_event_error are the real resource names. Correcting the spelling here alone
     * would leave the field pointing at nothing.
     */
    public static final int tt_frequent_call_erroe = 2131821746;

    public static final int tt_full_screen_skip_tx = 2131821747;

    public static final int tt_get_reward = 2131821748;

    public static final int tt_init_setting_config_not_complete = 2131821749;

    public static final int tt_insert_ad_load_image_error = 2131821750;

    public static final int tt_label_cancel = 2131821751;

    public static final int tt_label_ok = 2131821752;

    public static final int tt_lack_android_manifest_configuration = 2131821753;

    public static final int tt_load_creative_icon_error = 2131821754;

    public static final int tt_load_creative_icon_response_error = 2131821755;

    public static final int tt_load_failed_text = 2131821756;

    public static final int tt_load_success_text = 2131821757;

    public static final int tt_msgPlayable = 2131821758;

    public static final int tt_negtiveBtnBtnText = 2131821759;

    public static final int tt_negtive_txt = 2131821760;

    public static final int tt_net_error = 2131821761;

    public static final int tt_no_ad = 2131821762;

    public static final int tt_no_ad_parse = 2131821763;

    public static final int tt_no_network = 2131821764;

    public static final int tt_parse_fail = 2131821765;

    public static final int tt_permission_denied = 2131821766;

    public static final int tt_playable_btn_play = 2131821767;

    public static final int tt_postiveBtnText = 2131821768;

    public static final int tt_postiveBtnTextPlayable = 2131821769;

    public static final int tt_postive_txt = 2131821770;

    public static final int tt_reder_ad_load_timeout = 2131821771;

    public static final int tt_render_diff_template_invalid = 2131821772;

    public static final int tt_render_fail_meta_invalid = 2131821773;

    public static final int tt_render_fail_template_parse_error = 2131821774;

    public static final int tt_render_fail_timeout = 2131821775;

    public static final int tt_render_fail_unknown = 2131821776;

    public static final int tt_render_main_template_invalid = 2131821777;

    public static final int tt_render_render_parse_error = 2131821778;

    public static final int tt_request_body_error = 2131821779;

    public static final int tt_request_pb_error = 2131821780;

    public static final int tt_reward_feedback = 2131821784;

    public static final int tt_reward_msg = 2131821785;

    public static final int tt_reward_screen_skip_tx = 2131821786;

    public static final int tt_reward_video_show_error = 2131821787;

    public static final int tt_ror_code_show_event_error = 2131821788;

    public static final int tt_skip_ad_time_text = 2131821789;

    public static final int tt_splash_ad_load_image_error = 2131821790;

    public static final int tt_splash_cache_expired_error = 2131821791;

    public static final int tt_splash_cache_parse_error = 2131821792;

    public static final int tt_splash_not_have_cache_error = 2131821793;

    public static final int tt_splash_skip_tv = 2131821794;

    public static final int tt_sys_error = 2131821795;

    public static final int tt_template_load_fail = 2131821796;

    public static final int tt_tip = 2131821797;

    public static final int tt_toast_ad_on_rewarded = 2131821798;

    public static final int tt_toast_later_download = 2131821799;

    public static final int tt_toast_no_ad = 2131821800;

    public static final int tt_toast_start_loading = 2131821801;

    public static final int tt_toast_tiktok_ad_failed = 2131821802;

    public static final int tt_txt_skip = 2131821803;

    public static final int tt_unlike = 2131821804;

    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three different resources,
     * and the suffix is the only thing that tells them apart.
     */
    public static final int tt_video_bytesize = 2131821805;

    public static final int tt_video_bytesize_M = 2131821806;

    public static final int tt_video_bytesize_MB = 2131821807;

    public static final int tt_video_continue_play = 2131821808;

    public static final int tt_video_dial_phone = 2131821809;

    public static final int tt_video_download_apk = 2131821810;

    public static final int tt_video_mobile_go_detail = 2131821811;

    public static final int tt_video_retry_des = 2131821812;

    public static final int tt_video_retry_des_txt = 2131821813;

    public static final int tt_video_without_wifi_tips = 2131821814;

    public static final int tt_wap_empty = 2131821815;

    public static final int tt_web_title_default = 2131821816;

    public static final int tt_will_play = 2131821817;

    /**
     * This is the largest id in the class, 2131821834. Any id added later must stay inside the range
     * this table gives out for strings.
     */
    public static final int yes_i_agree = 2131821834;

    /**
     * The private constructor stops any instance from being made, since only the static ids are
     * meant to be used.
     */
    private string() {}
  }

  /**
   * Animation resource IDs, one per resource name, in name order with consecutive values. Adding or
   * removing a name shifts every later value. Because these are static final ints, javac copies the
   * numbers into calling classes, so callers compiled against an older set must be rebuilt. Refer to
   * the names and never to the raw numbers.
   */
  public static final class anim {
    /**
     * Only constants live here, so the class is never instantiated.
     */
    private anim() {
    }

    /**
     * 2130771968 is 0x7F010000: package byte 0x7F, type byte 0x01 shared by every constant here,
     * entry index 0. Each later name is one higher.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int base_hold = 2130771980;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;

    public static final int close_enter_anim = 2130771993;

    public static final int decelerate_cubic = 2130771994;

    public static final int design_bottom_sheet_slide_in = 2130771995;

    public static final int design_bottom_sheet_slide_out = 2130771996;

    public static final int design_snackbar_in = 2130771997;

    public static final int design_snackbar_out = 2130771998;

    public static final int fade_dialog_in_anim = 2130771999;

    public static final int fade_dialog_out_anim = 2130772000;

    public static final int fade_in = 2130772001;

    public static final int fade_out = 2130772002;

    public static final int h_fragment_enter = 2130772003;

    public static final int h_fragment_exit = 2130772004;

    public static final int h_fragment_pop_enter = 2130772005;

    public static final int h_fragment_pop_exit = 2130772006;

    public static final int mbridge_anim_scale = 2130772007;

    public static final int mbridge_reward_activity_open = 2130772008;

    public static final int mbridge_reward_activity_stay = 2130772009;

    public static final int no_anim = 2130772010;

    public static final int open_exit_anim = 2130772011;

    public static final int pop_exit_no_anim = 2130772012;

    public static final int popup_enter = 2130772013;

    public static final int popup_exit = 2130772014;

    public static final int slide_bottom_enter = 2130772015;

    public static final int slide_bottom_exit = 2130772016;

    public static final int slide_left_in = 2130772017;

    public static final int slide_left_out = 2130772018;

    public static final int slide_right_in = 2130772019;

    public static final int slide_right_out = 2130772020;

    public static final int tt_dislike_animation_dismiss = 2130772021;

    public static final int tt_dislike_animation_show = 2130772022;

    public static final int v_fragment_enter = 2130772023;

    public static final int v_fragment_exit = 2130772024;

    public static final int v_fragment_pop_enter = 2130772025;

    /**
     * Last entry, index 58 (2130772026 - 2130771968), which is 0x7F01003A.
     */
    public static final int v_fragment_pop_exit = 2130772026;
  }

  /**
   * This holds XML resource ids, which lie in a range separate from the string ids.
   */
  public static final class xml {
    /**
     * The field is referenced by name when the XML file has to be read. The number itself must never
     * be hard-coded, because it can change from one build to the next.
     */
    public static final int vungle_backup_rule = 2132017157;

    private xml() {}
  }

  public static final class styleable {
    public static final int[] StrokeTextView = com.ball.sort.puzzle2021.R.styleable.StrokeTextView;
    public static final int StrokeTextView_stroke_color =
        com.ball.sort.puzzle2021.R.styleable.StrokeTextView_stroke_color;
    public static final int StrokeTextView_stroke_width =
        com.ball.sort.puzzle2021.R.styleable.StrokeTextView_stroke_width;

    private styleable() {}
  }
}
