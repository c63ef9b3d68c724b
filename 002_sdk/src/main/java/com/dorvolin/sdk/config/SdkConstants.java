/*
 * Gathers the SDK's fixed strings and numbers into static nested classes that act as namespaces:
 * login type codes, on/off flags, fragment tags, request parameter names, response keys and result
 * codes, endpoint URLs, and user setting keys. The nested classes hold no mutable state and need
 * no instance, and every field in them is static final. ApiUrls builds each address by joining a
 * ServerUrls base with a query string. Both parts are literals, so each result is a compile-time
 * constant that Java copies into any class that reads it. One string can appear in several groups,
 * so choose the group that matches the use.
 */
package com.dorvolin.sdk.config;

public class SdkConstants {
    /**
     * Unlike every other field in this file it is neither final nor a compile-time constant, so it
     * can be reassigned at run time and readers get its current value rather than an inlined copy.
     * Its starting value "1" equals BooleanFlag.enabledValue, so comparing the two tests the on
     * state.
     */
    public static  String enabledFlag = "1";  //默认是1

    // ========== 登录方式类型 ==========
    public static class LoginType {
       //注册
       public static final String register = "reg";
       //绑定手机
        public static final String bindPhone = "bind_phone";
        //手机登录
        public static final String phoneLogin = "phone_login";
    }
    /**
     * Flags are encoded as the strings "1" and "0" rather than as booleans, so compare them with
     * equals. Any other string, including an empty one, matches neither constant. ResponseKeys
     * uses a separate "yes"/"no" pair, so check which encoding a given field uses before
     * comparing.
     */
    public static class BooleanFlag {
        /** 启用标记（"1"为true） */
        public static final String enabledValue = "1";

        /** 禁用标记（"0"为false） */
        public static final String disabledValue = "0";

    }

    // ========== Fragment标签常量 ==========
    public static class FragmentTags {

        // ========== 登录类Fragment标签 ==========
        public static final String quickLoginTag = "quick_login_tag";
        // 登录方式选择
        public static final String chooseLoginTag = "choose_login_tag";

        // 手机号登录
        public static final String phoneLoginTag = "phone_login_tag";
        /**
         * Each tag value is its field name in snake case, and no two tags in this group are equal.
         * Keep any new tag distinct so that a lookup by tag cannot return the wrong fragment.
         */
        public static final String accountLoginTag = "account_login_tag";
        public static final String dynamicLoginTag = "dynamic_login_tag";

        public static final String saveGuestAccountTag = "save_guest_account_tag";
        public static final String certificationTag = "certification_tag";
        public static final String gameExperienceTag = "game_experience_tag";

        public static final String retrievePwdTag = "retrieve_pwd_tag";
        /**
         * This tag and retrievePwdTag differ only by the "2". Mixing them up still compiles but
         * points at the other fragment.
         */
        public static final String  retrievePwd2Tag = "retrieve_pwd2_tag";
        public static final String  accountRegisterTag = "account_register_tag";
         //web
        public static final String  webviewTag = "webview_tag";



    }

    /**
     * Holds parameter key names. The string value, not the field name, is the key, and several
     * values differ from their fields: VERSION_NAME is "version_no", timestamp is "time",
     * deviceInfo is "di", paramType is "type", regAction is "reg", and openPlatform and extInfo
     * drop the underscore. No two fields in this group share a value.
     */
    public static class RequestParams {
        /**
         * This VERSION_NAME holds only a key name and is not the same as BuildConfig.VERSION_NAME,
         * which holds the version string itself. Static imports of both in one class would clash.
         */
        public static final String VERSION_NAME  = "version_no";
        public static final String imei = "imei";
        public static final String oaid = "oaid";
        public static final String androidId  = "android_id";
        public static final String netType = "net_type";
        public static final String ssid = "ssid";
        public static final String isp = "isp";
        public static final String screenSize = "screen_size";
        public static final String platform = "platform";
        public static final String isRoot = "is_root";
        public static final String imsi = "imsi";
        public static final String token = "token";
        public static final String sdkToken = "sdk_token";
        public static final String timestamp = "time";
        public static final String password = "password";
        public static final String phone = "phone";
        public static final String regType = "reg_type";
        public static final String code = "code";
        public static final String autoReg = "auto_reg";
        public static final String isLogin = "is_login";
        public static final String openPlatform = "openplatform";
        public static final String isCutout = "is_cutout";
        public static final String mac = "mac";
        public static final String openId = "openid";

