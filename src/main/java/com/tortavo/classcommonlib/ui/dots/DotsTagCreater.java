/*
 * Holds the fixed set of ten dot tags in a static list filled once when the class loads. It also
 * builds the repeated list the tag cloud shows and looks tags up by type.
 */
package com.tortavo.classcommonlib.ui.dots;

import java.util.ArrayList;
import java.util.List;

public class DotsTagCreater {
    public static List<DotTagBean> dotTagBeans=new ArrayList<>();

    static {
        dotTagBeans.add(new DotTagBean("1","重点","#E0B35F"));
        dotTagBeans.add(new DotTagBean("2","笑点","#BCCEDA"));
        dotTagBeans.add(new DotTagBean("3","槽点","#86BBBA"));
        dotTagBeans.add(new DotTagBean("4","考点","#BF2D3A"));
        dotTagBeans.add(new DotTagBean("5","高频","#C67987"));
        dotTagBeans.add(new DotTagBean("6","必考","#AF6D55"));
        dotTagBeans.add(new DotTagBean("7","易错","#99C9BE"));
        dotTagBeans.add(new DotTagBean("8","难点","#A79782"));
        dotTagBeans.add(new DotTagBean("9","段子","#CCE1F4"));
        dotTagBeans.add(new DotTagBean("10","开车","#FBC9BE"));


    }

    /**
     * Adds the ten shared instances five times, giving 50 entries in which each bean object
     * appears five times. Changing one entry's count therefore shows in all five places and in
     * dotTagBeans.
     */
    public static List<DotTagBean> create(){
        List<DotTagBean> dotTagBeanList=new ArrayList<>();
        dotTagBeanList.addAll(dotTagBeans);
        dotTagBeanList.addAll(dotTagBeans);
        dotTagBeanList.addAll(dotTagBeans);
        dotTagBeanList.addAll(dotTagBeans);
        dotTagBeanList.addAll(dotTagBeans);

        return dotTagBeanList;
    }

    /**
     * Searches linearly by type. A match returns a fresh copy, so callers can set count and ts
     * values without altering the shared tag; for example, "4" yields a copy of the fourth tag. An
     * unknown or null type matches nothing and returns null.
     */
    public static DotTagBean getDotTag(String tag){
        for (int i = 0; i < dotTagBeans.size(); i++) {
            DotTagBean dotTagBean = dotTagBeans.get(i);
            if(dotTagBean.getType().equals(tag)){
                return dotTagBean.copy();
            }
        }
        return null;
    }
}
