/*
 * Contract for each ad type: load, show and close against the activity, register fail and close
 * callbacks, and report a STATE_ code and the position ID.
 */
package com.cocos.game;

//广告接口
public interface Ad_Interface {
    int STATE_WAIT = 0;
    int STATE_LOADING = 1;
    int STATE_SHOWING = 2;

    //加载广告
    void init_ad(AppActivity app);
    //显示广告
    void show_ad(AppActivity app);
    //关闭广告
    void close_ad(AppActivity app);
    //设置广告加载失败回调
    void set_fail_event(Runnable event);
    //设置广告关闭回调
    void set_close_event(Runnable event);
    //获取广告状态
    int get_state();
    //获取广告ID
    String get_ad_id();
}