        public static final String userId = "user_id";
        public static final String username = "username";
        public static final String userType =  "user_type";
        public static final String deviceId =  "device_id";

        public static final String appId  = "app_id";
        public static final String appChannel  = "app_channel";
        public static final String deviceName =  "device_name";
        public static final String model = "model";
        public static final String brand = "brand";
        public static final String systemVersion =  "system_version";
        public static final String appVersion =  "app_version";
        public static final String versionCode =  "version_code";
        public static final String appName =  "app_name";
        public static final String sdkVersion =  "sdk_version";
        public static final String packageName =  "package_name";

        public static final String  gameRoleLevel = "game_role_level";
        public static final String  cpTradeSn = "cp_trade_sn";
        public static final String  orderSn = "order_sn";
        public static final String  money = "money";
        public static final String  extInfo = "extinfo";
        public static final String  moneyType = "money_type";
        public static final String  goodsId = "goods_id";
        public static final String  goodsName = "goods_name";
        public static final String  goodsDesc = "goods_desc";
        public static final String  server = "server";
        public static final String  h5Url = "h5_url";
        public static final String  accessToken = "access_token";
        public static final String  key = "key";
        public static final String  deviceInfo = "di";
        public static final String  harmony = "harmony";
        public static final String  serverId = "server_id";
        public static final String  serverName = "server_name";
        /**
         * roleId, roleName and roleLevel use a "role_" prefix, while gameRoleId, gameRoleName and
         * gameRoleLevel use "game_role_". They are different keys and are not interchangeable.
         */
        public static final String  roleId = "role_id";
        public static final String  roleName = "role_name";
        public static final String  roleLevel = "role_level";


        public static final String  onlineType = "online_type";
        public static final String  roleOtherLevel = "role_other_level";
        public static final String  roleVipLevel = "role_vip_level";
        public static final String  loginTime = "login_time";

        public static final String  language = "language";
        /**
         * These three values equal LoginType.register, bindPhone and phoneLogin exactly. If code
         * compares strings taken from both groups, changing only one side breaks the match.
         */
        public static final String regAction = "reg";
        public static final String bindPhoneAction = "bind_phone";
        public static final String phoneLoginAction = "phone_login";
        public static final String  paramType = "type";
        public static final String  supportHotfix = "support_hotfix";
        public static final String  site = "site";
        public static final String  playTime = "play_time";
        public static final String  age = "age";
        public static final String  cpuName = "cpu_name";
        public static final String  apkSignature = "apk_signature";
        public static final String  gameRoleId = "game_role_id";
        public static final String  gameRoleName = "game_role_name";

    }

    /**
     * Holds key names for reading replies, plus result codes and a yes/no pair. tokenKey, codeKey
     * and usernameKey have the same text as RequestParams.token, code and username, but they
     * belong to a separate group.
     */
    public static class ResponseKeys {
        // JSON键名常量
        public static final String tokenKey = "token";
        /**
         * successCode and the error codes are ints, so a code held as text must be converted to a
         * number before it is compared with them.
         */
        public static final String codeKey = "code";
        public static final String stateKey = "state";
        public static final String msgKey = "msg";
        public static final String dataKey = "data";
        public static final String usernameKey = "username";
        public static final String accountKey = "account";
        public static final String picKey = "pic";
        public static final String h5GameUrlKey = "h5_game_url";
        // 响应码常量
        public static final int successCode = 1;

        /**
         * All five error codes are negative, so none can equal successCode (1), and a check
         * against successCode alone treats each of them as a failure. errorNotFound breaks the
         * pattern of the other four, which all lie between -1010 and -1001.
         */
        public static final int errorNetwork = -1001;
        public static final int errorTimeout = -1002;
        public static final int errorRequest = -1005;
        public static final int errorNotFound = -404;
        public static final int errorLimit = -1010;
        /**
         * These values are "yes" and "no", not the "1"/"0" of BooleanFlag. Comparing a field
         * against the wrong pair never matches.
         */
        public static final String  yesValue = "yes";
        public static final String  noValue = "no";
    }

