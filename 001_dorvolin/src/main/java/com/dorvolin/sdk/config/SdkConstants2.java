/*
 * Holds shared string and integer constants, grouped into nested static classes by use: on/off
 * switch values, login type and login tag names, keys and codes for reading responses, request
 * parameter names, endpoint URLs and preference keys. There is no logic. Every member except
 * DEFAULT_FLAG is static final with a constant value, so javac copies it into each class that
 * reads it, and a changed value only reaches those classes once they are recompiled. The same text
 * often appears in more than one group, for example "token" and "bind_phone", and each copy is a
 * separate field that must be edited on its own.
 */
package com.dorvolin.sdk.config;

public class SdkConstants2 {
    /**
     * Not final, so any code may reassign it and readers see whatever was last stored. It starts
     * as "1", the same text as SwitchFlag.ENABLED, but it is a separate field and does not follow
     * changes to that constant.
     */
    public static String DEFAULT_FLAG = "1";

    //switch
    public static class SwitchFlag {
        public static final String ENABLED = "1";
        public static final String DISABLED = "0";
    }

    //登录类型
    public static class LoginType {
        public static final String PHONE_LOGIN_TYPE = "phone_login";
        public static final String BIND_PHONE_TYPE = "bind_phone";
        public static final String REG_TYPE = "reg";
    }

    //login tag
    public static class LoginTag {
        public static final String QUICK_LOGIN_TAG = "quick_login_tag";
        public static final String CHOOSE_LOGIN_TAG = "choose_login_tag";
        public static final String PHONE_LOGIN_TAG = "phone_login_tag";
        public static final String ACCOUNT_LOGIN_TAG = "account_login_tag";
        public static final String DYNAMIC_LOGIN_TAG = "dynamic_login_tag";
        public static final String SAVE_GUEST_ACCOUNT_TAG = "save_guest_account_tag";
        public static final String CERTIFICATION_TAG = "certification_tag";
        public static final String GAME_EXPERIENCE_TAG = "game_experience_tag";
        public static final String RETRIEVE_PWD_TAG = "retrieve_pwd_tag";
        public static final String RETRIEVE_PWD2_TAG = "retrieve_pwd2_tag";
        public static final String ACCOUNT_REGISTER_TAG = "account_register_tag";
        public static final String WEBVIEW_TAG = "webview_tag";
    }

    //返回常见数据key
    public static class CommonKeys {
        public static final String TOKEN_KEY = "token";
        public static final String CODE_KEY = "code";
        public static final String STATE_KEY = "state";
        public static final String MSG_KEY = "msg";
        public static final String DATA_KEY = "data";
        public static final String USERNAME_KEY = "username";
        public static final String ACCOUNT_KEY = "account";
        public static final String PIC_KEY = "pic";
        public static final String H5_GAME_URL_KEY = "h5_game_url";
        /**
         * Success is the int 1 and is compared numerically. It is not the string "1" used by
         * SwitchFlag, so a code read as text must be parsed before it can match.
         */
        public static final int SUCCESS_CODE = 1;
        /**
         * Error codes are negative while their names drop the sign. ERR_CODE_1001 holds -1001, not
         * 1001, and ERR_CODE_NOT_FOUND holds -404, so a check against 1001 or 404 would never
         * match.
         */
        public static final int ERR_CODE_1001 = -1001;
        public static final int ERR_CODE_1002 = -1002;
        public static final int ERR_CODE_1005 = -1005;
        public static final int ERR_CODE_NOT_FOUND = -404;
        public static final int ERR_CODE_1010 = -1010;
        /**
         * Yes/no answers travel as lower-case words, and equals is case-sensitive, so "Yes" or
         * "YES" match neither constant.
         */
        public static final String YES_VALUE = "yes";
        public static final String NO_VALUE = "no";
    }

