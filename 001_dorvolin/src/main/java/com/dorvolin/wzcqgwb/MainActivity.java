/*
 * Connects the game-facing hooks of MainActivityBase to SSWLSdkApi. Login runs initSDK on demand.
 * Its callback object records init state in initSuc, sends login success back to the game as a
 * JSON string under CALLBACK_LOGIN, and shows the game's own exit dialog when the channel has
 * none. Pay and role-data requests arrive as strings, are parsed into PayOrderInfo or ExtendData,
 * are mapped onto the SDK's builder objects and are forwarded. Activity results and permission
 * results are passed on unchanged.
 */
package com.dorvolin.wzcqgwb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.dorvolin.template.SSWLSdkApi;
import com.dorvolin.template.bean.LoginResult;
import com.dorvolin.template.bean.PayParam;
import com.dorvolin.template.bean.RoleParam;
import com.dorvolin.template.callback.ISSWLCallback;

import my.shenghe.common.MainActivityBase;
import my.shenghe.common.data.ExtendData;
import my.shenghe.common.data.PayOrderInfo;

import org.json.JSONObject;

public class MainActivity extends MainActivityBase  {

    /**
     * The callback name that sendCallback pairs with the login result.
     */
    public static final String CALLBACK_LOGIN = "OnK7977LoginSuc";
    /**
     * Set only from the init callbacks, so it stays false until the SDK reports success and is
     * reset to false on failure.
     */
    private boolean initSuc = false;

    @Override
    public void login(String param){

    }

    @Override
    public void initOnCreate() {

    }

    @Override
    public void pay(String orderInfo) {
        PayOrderInfo order = PayOrderInfo.parse(orderInfo);
        int payPrice = 0;
        if (order.price != null) {
            // The price must be a whole-number string and is scaled by 100; for example, 6 becomes
            // 600, while a decimal such as 6.5 makes parseInt throw. A missing price sends 0.
            int price = Integer.parseInt(order.price);
            payPrice = price * 100;
        }
        // The count is always 1 and the extend field is always empty; every other field is copied
        // from the parsed order.
        PayParam payParam = new PayParam()
                .setCount(1)
                .setPrice(payPrice)
                .setServerName(order.serverName)
                .setServerID(order.serverId)
                .setRoleName(order.roleName)
                .setRoleID(order.roleId)
                .setProductDesc(order.productDesc)
                .setProductName(order.productName)//商品名称
                .setProductId(order.productId)
                .setCpOrderId(order.cpOrderId)
                .setExtend("");

        SSWLSdkApi.getInstance().pay(this, payParam);
    }

    @Override
    public void changeAccount() {
        // The game is told about the logout through a callback with an empty payload before the
        // SDK logout is requested.
        sendLogoutCallback("");
        SSWLSdkApi.getInstance().logout(this);
    }

    @Override
    public void logout() {
        // Uses the SDK's exit flow rather than its logout; onGameExit below is the callback that
        // shows the game's own exit prompt.
        SSWLSdkApi.getInstance().exit(this);
    }

    @Override
    public void submitExtendData(String data) {
        ExtendData extendData = ExtendData.parse(data);
        // Only types 2 to 5 are reported, each under its SDK event name, and any other type is
        // ignored.
        switch (extendData.type) {
            case 2:
                reportData("createRole", extendData);
                break;
            case 3:
                reportData("enterServer", extendData);
                break;
            case 4:
                reportData("levelUp", extendData);
                break;
            case 5:
                reportData("exitServer", extendData);
                break;
        }
    }
    private void reportData(String type, ExtendData extendData) {
        // A missing party, profession or level falls back to "无" or 0. When present, partyId and
        // roleLevel must be integer strings, or parseInt throws. serverId is turned into a string
        // by concatenation, so 101 becomes "101".
        RoleParam roleParam = new RoleParam()
                .setType(type)
                .setBalanceId(0)
                .setBalanceName("元宝")
                .setBalanceNum(extendData.balanceNum)
                .setChapter("无")
                .setPartyName(extendData.partyName == null ? "无" : extendData.partyName)
                .setPartyId(extendData.partyId == null ? 0 : Integer.parseInt(extendData.partyId))
                .setPartyProfessionId(0)
                .setPartyProfessionName("无")
                .setRoleId(extendData.roleId)
                .setRoleName(extendData.roleName)
                .setRoleLevel(extendData.roleLevel == null ? 0 : Integer.parseInt(extendData.roleLevel))
                .setRoleCTime(extendData.roleCTime)
                .setRoleLevelUpTime(extendData.roleLevelUpTime)
                .setServerId(""+extendData.serverId)
                .setServerName(extendData.serverName)
                .setVipLevel(extendData.vipLevel)
                .setGender(extendData.gender)
                .setProfession(extendData.profession == null ? "无" : extendData.profession)
                .setProfessionId(extendData.professionId)
                .setPower(extendData.power);
        SSWLSdkApi.getInstance().uploadUserData(this,roleParam);
    }