    /**
     * Each endpoint is a ServerUrls base followed by a "?ct=...&ac=..." query. The bases end in
     * "/", so LOGIN is the user server root plus "?ct=index&ac=login" with no path in between.
     * Because these are compile-time constants, a change to a base in ServerUrls reaches the
     * classes that read these fields only after those classes are recompiled. The live-play group
     * also uses the user server base.
     */
    public static class ApiUrls {
        //================================================User SERVER==================================================
        //===============================SDK Server对外接口地址=====================================
        // 注册接口地址
        public static final String REGISTER = ServerUrls.userServerUrl + "?ct=index&ac=reg";
        // 登录接口地址
        public static final String LOGIN = ServerUrls.userServerUrl + "?ct=index&ac=login";
        // 创建角色接口地址
        public static final String CREATE_ROLE = ServerUrls.userServerUrl + "?ct=index&ac=createRole";
        // 一键登录接口地址
        public static final String oneClickLoginUrl = ServerUrls.userServerUrl + "?ct=index&ac=oneClickLogin";
        /**
         * 获取信息接口地址
         */
        public static final String getInfoUrl = ServerUrls.userServerUrl + "?ct=sys&ac=getInfo";
        /**
         * 获取游戏信息接口地址
         */
        public static final String getGameInfoUrl = ServerUrls.userServerUrl + "?ct=sys&ac=getGameInfo";
        /**
         * 获取在线客服地址接口
         */
        public static final String getOnlineKefuUrl = ServerUrls.userServerUrl + "?ct=sys&ac=getOnlineKefuUrl";
        /**
         * 获取正则表达式接口
         */
        public static final String getRegexpUrl = ServerUrls.userServerUrl + "?ct=sys&ac=getRegexp";
        /**
         * 检查更新接口
         */
        public static final String checkUpdateUrl = ServerUrls.userServerUrl + "?ct=gengXin&ac=jianChaGengXin";
        /**
         * 提交更新数据接口
         */
        public static final String submitUpdateDataUrl = ServerUrls.userServerUrl + "?ct=gengXin&ac=tiJiaoGengXinData";
        /**
         * 激活接口
         */
        public static final String activeUrl = ServerUrls.userServerUrl + "?ct=index&ac=active";
        /**
         * 校验用户名接口
         */
        public static final String checkUsernameUrl = ServerUrls.userServerUrl + "?ct=index&ac=checkUsername";
        /**
         * 手机号登录接口
         */
        public static final String phoneLoginUrl = ServerUrls.userServerUrl + "?ct=index&ac=phoneLogin";
        /**
         * 小程序登录接口
         */
        public static final String miniProgramLoginUrl = ServerUrls.userServerUrl + "?ct=index&ac=miniProgramLogin";
        /**
         * 游客登录接口
         */
        public static final String guestLoginUrl = ServerUrls.userServerUrl + "?ct=index&ac=guestLogin";
        /**
         * 游客用户名生成接口
         */
        public static final String guestUsernameCreateUrl = ServerUrls.userServerUrl + "?ct=index&ac=guestUsernameCreate";
        //================================================User SERVER====================================================

        //================================================CZ SERVER====================================================
        /**
         * 查询接口地址
         */
        public static final String queryUrl = ServerUrls.czServerUrl + "?ct=index&ac=query";
        /**
         * Uses the czServerUrl base like the other three in this group, with ac set to jc.
         */
        public static final String jcUrl = ServerUrls.czServerUrl + "?ct=index&ac=jc";
        /**
         * 网页支付接口地址
         */
        public static final String webUrl = ServerUrls.czServerUrl + "?ct=index&ac=web";
        /**
         * 支付下单接口地址
         */
        public static final String payOrderUrl = ServerUrls.czServerUrl + "?ct=index&ac=payOrder";
        //================================================CZ SERVER==================================================

        //================================================Partner SERVER==================================================
        /**
         * 授权登录接口地址
         */
        public static final String authAndLoginUrl = ServerUrls.partnerServerUrl + "?ct=index&ac=authAndLogin";
        /**
         * These three use the partner base with the ac values po, zfhd and getOnline. getOnlineUrl
         * is not getOnlineKefuUrl, which uses the user server and ct=sys.
         */
        public static final String poUrl = ServerUrls.partnerServerUrl + "?ct=index&ac=po";
        public static final String zfhdUrl = ServerUrls.partnerServerUrl + "?ct=index&ac=zfhd";
        public static final String getOnlineUrl = ServerUrls.partnerServerUrl + "?ct=index&ac=getOnline";
        /**
         * 通知应用状态接口地址
         */
        public static final String notifyAppStatusUrl = ServerUrls.partnerServerUrl + "?ct=index&ac=notifyAppStatus";
        //================================================Partner SERVER==================================================