    /**
     * Parameter names placed in requests. A field's name need not match its text, so callers must
     * use the constant rather than a typed literal. Every value in this class is distinct from the
     * others.
     */
    public static class ParamKey {
        /**
         * Sends the key "version_no". It is a separate key from VERSION_CODE_KEY, APP_VERSION_KEY
         * and SDK_VERSION_KEY, which hold "version_code", "app_version" and "sdk_version".
         */
        public static final String VERSION_NAME = "version_no";
        public static final String IMEI_KEY = "imei";
        public static final String OAID_KEY = "oaid";
        public static final String ANDROID_ID_KEY = "android_id";
        public static final String NET_TYPE_KEY = "net_type";
        public static final String SSID_KEY = "ssid";
        public static final String ISP_KEY = "isp";
        public static final String SCREEN_SIZE_KEY = "screen_size";
        public static final String PLATFORM_KEY = "platform";
        public static final String IS_ROOT_KEY = "is_root";
        public static final String IMSI_KEY = "imsi";
        /**
         * Same text "token" as CommonKeys.TOKEN_KEY and PrefKey.TOKEN_PREF, but kept as its own
         * field, so renaming the request key here leaves response and preference reads unchanged.
         */
        public static final String TOKEN_PARAM = "token";
        public static final String SDK_TOKEN_KEY = "sdk_token";
        public static final String TIME_KEY = "time";
        public static final String PASSWORD_KEY = "password";
        public static final String PHONE_KEY = "phone";
        public static final String REG_TYPE_KEY = "reg_type";
        /**
         * Same text "code" as CommonKeys.CODE_KEY; the two are edited separately.
         */
        public static final String CODE_PARAM = "code";
        public static final String AUTO_REG_KEY = "auto_reg";
        public static final String IS_LOGIN_KEY = "is_login";
        public static final String OPENPLATFORM_KEY = "openplatform";
        public static final String IS_CUTOUT_KEY = "is_cutout";
        public static final String MAC_KEY = "mac";
        public static final String OPENID_KEY = "openid";
        public static final String USER_ID_KEY = "user_id";
        /**
         * Same text "username" as CommonKeys.USERNAME_KEY; the two are edited separately.
         */
        public static final String USERNAME_PARAM = "username";
        public static final String USER_TYPE_KEY = "user_type";


        /**
         * Device and app description keys. Each field's text is its name in lower case without the
         * _KEY suffix, so DEVICE_ID_KEY is "device_id" and PACKAGE_NAME_KEY is "package_name".
         */
        public static final String DEVICE_ID_KEY = "device_id";
        public static final String APP_ID_KEY = "app_id";
        public static final String APP_CHANNEL_KEY = "app_channel";
        public static final String DEVICE_NAME_KEY = "device_name";
        public static final String MODEL_KEY = "model";
        public static final String BRAND_KEY = "brand";
        public static final String SYSTEM_VERSION_KEY = "system_version";
        public static final String APP_VERSION_KEY = "app_version";
        public static final String VERSION_CODE_KEY = "version_code";
        public static final String APP_NAME_KEY = "app_name";
        public static final String SDK_VERSION_KEY = "sdk_version";
        public static final String PACKAGE_NAME_KEY = "package_name";


        /**
         * The game_role_* keys are different strings from ROLE_ID_KEY, ROLE_NAME_KEY and
         * ROLE_LEVEL_KEY further down ("role_id" and so on). The two sets put different names into
         * a request and are not interchangeable.
         */
        public static final String GAME_ROLE_ID_KEY = "game_role_id";
        public static final String GAME_ROLE_NAME_KEY = "game_role_name";
        public static final String GAME_ROLE_LEVEL_KEY = "game_role_level";
        public static final String CP_TRADE_SN_KEY = "cp_trade_sn";
        public static final String ORDER_SN_KEY = "order_sn";
        public static final String MONEY_KEY = "money";
        public static final String EXTINFO_KEY = "extinfo";
        public static final String MONEY_TYPE_KEY = "money_type";
        public static final String GOODS_ID_KEY = "goods_id";
        public static final String GOODS_NAME_KEY = "goods_name";
        public static final String GOODS_DESC_KEY = "goods_desc";

        public static final String SERVER_KEY = "server";
        public static final String H5_URL_KEY = "h5_url";
        public static final String ACCESS_TOKEN_KEY = "access_token";
        public static final String KEY_KEY = "key";
        public static final String DI_KEY = "di";
        public static final String HARMONY_KEY = "harmony";
        /**
         * SERVER_ID_KEY ("server_id") and SERVER_KEY ("server") above are two different names, and
         * neither stands in for the other.
         */
        public static final String SERVER_ID_KEY = "server_id";
        public static final String SERVER_NAME_KEY = "server_name";
        public static final String ROLE_ID_KEY = "role_id";
        public static final String ROLE_NAME_KEY = "role_name";
        public static final String ROLE_LEVEL_KEY = "role_level";
        public static final String ONLINE_TYPE_KEY = "online_type";
        public static final String ROLE_OTHER_LEVEL_KEY = "role_other_level";
        public static final String ROLE_VIP_LEVEL_KEY = "role_vip_level";
        public static final String LOGIN_TIME_KEY = "login_time";
        public static final String LANGUAGE_KEY = "language";
        /**
         * These three values match LoginType's constants text for text, so a LoginType value
         * placed where one of these keys is expected yields the same name. They still change
         * independently.
         */
        public static final String REG_KEY = "reg";
        public static final String BIND_PHONE_KEY = "bind_phone";
        public static final String PHONE_LOGIN_KEY = "phone_login";
        public static final String TYPE_KEY = "type";
        public static final String SUPPORT_HOTFIX_KEY = "support_hotfix";
        public static final String SITE_KEY = "site";
        /**
         * PLAY_TIME_KEY and AGE_KEY have the same text as PrefKey.PLAY_TIME_PREF and
         * PrefKey.AGE_PREF, but are separate fields.
         */
        public static final String PLAY_TIME_KEY = "play_time";
        public static final String AGE_KEY = "age";
        public static final String CPU_NAME_KEY = "cpu_name";
        public static final String APK_SIGNATURE_KEY = "apk_signature";

    }