    @Override
    public void logoutAccount() {
        // Same sequence as changeAccount: first an empty logout callback to the game, then the SDK
        // logout.
        sendLogoutCallback("");
        SSWLSdkApi.getInstance().logout(this);
    }

    @Override
    public void login() {
        // initSDK is called on every login until the init callback has reported success, and login
        // is requested right afterwards without waiting for that callback.
        if (!initSuc) {
            initSDK();
        }
        SSWLSdkApi.getInstance().login(this);
    }

    @Override
    public void onBackPressed() {
        // The SDK's exit result decides what happens: when it returns false, the default back
        // handling runs.
        if (!SSWLSdkApi.getInstance().exit(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class handles it, so the SDK sees every result this activity
        // receives.
        SSWLSdkApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SSWLSdkApi.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * SDK初始化
     */
    private void initSDK() {
        SSWLSdkApi.getInstance().init(MainActivity.this, new ISSWLCallback() {

            @Override
            public void onInitSuccess() {
                Log.i("sswl", "回调给cp初始化成功");
                initSuc = true;
            }

            @Override
            public void onInitFail(String msg) {
                Log.i("sswl", "回调给cp初始化失败");
                initSuc = false;
            }

            /**
             * 登录成功
             */
            @Override
            public void onLoginSuccess(LoginResult result) {
                Log.i("sswl", "回调给cp登录成功:code = "+result.getCode()+" ,userId = "+result.getUserId()+" ,userName = "+result.getUserName());
                JSONObject retData = new JSONObject();
                try {
                    // If put fails, the exception is dropped and the payload sent is an empty JSON
                    // object.
                    retData.put("Code",result.getCode());
                }catch (Exception e){

                }
                sendCallback(CALLBACK_LOGIN, retData.toString());
            }

            @Override
            public void onLoginFail(String msg) {
                Log.i("sswl", "回调给cp登录失败");
            }

            /**
             * 登出回调
             */
            @Override
            public void onLogout(boolean success) {
                Log.i("sswl", "回调给cp登出");
            }

            /**
             * 渠道有自己的退出界面时的回调
             */
            @Override
            public void onChannelExit() {
                Log.i("sswl", "回调给cp渠道有自己的退出界面，游戏无需提供退出界面");
            }

            /**
             * 渠道没有自己的退出界面时,由游戏显示退出确认框
             */
            @Override
            public void onGameExit() {
                Log.i("sswl", "回调给cp渠道无自己退出界面，游戏需要提供退出界面");
                AlertDialog.Builder exitDialog = new AlertDialog.Builder(MainActivity.this);
                // The dialog is not cancelable, so it can only be closed through one of its two
                // buttons.
                exitDialog.setCancelable(false);
                exitDialog.setMessage("是否退出游戏？");
                exitDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming opens the home screen, finishes this activity and then kills
                        // the process, so no part of the game keeps running.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                exitDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                exitDialog.show();
            }

            @Override
            public void onPaySuccess() {
                Log.i("sswl", "回调给cp支付成功");
            }

            @Override
            public void onPayFail(String msg) {
                Log.i("sswl", "回调给cp支付失败");
            }
        });
    }
}