        //================================================LIVE==================================================
        /**
         * 获取拉流信息
         */
        public static final String getPullFlowInfoUrl = ServerUrls.userServerUrl + "?ct=livePlay&ac=getPullFlowInfo";
        /**
         * 获取直播公告信息
         */
        public static final String getLiveNoticeInfoUrl = ServerUrls.userServerUrl + "?ct=livePlay&ac=getLiveNoticeInfo";
        /**
         * 上报直播间用户时长
         */
        public static final String reportGroupUserTimeUrl = ServerUrls.userServerUrl + "?ct=livePlay&ac=reportGroupUserTime";
        //================================================LIVE==================================================


//        ---广告数据上传
        public static final String postDataUrl = ServerUrls.userServerUrl + "?ct=ad&ac=postData";
//        ---动态密码校验
        public static final String verifyDynamicPasswordUrl = ServerUrls.userServerUrl + "?ct=index&ac=verifyDynamicPassword";
//        ---角色上线
        public static final String roleOnlineUrl = ServerUrls.userServerUrl + "?ct=index&ac=roleOnline";
//        ---服务器登录
        public static final String serverLoginUrl = ServerUrls.userServerUrl + "?ct=index&ac=serverLogin";
//        ---修改密码接口
        public static final String editPwdUrl = ServerUrls.userServerUrl + "?ct=index&ac=editPwd";
//        ---获取账号信息
        public static final String getAccountInfoUrl = ServerUrls.userServerUrl + "?ct=index&ac=getAccountInfo";
//        ---按设备号与IMEI获取账号信息
        public static final String getAccountInfoByDeviceIdAndImeiUrl = ServerUrls.userServerUrl + "?ct=index&ac=getAccountInfoByDeviceIdAndImei";
//        ---发送验证码
        public static final String smsUrl = ServerUrls.userServerUrl + "?ct=index&ac=sms";
//        ---检查验证码正确性
        public static final String checkSmsUrl = ServerUrls.userServerUrl + "?ct=index&ac=checkSms";
//        ---发送修改密码验证码
        public static final String sendEditPwdSmsUrl = ServerUrls.userServerUrl + "?ct=index&ac=sendEditPwdSms";
//        ---检查修改密码验证码
        public static final String checkEditPwdSmsUrl = ServerUrls.userServerUrl + "?ct=index&ac=checkEditPwdSms";
//        ---获取用户信息
        public static final String getUserInfoUrl = ServerUrls.userServerUrl + "?ct=user&ac=getUserInfo";
//        ---登录公告相关接口
        public static final String checkLoginNoticeUrl = ServerUrls.userServerUrl + "?ct=notice&ac=checkLoginNotice";
        //        ---新游推荐
        public static final String getHotNewGameNoticeListUrl = ServerUrls.userServerUrl + "?ct=notice&ac=getHotNewGameNoticeList";
        //        ---游戏公告
        public static final String checkUserGameNoticeUrl = ServerUrls.userServerUrl + "?ct=notice&ac=checkUserGameNotice";
//        --- 设置push推送的device_id
        public static final String setUserDeviceIdUrl = ServerUrls.userServerUrl + "?ct=push&ac=setUserDeviceId";
//        --- 实名制相关操作
        public static final String verifyIdcardUrl = ServerUrls.userServerUrl + "?ct=user&ac=verifyIdcard";
//        --- 绑定手机
        public static final String bindPhoneUrl = ServerUrls.userServerUrl + "?ct=user&ac=bindPhone";

        /**
         * These six all use userServerUrl. The first four take ct=index and the last two take
         * ct=sys.
         */
        public static final String checkOtherPlatformRegUrl = ServerUrls.userServerUrl + "?ct=index&ac=checkOtherPlatformReg";
        public static final String  otherPlatformLoginUrl= ServerUrls.userServerUrl + "?ct=index&ac=otherPlatformLogin";
        public static final String checkTokenUrl = ServerUrls.userServerUrl + "?ct=index&ac=checkToken";
        public static final String roleLevelUrl = ServerUrls.userServerUrl + "?ct=index&ac=roleLevel";
        public static final String getSdkRedDotUrl = ServerUrls.userServerUrl + "?ct=sys&ac=getSdkRedDot";
        public static final String setUserBubbleReadUrl = ServerUrls.userServerUrl + "?ct=sys&ac=setUserBubbleRead";
//        ---礼包相关接口
        public static final String getGiftByBindPhoneUrl= ServerUrls.userServerUrl + "?ct=gift&ac=getGiftByBindPhone";
        public static final String getGiftCodeUrl= ServerUrls.userServerUrl + "?ct=gift&ac=getGiftCode";
        /**
         * This line and the next sit under the gift heading but use ct=sys, not ct=gift.
         */
        public static final String gameInitByAndroidUrl= ServerUrls.userServerUrl + "?ct=sys&ac=gameInitByAndroid";
        public static final String  getSdkUnreadInfoUrl= ServerUrls.userServerUrl + "?ct=sys&ac=getSdkUnreadInfo";
//        ---查询广告上报
        public static final String checkPostUrl= ServerUrls.userServerUrl + "?ct=ad&ac=checkPost";