    /**
     * Full endpoint addresses whose query string already starts with a ct and an ac parameter, so
     * further parameters must be added with "&" and not a second "?". Three hosts are used. Most
     * entries go to one host, the four from QUERY_URL to PAY_ORDER_URL go to a second, and the
     * five from AUTH_AND_LOGIN_URL to NOTIFY_APP_STATUS_URL go to a third. The live-play entries
     * that follow return to the first host.
     */
    public static class ApiUrl {
        /**
         * CREATE_ROLE, LOGIN and REGISTER lack the _URL suffix that most later entries carry, but
         * they hold complete addresses like the rest.
         */
        public static final String CREATE_ROLE = "https://account.example/?ct=index&ac=createRole";
        public static final String LOGIN = "https://account.example/?ct=index&ac=login";
        public static final String REGISTER = "https://account.example/?ct=index&ac=reg";
        public static final String GET_INFO_URL = "https://account.example/?ct=sys&ac=getInfo";
        public static final String GET_GAME_INFO_URL = "https://account.example/?ct=sys&ac=getGameInfo";
        public static final String GET_ONLINE_KEFU_URL = "https://account.example/?ct=sys&ac=getOnlineKefuUrl";
        public static final String GET_REGEXP_URL = "https://account.example/?ct=sys&ac=getRegexp";
        public static final String CHECK_UPDATE_URL = "https://account.example/?ct=gengXin&ac=jianChaGengXin";
        public static final String SUBMIT_UPDATE_DATA_URL = "https://account.example/?ct=gengXin&ac=tiJiaoGengXinData";
        public static final String ACTIVE_URL = "https://account.example/?ct=index&ac=active";
        public static final String CHECK_USERNAME_URL = "https://account.example/?ct=index&ac=checkUsername";
        public static final String PHONE_LOGIN_URL = "https://account.example/?ct=index&ac=phoneLogin";
        public static final String MINI_PROGRAM_LOGIN_URL = "https://account.example/?ct=index&ac=miniProgramLogin";
        public static final String GUEST_LOGIN_URL = "https://account.example/?ct=index&ac=guestLogin";
        public static final String GUEST_USERNAME_CREATE_URL = "https://account.example/?ct=index&ac=guestUsernameCreate";
        public static final String CHECK_OTHER_PLATFORM_REG_URL = "https://account.example/?ct=index&ac=checkOtherPlatformReg";
        public static final String OTHER_PLATFORM_LOGIN_URL = "https://account.example/?ct=index&ac=otherPlatformLogin";
        public static final String CHECK_TOKEN_URL = "https://account.example/?ct=index&ac=checkToken";
        public static final String ROLE_LEVEL_URL = "https://account.example/?ct=index&ac=roleLevel";
        public static final String GET_SDK_RED_DOT_URL = "https://account.example/?ct=sys&ac=getSdkRedDot";
        public static final String SET_USER_BUBBLE_READ_URL = "https://account.example/?ct=sys&ac=setUserBubbleRead";
        // 查询充值
        public static final String QUERY_URL = "https://billing.example/?ct=index&ac=query";
        /**
         * JC_URL shares the second host and its ct value with the billing entries around it. Only
         * its ac value tells it apart from them.
         */
        public static final String JC_URL = "https://billing.example/?ct=index&ac=jc";
        // web页面充值
        public static final String WEB_URL = "https://billing.example/?ct=index&ac=web";
        // 支付下单
        public static final String PAY_ORDER_URL = "https://billing.example/?ct=index&ac=payOrder";

