/*
 * Maps an animation type string to the matching player subclass, set to fill its parent with
 * MATCH_PARENT layout params. The returned view has loaded nothing yet; the caller still adds it
 * to a container and calls loadAnim.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.view.ViewGroup;

public class GifAnimPlayViewFactory {

    public static GifAnimPlayView create(Context context,String animType){
        // Comparing against the constant first lets a null type fall through each check instead of
        // throwing.
        if("lihua".equals(animType)){
            LiHuaGifAnimPlayView liHuaGifAnimPlayView=new LiHuaGifAnimPlayView(context);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            liHuaGifAnimPlayView.setLayoutParams(layoutParams);
            return liHuaGifAnimPlayView;
        }
        if("miao".equals(animType)){
            MiaoGifAnimPlayView miaoGifAnimPlayView=new MiaoGifAnimPlayView(context);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            miaoGifAnimPlayView.setLayoutParams(layoutParams);
            return miaoGifAnimPlayView;
        }
        if("aixin".equals(animType)){
            AiXinGifAnimPlayView aiXinGifAnimPlayView=new AiXinGifAnimPlayView(context);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            aiXinGifAnimPlayView.setLayoutParams(layoutParams);
            return aiXinGifAnimPlayView;
        }
        if("qingzhu".equals(animType)){
            QingzhuGifAnimPlayView qingzhuAnimPlayView=new QingzhuGifAnimPlayView(context);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            qingzhuAnimPlayView.setLayoutParams(layoutParams);
            return qingzhuAnimPlayView;
        }
        // Any type other than lihua, miao, aixin or qingzhu yields null, so callers must check
        // before use.
        return null;
    }

}
