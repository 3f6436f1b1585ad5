/*
 * A callback type that receives the AppActivity it should act on.
 */
package com.cocos.game;

interface Handler_interface {

    void run(AppActivity app);

}
