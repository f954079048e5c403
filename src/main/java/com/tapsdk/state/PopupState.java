/*
 * Names the popup situations for entering and quitting the game, split into minor and non-minor
 * cases, plus a countdown popup.
 */
package com.tapsdk.state;

public enum PopupState {
    STATE_CHILD_ENTER_STRICT,   //严格时间内进入游戏
    STATE_CHILD_ENTER_NO_LIMIT, //未进入严格时间段进入游戏，无限制
    STATE_ENTER_LIMIT,          //达到限制进入游戏
    STATE_ENTER_NO_LIMIT,       //未达到限制进入游戏，无限制
    STATE_CHILD_QUIT_TIP,       //未成年退出游戏提示
    STATE_QUIT_TIP,             //非未成年退出游戏提示
    STATE_COUNT_DOWN_POPUP
}
