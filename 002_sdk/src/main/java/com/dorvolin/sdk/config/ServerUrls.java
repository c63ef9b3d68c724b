/*
 * Holds fixed addresses: two agreement pages, three server roots that ApiUrls appends queries to,
 * a web SDK page and a channel code. All are static final literals, so classes that read them
 * inline the values and must be recompiled after a change.
 */
package com.dorvolin.sdk.config;

public class ServerUrls {
//     隐私协议地址
    public static final String privacyPolicyUrl = "https://user.sdk.example/ys/index.html";
//    用户协议协议地址
    public static final String userAgreementUrl = "https://user.sdk.example/xy/index.html";
//     用户服务器url
    public static final String userServerUrl = "https://user.sdk.example/";
//     充值服务器url
    public static final String czServerUrl = "https://pay.sdk.example/";
//     合作方服务器url
    public static final String partnerServerUrl = "https://partner.sdk.example/";
//     web Sdk Url
      public static final String sdkH5IndexUrl = "https://static.sdk.example/sdkh5/new/sdk/index.html";
//  渠道码
    public static final String flavorCode = "ft";
}