        // 授权并登录
        public static final String AUTH_AND_LOGIN_URL = "https://affiliate.example/?ct=index&ac=authAndLogin";
        /**
         * PO_URL and ZFHD_URL share the third host and ct=index with AUTH_AND_LOGIN_URL and the
         * two entries below. As with every entry on that host, only the ac value tells them apart.
         */
        public static final String PO_URL = "https://affiliate.example/?ct=index&ac=po";
        public static final String ZFHD_URL = "https://affiliate.example/?ct=index&ac=zfhd";
        // 获取在线信息
        public static final String GET_ONLINE_URL = "https://affiliate.example/?ct=index&ac=getOnline";
        // 通知游戏状态
        public static final String NOTIFY_APP_STATUS_URL = "https://affiliate.example/?ct=index&ac=notifyAppStatus";

        //获取拉流信息
        public static final String GET_PULL_FLOW_INFO_URL = "https://account.example/?ct=livePlay&ac=getPullFlowInfo";
        //获取直播信息
        public static final String GET_LIVE_NOTICE_INFO_URL = "https://account.example/?ct=livePlay&ac=getLiveNoticeInfo";
        //上报直播间用户时长
        public static final String REPORT_GROUP_USER_TIME_URL = "https://account.example/?ct=livePlay&ac=reportGroupUserTime";

        //上报广告数据
        public static final String POST_AD_DATA_URL = "https://account.example/?ct=ad&ac=postData";
        //验证动态密码
        public static final String VERIFY_DYNAMIC_PASSWORD_URL = "https://account.example/?ct=index&ac=verifyDynamicPassword";

        //角色上线上报
        public static final String ROLE_ONLINE_URL = "https://account.example/?ct=index&ac=roleOnline";
        //区服登录
        public static final String SERVER_LOGIN_URL = "https://account.example/?ct=index&ac=serverLogin";
        //修改密码
        public static final String EDIT_PWD_URL = "https://account.example/?ct=index&ac=editPwd";
        //获取账号信息
        public static final String GET_ACCOUNT_INFO_URL = "https://account.example/?ct=index&ac=getAccountInfo";
        /**
         * Shares host and ct with GET_ACCOUNT_INFO_URL above. Only the ac value differs, so the
         * two cannot be swapped.
         */
        public static final String GET_ACCOUNT_INFO_BY_DEVICE_URL = "https://account.example/?ct=index&ac=getAccountInfoByDeviceIdAndImei";
        //发送手机验证码接口
        public static final String SMS_URL = "https://account.example/?ct=index&ac=sms";
        //验证手机验证码接口
        public static final String CHECK_SMS_URL = "https://account.example/?ct=index&ac=checkSms";
        //修改密码向手机发送验证码的接口
        public static final String SEND_EDIT_PWD_SMS_URL = "https://account.example/?ct=index&ac=sendEditPwdSms";
        //校验修改密码的验证码接口
        public static final String CHECK_EDIT_PWD_SMS_URL = "https://account.example/?ct=index&ac=checkEditPwdSms";

        //获取用户信息
        public static final String GET_USER_INFO_URL = "https://account.example/?ct=user&ac=getUserInfo";

        //登录通知
        public static final String CHECK_LOGIN_NOTICE_URL = "https://account.example/?ct=notice&ac=checkLoginNotice";
        //获取热游和新游的公告列表
        public static final String GET_HOT_NEW_GAME_NOTICE_URL = "https://account.example/?ct=notice&ac=getHotNewGameNoticeList";
        //检查用户游戏通知
        public static final String CHECK_USER_GAME_NOTICE_URL = "https://account.example/?ct=notice&ac=checkUserGameNotice";
        //上传推送 deviceId
        public static final String SET_USER_DEVICE_ID_URL = "https://account.example/?ct=push&ac=setUserDeviceId";
        //验证身份证
        public static final String VERIFY_IDCARD_URL = "https://account.example/?ct=user&ac=verifyIdcard";
        //绑定手机号接口
        public static final String BIND_PHONE_URL = "https://account.example/?ct=user&ac=bindPhone";
        //一键登录
        public static final String ONE_CLICK_LOGIN_URL = "https://account.example/?ct=index&ac=oneClickLogin";
        //绑定手机获赠
        public static final String GET_GIFT_BY_BIND_PHONE_URL = "https://account.example/?ct=gift&ac=getGiftByBindPhone";
        //获取礼包码
        public static final String GET_GIFT_CODE_URL = "https://account.example/?ct=gift&ac=getGiftCode";
        //sdk初始化接口
        public static final String GAME_INIT_URL = "https://account.example/?ct=sys&ac=gameInitByAndroid";
        //获取sdk未读信息
        public static final String GET_SDK_UNREAD_INFO_URL = "https://account.example/?ct=sys&ac=getSdkUnreadInfo";
        //检查是否可以上报广告
        public static final String CHECK_AD_POST_URL = "https://account.example/?ct=ad&ac=checkPost";
        //上传游戏时长
        public static final String POST_PLAY_TIME_URL = "https://account.example/?ct=index&ac=postPlayTime";
        //上传SDK日志
        public static final String ADD_SDK_LOG_URL = "https://account.example/?ct=index&ac=addSdkLog";
    }

