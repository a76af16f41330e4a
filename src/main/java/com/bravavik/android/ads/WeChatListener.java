/*
 * IFnWeChatListener with no members of its own; the constructor ignores the activity it is given.
 */
package com.bravavik.android.ads;

import com.fn.wechat.open.IFnWeChatListener;
import com.dormelor.sdk.activity.FnH5Activity;

public class WeChatListener implements IFnWeChatListener {

    public  WeChatListener(FnH5Activity activity){
    }

}
