/*
 * Runs the launcher's startup sequence when EnterGame is called. If a different instance reaches
 * EnterGame while UpdateManager.currentActivity is already set, it only relaunches
 * updater.MainActivityClass from the earlier context and does nothing else. The first instance
 * instead becomes the shared context for UpdateManager, CrashHandler and UpdateViewController. It
 * inflates the loading layout, installs a chained crash handler, binds every loading-screen view
 * by resource name onto the UpdateViewController singleton, fades in the logo, schedules a
 * follow-up step and finally starts the remote config request. These steps read and write shared
 * singleton fields, so their order matters.
 */
package com.dorvolin.wzcqgwb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import my.shenghe.common.FirstActivityBase;
import my.shenghe.common.config.GameConfig;
import my.shenghe.common.config.ResourceHelper;
import my.shenghe.common.constant.version.VersionConstants;
import my.shenghe.common.crash.CrashHandler;
import my.shenghe.common.data.request.ConfigRequester;
import my.shenghe.common.init.CommonInitializer;
import my.shenghe.common.launcher.ActivityLauncher;
import my.shenghe.common.ui.UpdateViewController;
import my.shenghe.common.ui.UpdateViewController$1;
import my.shenghe.common.ui.UpdateViewController$2;
import my.shenghe.common.ui.UpdateViewController$3;
import my.shenghe.common.ui.UpdateViewController$6;
import my.shenghe.common.update.UpdateManager;
import my.shenghe.common.update.UpdateManager$1;
import my.shenghe.common.update.UpdateManager$2;
import my.shenghe.common.util.AppUtils;
import my.shenghe.common.util.DebugLog;

public class FirstActivity extends FirstActivityBase {

    @Override
    public void EnterGame() {

        UpdateManager updater = UpdateManager.getInstance();
        boolean repeatOpenActivity = false;

        // Activity does not override equals, so this compares identity, and the same instance
        // calling EnterGame again is not treated as a repeat and runs the full setup once more.
        if (UpdateManager.currentActivity != null && !UpdateManager.currentActivity.equals(this)) {
            DebugLog.log("repeatOpenActivity 重复");
            repeatOpenActivity = true;

            // Uses the context and main class stored by the first instance; they are not
            // overwritten here, because the setup block below is skipped for a repeat.
            ActivityLauncher.launch(updater.context, updater.MainActivityClass);
        } else {
            UpdateManager.currentActivity = this;
        }

        if (!repeatOpenActivity) {
            updater.context = this;
            // MainActivityClass is the class a repeat launch opens, so it must be set here before
            // any later instance reaches the branch above.
            updater.MainActivityClass = MainActivity.class;
            GameConfig.packageName = getPackageName();

            UpdateManager$1 initCallback = new UpdateManager$1(updater);
            // updateHandler is assigned here, before step 3 copies it into viewController.handler;
            // moving this later would leave the view controller holding the previous or a null
            // handler.
            UpdateManager.updateHandler = new UpdateManager$2(updater, initCallback);

            CommonInitializer.init();
            AppUtils.init(this);

            //Step 1.设置加载界面布局
            ((Activity) updater.context).setContentView(ResourceHelper.getResourceId(this, "loadingwnd", ResourceHelper.ResourceType.LAYOUT));

            //Step 2.注册异常处理函数
            CrashHandler crashHandler = CrashHandler.getInstance();
            CommonInitializer.init();
            // The previous default handler is saved before the replacement is installed, which
            // gives CrashHandler a handler to pass exceptions on to. The application context is
            // stored so that it outlives this activity.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            crashHandler.context = updater.context.getApplicationContext();

            //Step 3.界面绑定控件
            UpdateViewController viewController = UpdateViewController.getInstance();
            Context viewContext = updater.context;
            viewController.context = viewContext;
            viewController.handler = UpdateManager.updateHandler;
            viewController.activity = (Activity) viewContext;
            // Views are found by resource name through ResourceHelper, which only works after the
            // loading layout has been set above. Each name must exist in that layout, because
            // several of the results are used at once in setOnClickListener and setVisibility
            // calls.
            viewController.logo = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "logo", ResourceHelper.ResourceType.ID));
            viewController.firstActivityWnd = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "FirstActivityWnd", ResourceHelper.ResourceType.ID));
            viewController.updateLoadingWnd = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "updateloadingWnd", ResourceHelper.ResourceType.ID));
            viewController.downProgressBar = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "downProgressBar", ResourceHelper.ResourceType.ID));
            viewController.downProgressLabel = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "downProgressLabel", ResourceHelper.ResourceType.ID));
            viewController.downDescLabel = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "downDescLabel", ResourceHelper.ResourceType.ID));
            viewController.loadingRotate = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "loading_rotate", ResourceHelper.ResourceType.ID));
            viewController.updateTipWnd = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "updateTipWnd", ResourceHelper.ResourceType.ID));
            viewController.restartTipWnd = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "restartTipWnd", ResourceHelper.ResourceType.ID));
            viewController.btnRestart = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "btnrestart", ResourceHelper.ResourceType.ID));
            viewController.btnRestartLater = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "btnrestartlater", ResourceHelper.ResourceType.ID));
            viewController.btnRestart.setOnClickListener(new UpdateViewController$1(viewController));
            viewController.btnRestartLater.setOnClickListener(new UpdateViewController$2(viewController));
            viewController.updateDesc = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "updateDesc", ResourceHelper.ResourceType.ID));
            viewController.errorTipWnd = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "errorTipWnd", ResourceHelper.ResourceType.ID));
            viewController.errorTipCode = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "errorTip_code", ResourceHelper.ResourceType.ID));
            viewController.errorTipDesc = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "errorTip_desc", ResourceHelper.ResourceType.ID));
            viewController.errorTipBtn = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "errorTip_btn", ResourceHelper.ResourceType.ID));
            viewController.btnUpdate = viewController.activity.findViewById(ResourceHelper.getResourceId(viewContext, "btnupdate", ResourceHelper.ResourceType.ID));
            viewController.btnUpdate.setOnClickListener(new UpdateViewController$3(viewController));
            // Every panel starts hidden, so only the logo is visible during the fade-in.
            viewController.firstActivityWnd.setVisibility(View.INVISIBLE);
            viewController.updateTipWnd.setVisibility(View.INVISIBLE);
            viewController.updateLoadingWnd.setVisibility(View.INVISIBLE);
            viewController.loadingRotate.setVisibility(View.INVISIBLE);
            viewController.restartTipWnd.setVisibility(View.INVISIBLE);
            viewController.errorTipWnd.setVisibility(View.INVISIBLE);

            //Step 4.启动LOGO渐显动画
            viewController.logo.setVisibility(View.VISIBLE);
            // Alpha runs from 0 to 1 over 3000 ms, and the follow-up is posted at 4000 ms, so the
            // logo stays fully shown for about one second first. The new Handler binds to the
            // calling thread's looper, so the posted callback runs on that thread.
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(animation);
            set.setDuration(3000L);
            viewController.logo.startAnimation(set);
            new Handler().postDelayed(new UpdateViewController$6(viewController), 4000L);

            GameConfig.VERSION_LOADING = VersionConstants.Version_Loading;
            GameConfig.channel = AppUtils.getChannel(this);
            // The requester is stored on updater, so it stays reachable through the UpdateManager
            // singleton after this method returns; the address is passed through AppUtils.getUrl
            // before use.
            updater.configRequester = new ConfigRequester(updater.context);
            updater.configRequester.request(AppUtils.getUrl("https://config.game.example:83/config_wz_android2019/android_7977zf_unity2019_encrypt.json"));
        }
    }
}