        /**
         * Both use the user server base with ct=index.
         */
        public static final String postPlayTimeUrl= ServerUrls.userServerUrl + "?ct=index&ac=postPlayTime";
        public static final String addSdkLogUrl= ServerUrls.userServerUrl + "?ct=index&ac=addSdkLog";

    }

    // ========== 用户设置常量 ==========
    public static class UserSettings {
        /**
         * Holds setting key names, and no two keys in this group share a value, which any new key
         * must also keep. tokenKey, playTime, age and bindPhone have the same text as
         * RequestParams.token, playTime, age and bindPhoneAction, and "token" also equals
         * ResponseKeys.tokenKey.
         */
        public static final String tokenKey = "token";
        public static final String phoneReg = "phone_reg";
        public static final String playTime = "play_time";
        public static final String age= "age";
        public static final String bindPhone= "bind_phone";
        public static final String firstLogin= "first_login";
        public static final String userNameReg = "user_name_reg";
        public static final String pwdReg = "pwd_reg";
        public static final String idcardReg = "idcard_reg";
        /**
         * The four vercode_ keys share a prefix but must keep distinct values, since two settings
         * stored under one key in any key-value store overwrite each other.
         */
        public static final String vercodeLeftTime = "vercode_left_time";
        public static final String vercodeSaveTime = "vercode_save_time";
        public static final String vercodePhoneNum = "vercode_phone_num";
        public static final String vercodeUserName = "vercode_user_name";
        public static final String userinfoPhone = "userinfo_phone";
        public static final String userinfoIdcard = "userinfo_idcard";
        public static final String isVerified = "is_verified";
        public static final String underage = "underage";
        public static final String userinfoEmail = "userinfo_email";
        public static final String userinfoWeixin = "userinfo_weixin";
        public static final String userinfoQq = "userinfo_qq";
        /**
         * userinfoUsername, sysdkUsername and vercodeUserName are three distinct keys that all
         * mention a username, so pick the right one by its value.
         */
        public static final String userinfoUsername = "userinfo_username";
        public static final String userinfoRegTime = "userinfo_reg_time";
        public static final String userinfoLevel = "userinfo_level";
        public static final String sysdkUsername = "sysdk_username";
        /**
         * brandName holds "sswl", which does not follow the field-name-to-snake-case pattern of
         * the other keys here.
         */
        public static final String brandName = "sswl";
        public static final String userKey = "user";
        public static final String loginNeedVerified = "login_need_verified";
        public static final String loginForceVerified = "login_force_verified";
        public static final String payNeedVerified = "pay_need_verified";
        public static final String payForceVerified= "pay_force_verified";
        public static final String csTel = "cs_tel";
        public static final String onlineCsUrl = "online_cs_url";
        public static final String popPerfectUserinfo = "pop_perfect_userinfo";
        public static final String oneClickLoginStatus = "one_click_login_status";
        public static final String sdkH5Url = "sdk_h5_url";
        public static final String reportInterval = "report_interval";
        public static final String isReport = "is_report";

        public static final String notReadExistAccount = "not_read_exist_account";
        public static final String showGameExperienceRemind = "show_game_experience_remind";
        public static final String showGameExperienceCountdown = "show_game_experience_countdown";
        public static final String gameExperienceMsg = "game_experience_msg";
        public static final String isCheckProtocol = "is_check_protocol";
        public static final String liveStatus = "live_status";
        /**
         * This key and reportInterval are separate. The live_online_ prefix keeps the live value
         * from overwriting the general one.
         */
        public static final String liveOnlineReportInterval = "live_online_report_interval";
        public static final String isShowPhoneLogin = "is_show_phone_login";
        public static final String activeState = "active_state";

    }
}
