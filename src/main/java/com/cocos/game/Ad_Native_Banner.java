/*
 * Placeholder native banner ad: get_ad_id returns null, so init, show and close return at once,
 * state stays STATE_WAIT and neither callback is ever run.
 */
package com.cocos.game;

//原生横幅广告
public class Ad_Native_Banner implements Ad_Interface {

    /**
     * Single shared instance, created on the first get_interface call.
     */
    static Ad_Native_Banner _interface = null;

    public static Ad_Native_Banner get_interface(){
        if (_interface == null) _interface = new Ad_Native_Banner();
        return _interface;
    }

    Runnable    _fail_event;
    Runnable    _close_event;
    int         state = STATE_WAIT;

    //加载广告
    public void init_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;
    }
    //显示广告
    public void show_ad(AppActivity app) {
        //没配广告ID，返回
        if (get_ad_id() == null) return;
    }
    //关闭广告
    public void close_ad(AppActivity app){
        //没配广告ID，返回
        if (get_ad_id() == null) return;
    }
    //设置广告加载失败回调
    public void set_fail_event(Runnable event) { _fail_event = event; }
    //广告加载失败回调
    private void do_fail_event(){
        // Callbacks are one-shot: each is cleared after running, so a caller must set it again
        // before the next show.
        if (_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }
    //设置广告关闭回调
    public void set_close_event(Runnable event) { _close_event = event; }
    //广告关闭回调
    private void do_close_event(){
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }
    //获取广告状态
    public int get_state() { return state; }
    //获取广告ID
    public String get_ad_id() { return null; }

}