    /**
     * Keys for saved settings. Every value in this class is distinct, so no two settings share one
     * key. Some texts repeat keys from other groups, such as "token", "bind_phone", "play_time"
     * and "age" in ParamKey.
     */
    public static class PrefKey {
        public static final String TOKEN_PREF = "token";
        public static final String PHONE_REG_PREF = "phone_reg";
        public static final String PLAY_TIME_PREF = "play_time";
        public static final String AGE_PREF = "age";
        public static final String BIND_PHONE_PREF = "bind_phone";
        public static final String FIRST_LOGIN_PREF = "first_login";
        public static final String USER_NAME_REG_PREF = "user_name_reg";
        public static final String PWD_REG_PREF = "pwd_reg";
        public static final String IDCARD_REG_PREF = "idcard_reg";
        public static final String VERCODE_LEFT_TIME_PREF = "vercode_left_time";
        public static final String VERCODE_SAVE_TIME_PREF = "vercode_save_time";
        public static final String VERCODE_PHONE_NUM_PREF = "vercode_phone_num";
        public static final String VERCODE_USER_NAME_PREF = "vercode_user_name";
        public static final String USERINFO_PHONE_PREF = "userinfo_phone";
        public static final String USERINFO_IDCARD_PREF = "userinfo_idcard";
        public static final String IS_VERIFIED_PREF = "is_verified";
        public static final String UNDERAGE_PREF = "underage";
        public static final String USERINFO_EMAIL_PREF = "userinfo_email";
        public static final String USERINFO_WEIXIN_PREF = "userinfo_weixin";
        public static final String USERINFO_QQ_PREF = "userinfo_qq";
        public static final String USERINFO_USERNAME_PREF = "userinfo_username";
        public static final String USERINFO_REG_TIME_PREF = "userinfo_reg_time";
        public static final String USERINFO_LEVEL_PREF = "userinfo_level";
        public static final String SYSDK_USERNAME_PREF = "sysdk_username";
        public static final String SSWL_PREF = "sswl";
        public static final String USER_PREF = "user";
        /**
         * Login and pay each get a need flag and a force flag, giving four separate keys, one for
         * each combination.
         */
        public static final String LOGIN_NEED_VERIFIED_PREF = "login_need_verified";
        public static final String LOGIN_FORCE_VERIFIED_PREF = "login_force_verified";
        public static final String PAY_NEED_VERIFIED_PREF = "pay_need_verified";
        public static final String PAY_FORCE_VERIFIED_PREF = "pay_force_verified";
        public static final String CS_TEL_PREF = "cs_tel";
        public static final String ONLINE_CS_URL_PREF = "online_cs_url";

        public static final String POP_PERFECT_USERINFO_PREF = "pop_perfect_userinfo";
        public static final String ONE_CLICK_LOGIN_STATUS_PREF = "one_click_login_status";
        public static final String SDK_H5_URL_PREF = "sdk_h5_url";
        public static final String REPORT_INTERVAL_PREF = "report_interval";
        public static final String IS_REPORT_PREF = "is_report";
        public static final String NOT_READ_EXIST_ACCOUNT_PREF = "not_read_exist_account";
        public static final String SHOW_GAME_EXPERIENCE_REMIND_PREF = "show_game_experience_remind";
        public static final String SHOW_GAME_EXPERIENCE_COUNTDOWN_PREF = "show_game_experience_countdown";
        public static final String GAME_EXPERIENCE_MSG_PREF = "game_experience_msg";
        public static final String IS_CHECK_PROTOCOL_PREF = "is_check_protocol";

        public static final String LIVE_STATUS_PREF = "live_status";
        public static final String LIVE_ONLINE_REPORT_INTERVAL_PREF = "live_online_report_interval";
        public static final String IS_SHOW_PHONE_LOGIN_PREF = "is_show_phone_login";//是否展示手机号登录
        public static final String ACTIVE_STATE_PREF = "active_state";
    }


}
