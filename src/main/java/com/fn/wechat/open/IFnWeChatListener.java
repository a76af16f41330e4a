package com.fn.wechat.open;

/**
 * Hears what came of a WeChat call.
 */
public interface IFnWeChatListener {

    /** Whether the request to open a mini program reached WeChat. */
    default void onOpenMini(boolean sent) {
    }
}
